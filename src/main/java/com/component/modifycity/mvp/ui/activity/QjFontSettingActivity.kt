/*
 * Lets the user choose between normal and big font size, previewing the choice with an image and
 * asking for confirmation only when it differs from the mode active when the screen opened. The
 * radio group listener swaps the preview image. The view model's showConfirmDialog event compares
 * the checked button with checkedBig and either opens the confirm dialog or closes the screen.
 * Confirming passes the selection to confirmChangeFont, and pageFinishClick closes the screen,
 * then reports back through onPageFinishCompletion.
 */
package com.component.modifycity.mvp.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.BaseBusinessActivity
import com.component.modifycity.databinding.QjActivityFontSettingBinding
import com.component.modifycity.mvp.viewmode.QjFontSettingViewModel
import com.component.statistic.QjPageId
import com.pelnovo.tianqi.R
import unnamed.CenterDialog
import unnamed.FontSizeConfig
import unnamed.StatusBarUtil2
import unnamed.StringDecoder

/**
 * @Description 字体设置界面
 */
class QjFontSettingActivity : BaseBusinessActivity() {

    private val viewModel by viewModels<QjFontSettingViewModel>()

    /**
     * Read once when the activity is created, so it stays the baseline even after the user toggles
     * buttons.
     */
    private var checkedBig = FontSizeConfig.getInstance().isBigFontMode //当前是否为大字体

    private fun initCheckedListener(binding: QjActivityFontSettingBinding) {
        binding.layoutButtonSelect.setOnCheckedChangeListener { group, i ->
            Tracker.onCheckedChanged(group, i)
            // Only the two known button ids change the preview; any other id leaves the image as
            // it is.
            if (i == binding.buttonSelectNormal.id) {
                binding.imageFontSize.setImageResource(R.mipmap.qj_image_font_size_normal)
            } else if (i == binding.buttonSelectBig.id) {
                binding.imageFontSize.setImageResource(R.mipmap.qj_image_font_size_big)
            }
        }
    }

    private fun initObserver(viewModel: QjFontSettingViewModel, binding: QjActivityFontSettingBinding) {
        //确认修改事件
        viewModel.showConfirmDialog.observe(this) {
            // The LiveData value may be null or false, and only true triggers the check.
            if (it == true) {
                val checkedBigFont =
                    binding.layoutButtonSelect.checkedRadioButtonId == binding.buttonSelectBig.id
                // Example: opened in big mode (checkedBig true) with Big still checked, the values
                // match and the screen closes with no dialog; switching to Normal makes them
                // differ and shows the dialog.
                if (checkedBig != checkedBigFont) {
                    showConfirmChangeDialog(viewModel,binding)
                } else {
                    finish()
                }
            }
        }
        viewModel.pageFinishClick.observe(this) {
            if (it == true) {
                finish()
                viewModel.onPageFinishCompletion()
            }
        }
    }

    //是否确认修改字体大小
    private fun showConfirmChangeDialog(viewModel: QjFontSettingViewModel, binding: QjActivityFontSettingBinding) {
        val dialog = CenterDialog(this, R.layout.qj_dialog_font_change_confirm, true)
        dialog.setOnClickListener(R.id.yes) {
            dialog.dismiss()
            //执行修改字体操作
            viewModel.confirmChangeFont(binding.layoutButtonSelect.checkedRadioButtonId == binding.buttonSelectBig.id)
        }
        dialog.setOnClickListener(R.id.no) {
            dialog.dismiss()
        }
        dialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = QjActivityFontSettingBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        StatusBarUtil2.setStatusBarColor3(this, resources.getColor(R.color.app_theme_bg_color))
        inflate.viewModel = viewModel
        inflate.lifecycleOwner = this
        // Seeds the layout's initial selection from the same baseline the confirm check compares
        // against.
        inflate.checkedBigFont = checkedBig
        initCheckedListener(inflate)
        initObserver(viewModel, inflate)
    }

    override fun onResume() {
        super.onResume()
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
