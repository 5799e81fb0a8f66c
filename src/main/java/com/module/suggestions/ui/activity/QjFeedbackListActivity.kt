/*
 * Lists the user's feedback entries and shows a no-data view when the server returns none.
 * initData sets up the title and adapter and makes the first request. onResume requests again on
 * every resume after the first, so the list refreshes when the user comes back. onResume and
 * onPause also mark page start and end for QjStatistic and record the page id in QjPageId.
 */
package com.module.suggestions.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.common_sdk.base.response.BaseResponse
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.module.suggestions.mvp.entity.QjFeedbackListBean
import com.module.suggestions.ui.adapter.QjFeedbackListAdapter
import com.pelnovo.tianqi.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.ActivityViewBinder
import unnamed.AppComponent
import unnamed.IPresenter
import unnamed.ErrorHandlerFactory
import unnamed.FeedbackService
import unnamed.Logger
import unnamed.RetrofitHolder
import unnamed.StatusBarUtil2
import unnamed.StringDecoder

/**
 * 功能描述：反馈列表
 */
class QjFeedbackListActivity : BaseBusinessPresenterActivity<IPresenter>() {

    //adapter
    var adapterXt: QjFeedbackListAdapter? = null
    //是否是第一次进入页面
    var isFirst = true

    /**
     * Used only as the log tag in setupActivityComponent.
     */
    private var TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Nothing is injected from appComponent here; the method only writes a log line.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        Logger.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getBindingView(savedInstanceState: Bundle?): View? {
        return ActivityViewBinder.bind(this, savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.qj_activity_feedback_list
    }

    override fun setStatusBar() {
        //状态栏透明
        StatusBarUtil2.setTransparentStatusBar(this)
        StatusBarUtil2.clearStatusBarLightMode(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<CommonTitleLayout>(R.id.feedback_list_title).apply {
            setMiddleTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setTitleColor(R.color.app_theme_text_color)
                .setBackgroundRes(R.color.transparent)
                .backImageView?.apply {
                    setImageResource(R.mipmap.common_icon_back_white)
                }
        }

        adapterXt = QjFeedbackListAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_list_recyclerview).apply {
            adapter = adapterXt
            layoutManager = LinearLayoutManager(this@QjFeedbackListActivity)
        }
        // This is the only load on entry, because the first onResume skips its request.
        requestFeedbackList()
    }

    /**
     * If getRetrofit returns null, the null-safe chain sends nothing. Failures go to the handler
     * from ErrorHandlerFactory, and a reply that is not a success leaves the screen unchanged.
     */
    private fun requestFeedbackList() {
        RetrofitHolder.getInstance().getRetrofit()?.create(FeedbackService::class.java)?.getFeedbackList()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<QjFeedbackListBean>>>(
                ErrorHandlerFactory(this).createHandler()
            ){
                override fun onNext(t: BaseResponse<List<QjFeedbackListBean>>) {
                    t.apply {
                        if (isSuccess()) {
                            // A null or empty list shows the no-data view and does not call the
                            // adapter. This is the only place that changes the no-data view's
                            // visibility.
                            if(data != null && data?.isNotEmpty()?: false){
                                adapterXt?.setData(data?: arrayListOf())
                            }else{//无数据
                                findViewById<LinearLayout>(R.id.feedback_list_nodata).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // The page end is reported with the previous page id taken from QjPageId.
        QjStatistic.onViewPageEnd(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            QjPageId.instance.lastPageId
        )
    }

    override fun onResume() {
        super.onResume()
        // Page start is reported first, and then this page's id is stored as the current id in
        // QjPageId.
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //非第一次进入，需要返回再请求一次
        if(!isFirst){
            requestFeedbackList()
        }
        isFirst = false
    }
}
