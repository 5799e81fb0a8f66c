/*
 * 查询地区界面: shows a list holding an ad slot and an add-city item, a search bar that opens a route
 * through ServiceLocator, and a location row that starts locating with a callback. The activity
 * subscribes to the event bus and closes itself once a district is added. QjBackHandlerHelper gets
 * each back press first. If it does not consume the press, the first press opens an add-city
 * dialog, and a second press within two seconds exits the app.
 */
package com.component.modifycity.widget

import android.app.Dialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity
import com.comm.common_sdk.utils.registerEventBus
import com.component.modifycity.adapters.QjSearchWeatherAdapter
import com.component.modifycity.databinding.QjActivitySearchWeatherBinding
import com.component.modifycity.dialog.QjCityDialogHelper
import com.component.modifycity.service.QjEdSubDelegateService
import com.component.modifycity.utils.QjBackHandlerHelper
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent
import com.pelnovo.tianqi.R
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ServiceLocator
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.WindowUtils
import unnamed.getColorCompat
import unnamed.setDebouncedClickListener

/**
 * 查询地区界面
 */
@Route(path = "/editModule/searchWeatherActivity")
class QjSearchWeatherActivity : BaseBusinessActivity<QjActivitySearchWeatherBinding>() {
    /**
     * Each setListData call appends two rows, so calling it again would duplicate them.
     */
    val dataList = ArrayList<CommItemBean>()

    private val adapter by lazy { QjSearchWeatherAdapter(this, lifecycle, null, true) }
    /**
     * Holds the time of the last back press that opened the dialog; starting at 0 makes the first
     * press always open it.
     */
    private var checkExitTime: Long = 0
    private var mDialog: Dialog? = null

    private fun checkExit() {
        // Example: a press at t=10000 opens the dialog. A press at t=11500 is 1500 ms later, so
        // the app exits. A press at t=12500 instead reopens the dialog and restarts the timer.
        if (System.currentTimeMillis() - checkExitTime > 2000) {
            checkExitTime = System.currentTimeMillis()
            // The dialog is kept so onDestroy can dismiss it, and each new dialog replaces the
            // earlier reference.
            mDialog = QjCityDialogHelper.showAddCityDialog(this@QjSearchWeatherActivity)
        } else {
            QjEdSubDelegateService.getInstance().exitApp(this@QjSearchWeatherActivity)
        }
    }

    private fun setListData() {
        dataList.add(
            CommItemADBean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                CommItemADBean.TYPE_YYW_SEVEN
            )
        )
        dataList.add(AddCityItem())
        // The ad item comes first and the add-city item second.
        adapter.replace(dataList)
    }

    private fun setRecyclerView() {
        binding.recyclerView.initLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setStatusBar() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getColorCompat(R.color.color_2c8fff_def), 0)
        WindowUtils.setStatusBarMode(this, true, false)
    }

    override fun initView() {
        binding.vRoot.setBackgroundColor(getColorCompat(R.color.color_2c8fff_def))
        setStatusBar()
        setRecyclerView()
        setListData()
        binding.vSearch.setDebouncedClickListener { view ->
            Tracker.onClick(view)
            ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
        }
        // Without this registration, onAddAttentionDistrictEvent never receives events.
        registerEventBus()
        binding.rlTopLocationRoot.setOnClickListener { view ->
            Tracker.onClick(view)
            QjEdSubDelegateService.getInstance().startLocation(
                this@QjSearchWeatherActivity,
                QjSearchWeatherLocationCallback(this@QjSearchWeatherActivity)
            )
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onAddAttentionDistrictEvent(addEvent: QjAddAttentionDistrictEvent) {
        // Runs on the main thread and closes the screen after any district is added.
        this.finish()
    }

    override fun onBackPressed() {
        if (!QjBackHandlerHelper.handleBackPress(this)) {
            checkExit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the last dialog opened by checkExit, if one exists.
        mDialog?.apply {
            dismiss()
        }
    }
}
