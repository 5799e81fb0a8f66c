/*
 * Shows the voice broadcast settings page, with its layout bound to a VoiceSettingViewModel.
 * Observers turn the view model's LiveData into view changes and dialogs. Click events arrive as
 * Boolean flags, and the matching observer tells the view model the click was handled. Dialog
 * results go to the label and to CommodityCache. The repeat dialog reopens with the indices last
 * reported as selected. onResume and onPause report the page's start and end to QjStatistic.
 */
package com.module.voicebroadcast.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.comm.common_sdk.base.activity.BaseBusinessActivity
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.module.voicebroadcast.databinding.QjActivityVoiceSettingBinding
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel
import com.pelnovo.tianqi.R
import unnamed.CommodityCache
import unnamed.SelectableItem2
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.TimeSelectDialog
import unnamed.TimingTipsDialog
import unnamed.VoiceRepeatSelectDialog

class QjVoiceSettingActivity : BaseBusinessActivity() {

    private val viewModel: VoiceSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = QjActivityVoiceSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil2.setStatusBarColor3(this, resources.getColor(R.color.app_theme_bg_color))

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        initObserver(binding)
    }

    /**
     * Holds the indices of the repeat items last reported as selected. It stays null until
     * voiceRepeatPlayTime emits a non-empty list.
     */
    private var selectRepeatTimeList: List<Int>? = null

    private fun initObserver(binding: QjActivityVoiceSettingBinding) {

        viewModel.pageFinish.observe(this) {
            if (it) {
                finish()
                viewModel.pageFinishComplete()
            }
        }

        viewModel.timingAutoPlaySwitch.observe(this) {
            if (it) {
                binding.layoutAutoVoicePlay.visibility = View.VISIBLE
            } else {
                binding.layoutAutoVoicePlay.visibility = View.GONE
            }
        }

        viewModel.timingPlayChecked.observe(this) {
            binding.switchTimingPlay.isChecked = it
        }

        viewModel.onClickPlayTime.observe(this) {
            if (!it) {
                return@observe
            }

            // The view model is told the click was handled before the dialog opens. LiveData
            // redelivers its latest value to a new observer, so a flag still holding true would
            // open the dialog again.
            viewModel.onPlayTimeClickFinish()

            // The dialog starts from the time currently shown in textPlayTime. The chosen string
            // both updates that label and is stored in CommodityCache.
            TimeSelectDialog(
                context = this,
                selectTime = binding.textPlayTime.text.toString()
            ) {
                binding.textPlayTime.text = it
                CommodityCache.requireInstance().setTimestamp(it)
            }.show()
        }

        viewModel.onClickRepeatTime.observe(this) {
            if (!it) {
                return@observe
            }
            viewModel.onSetRepeatTimeClickFinish()
            VoiceRepeatSelectDialog(
                context = this,
                selectedList = selectRepeatTimeList
            ) {
                // An empty selection only clears the label. The view model, the cache and
                // selectRepeatTimeList keep their previous repeat values.
                if (it.isEmpty()) {
                    binding.textRepeatTime.text = ""
                } else {
                    viewModel.setRepeatTime(it)
                    CommodityCache.requireInstance().setCategories(it)
                }
            }.show()
        }

        viewModel.voicePlayTime.observe(this) {
            binding.textPlayTime.text = it
        }

        viewModel.voiceRepeatPlayTime.observe(this) {
            // Null or empty lists are ignored, so the label and selectRepeatTimeList keep their
            // previous values.
            if (it == null || it.isEmpty()) {
                return@observe
            }

            val selectList = mutableListOf<SelectableItem2>().apply {
                for (item in it) {
                    if (item.isSelect) {
                        add(item)
                    }
                }
            }

            // For example, items with indices 0 to 6 where only 1 and 3 are selected give [1, 3].
            selectRepeatTimeList = selectList.map {
                return@map it.index
            }

            // The description of every item is joined, selected or not, using the decoded
            // separator and prefix.
            val joinedDescriptions = it.joinToString(
                separator = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) { item ->
                item.desc
            }

            binding.textRepeatTime.text = joinedDescriptions
        }

        viewModel.showTimingTipsDialog.observe(this) {
            if (it) {
                TimingTipsDialog(this).show()
                // Acceptance is recorded as soon as the dialog is shown, whatever the user then
                // does with it.
                CommodityCache.requireInstance().acceptAgreement()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        QjStatistic.onViewPageEnd(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), QjPageId.instance.lastPageId
        )
    }

    override fun onResume() {
        super.onResume()
        QjPageId.instance.pageId =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        QjStatistic.onViewPageStart(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

}
