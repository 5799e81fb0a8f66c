/*
 * Shows the help and feedback home screen: a title bar with a right-hand text button and a red
 * point, a short list of common questions, a "more" entry, and a view taken from ProxyHolder.
 * initData builds the list, asks the presenter for questions and attaches the click listeners, and
 * the presenter answers through setCommonQuestions. The red point is driven by the count in
 * AppIntPrefs, which onResume reads and the right-button click resets to zero. onResume and
 * onPause bracket page statistics, and setupActivityComponent builds the Dagger component that
 * supplies the presenter.
 */
package com.module.suggestions.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.zalrilor.libary.utils.TsNetworkUtils
import com.module.suggestions.mvp.entity.QjHelperQuestionBean
import com.module.suggestions.mvp.presenter.QjFeedbackPresenter
import com.module.suggestions.ui.adapter.QjCommonQuestionAdapter
import com.service.feedback.event.QjFeedbackReplyClearEvent
import com.pelnovo.tianqi.R

import org.simple.eventbus.EventBus

import unnamed.ActivityViewBinder
import unnamed.AppIntPrefs
import unnamed.AppComponent
import unnamed.DaggerFeedbackComponent
import unnamed.ClickGuard
import unnamed.FeedbackPresenter
import unnamed.FeedbackView
import unnamed.ServiceLocator
import unnamed.ProxyHolder
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * 功能描述：帮助与反馈首页
 */

class QjHelperAndFeedbackActivity : BaseBusinessPresenterActivity<QjFeedbackPresenter>(), FeedbackView {

    /**
     * Created in initData before the presenter is asked for questions, and setCommonQuestions
     * reaches it through safe calls, so a null adapter is skipped rather than failing.
     */
    var adapterXt: com.module.suggestions.ui.adapter.QjCommonQuestionAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        adapterXt = com.module.suggestions.ui.adapter.QjCommonQuestionAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_recyclerview).adapter = adapterXt
        // The adapter and a vertical LinearLayoutManager are both set on the same RecyclerView,
        // found by id each time.
        findViewById<RecyclerView>(R.id.feedback_recyclerview).layoutManager = LinearLayoutManager(this)
        // Each setter returns the title layout so the calls chain; backImageView may be null,
        // which the safe call tolerates.
        findViewById<CommonTitleLayout>(R.id.feedback_title)
            .setMiddleTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setMiddleTitleColor(R.color.app_theme_text_color)
            .setRightText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setRightTextColor(R.color.app_theme_text_color_70)
            .setRightTextSize(14)
            .setTitleBgColor(R.color.transparent)
            .backImageView
            ?.setImageResource(R.mipmap.common_icon_back_white)

        // The questions come back asynchronously through setCommonQuestions; if mPresenter is null
        // nothing is requested and the title view keeps its layout default.
        mPresenter?.getCommonQuestions()

        // Runs after initData has set up the adapter and title.
        initListener()


        // A view is added to the feedback_view container only when ProxyHolder returns one.
        ProxyHolder.getMainView(this)?.let { findViewById<FrameLayout>(R.id.feedback_view).addView(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the data Intent is not passed on.
        ProxyHolder.forwardActivityResult(requestCode, resultCode)
    }

    override fun onPause() {
        super.onPause()


        // Ends the page-view statistic and passes along the page id last stored in QjPageId.
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QjPageId.instance.lastPageId)

    }

    override fun onResume() {
        super.onResume()

        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //记录当前页面id
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The red point tracks the stored count: 2 shows it, while 0 or a negative value hides it;
        // the right-button click sets the count to 0.
        if (AppIntPrefs.storedInt > 0) {
            findViewById<CommonTitleLayout>(R.id.feedback_title).setRightRedPointVisible(true)
        } else {
            findViewById<CommonTitleLayout>(R.id.feedback_title).setRightRedPointVisible(false)
        }
    }

    /**
     * Both listeners check in the same order: log the click with Tracker, drop fast repeat taps,
     * then stop with a toast when there is no network.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.feedback_more).setOnClickListener {
            Tracker.onClick(it)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show(resources.getString(R.string.toast_string_tips_no_net))
                return@setOnClickListener
            }

            val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Opens the "more" screen by route path through ServiceLocator.
            ServiceLocator.getInstance().build(path).navigation(this)
        }

        findViewById<CommonTitleLayout>(R.id.feedback_title).rightTv.setOnClickListener {
            Tracker.onClick(it)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show(resources.getString(R.string.toast_string_tips_no_net))
                return@setOnClickListener
            }

            // Opens the feedback list, resets the count to 0 so the next onResume hides the red
            // point, and posts a clear event for other subscribers.
            startActivity(Intent(this, QjFeedbackListActivity::class.java))
            AppIntPrefs.setStoredInt(0)
            EventBus.getDefault().post(QjFeedbackReplyClearEvent())
        }
    }

    /**
     * A null or empty list hides the question header; otherwise at most three entries reach the
     * adapter, e.g. 5 questions pass indices 0 to 2, while 2 questions pass both.
     */
    override fun setCommonQuestions(mQuestionList: List<QjHelperQuestionBean>?) {
        if (mQuestionList.isNullOrEmpty()) {
            findViewById<RelativeLayout>(R.id.feedback_helper_title_view).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.feedback_helper_title_view).visibility = View.VISIBLE

            if (mQuestionList.size > 3) {
                adapterXt?.setData(mQuestionList.subList(0, 3))
            } else {
                adapterXt?.setData(mQuestionList)
            }
        }
    }

    /**
     * Makes the status bar transparent and clears its light mode.
     */
    override fun setStatusBar() {
        StatusBarUtil2.setTransparentStatusBar(this)
        StatusBarUtil2.clearStatusBarLightMode(this)
    }


    /**
     * Builds the component from the app component and a FeedbackPresenter wrapping this view, then
     * injects this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedbackComponent.builder()
            .appComponent(appComponent)
            .feedbackPresenter(FeedbackPresenter(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        val reason = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        throw NotImplementedError(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.qj_activity_helper_feedback
    }

    /**
     * The view comes from ActivityViewBinder, alongside the layout id from initView.
     */
    override fun getBindingView(savedInstanceState: Bundle?): View {
        return ActivityViewBinder.createBindingView( this, savedInstanceState)
    }
}
