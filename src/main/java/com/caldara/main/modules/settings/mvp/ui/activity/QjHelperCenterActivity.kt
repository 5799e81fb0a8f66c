/*
 * Help-center screen that lists help questions fetched from the server and opens each one through
 * QjHelperItemAdapter. getBindingView inflates the layout, then initData styles the status bar and
 * title, attaches a vertical list and starts the request. The request runs on the io scheduler and
 * delivers on the main thread, where a successful response refills the shared list in place.
 * Page-view statistics start in onResume and end in onPause.
 */
package com.caldara.main.modules.settings.mvp.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.base.activity.BaseSettingActivity
import com.comm.common_sdk.base.response.BaseResponse
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.caldara.main.databinding.QjActivityHelperCenterBinding
import com.caldara.main.main.bean.QjHelperQuestionBean
import com.caldara.main.modules.settings.adapter.QjHelperItemAdapter
import com.caldara.main.modules.settings.mvp.presenter.QjPushSwitchPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.AppComponent
import unnamed.ErrorHandlerFactory
import unnamed.RetrofitHolder
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.WeatherService
import unnamed.WindowUiHelper

/**
 * <pre>
 *     desc   : 帮助中心
 * </pre>
 */
@Route(path = "/main/helperCenter")
class QjHelperCenterActivity : BaseSettingActivity<QjPushSwitchPresenter>() {
    /**
     * The same list instance is handed to the adapter, so filling it in place is enough for the
     * adapter to show new data.
     */
    private var mDataList: MutableList<QjHelperQuestionBean?>? = null
    private var mAdapter: QjHelperItemAdapter? = null
    private lateinit var mBinding: QjActivityHelperCenterBinding
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarColorWithAlpha(
            this,
            resources.getColor(com.pelnovo.tianqi.R.color.app_theme_bg_color),
            0
        )
        WindowUiHelper.setStatusBarMode(this, false, false)
        mBinding.commonTitleLayout.setTitleText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .apply()

        mDataList = arrayListOf()
        // The Context constructor is used so rows get the rounded image options.
        mAdapter = QjHelperItemAdapter(this, mDataList!!)
        mBinding.containerRl.layoutManager = LinearLayoutManager(this)
        mBinding.containerRl.adapter = mAdapter
        // Requested after the adapter is attached, so the response's notifyDataSetChanged has a
        // list to refresh.
        requestHelperCenterData()

    }

    /**
     * 请求帮助中心列表
     */
    private fun requestHelperCenterData() {
        // Each ?. ends the chain on null; if there is no Retrofit instance no request is made and
        // the list stays empty.
        RetrofitHolder.getInstance().getRetrofit()?.create(WeatherService::class.java)
            ?.getHelperQuestions()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : ErrorHandleSubscriber<BaseResponse<MutableList<QjHelperQuestionBean?>?>>(
                    ErrorHandlerFactory(
                        this@QjHelperCenterActivity
                    ).create()
                ) {
                    // Responses that fail or carry null data leave the current list untouched;
                    // stream errors go to the handler built by ErrorHandlerFactory.
                    override fun onNext(t: BaseResponse<MutableList<QjHelperQuestionBean?>?>) {
                        if (t.isSuccess() && t.data != null) {
                            // Clearing first makes a repeated response replace the rows instead of
                            // appending duplicates.
                            mDataList?.clear()
                            mDataList?.addAll(t.data!!)
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            )
    }

    /**
     * Must run before initData, since initData reads the lateinit mBinding and would throw if it
     * were not yet set.
     */
    override fun getBindingView(savedInstanceState: Bundle?): View {
        mBinding = QjActivityHelperCenterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    public override fun onPause() {
        super.onPause()
        // Closes the page view opened in onResume and passes QjPageId's lastPageId with it.
        QjStatistic.onViewPageEnd(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            QjPageId.instance.lastPageId
        )
    }

    public override fun onResume() {
        super.onResume()
        QjStatistic.onViewPageStart(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // pageId is set after the page view starts, on every resume.
        QjPageId.instance.pageId =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
    }

}
