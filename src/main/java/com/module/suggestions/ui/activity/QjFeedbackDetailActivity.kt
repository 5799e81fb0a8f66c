/*
 * Shows one feedback thread whose parent id arrives in the launching Intent. initData builds the
 * title and two lists, reads the id into parentId, and calls requestFeedbackDetail. That request
 * loads the thread's entries on an IO thread and handles the reply on the main thread. The first
 * entry fills the header text and image strip, the last entry decides between a status banner and
 * the continue button, and every entry after the first goes to the list adapter. The activity
 * registers with EventBus in initData, so a commit-success event closes the page.
 */
package com.module.suggestions.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.common_sdk.base.response.BaseResponse
import com.comm.widget.title.CommonTitleLayout
import com.zalrilor.libary.utils.TsNetworkUtils
import com.module.suggestions.mvp.entity.QjFeedbackDetailBean
import com.module.suggestions.mvp.entity.QjImageBean
import com.module.suggestions.ui.adapter.QjFeedbackDetailAdapter
import com.module.suggestions.ui.adapter.QjFeedbackDetailImageAdapter
import com.service.main.event.QjFeedbackCommitSuccessEvent
import com.pelnovo.tianqi.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import unnamed.AppComponent
import unnamed.ActivityViewBinder
import unnamed.IPresenter
import unnamed.ClickGuard
import unnamed.DateFormatter2
import unnamed.ErrorHandlerFactory
import unnamed.FeedbackService
import unnamed.Logger
import unnamed.ProxyHolder
import unnamed.RetrofitHolder
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * 功能描述：意见反馈详情
 */
class QjFeedbackDetailActivity : BaseBusinessPresenterActivity<IPresenter>() {

    //adapter
    var adapterXt: QjFeedbackDetailAdapter? = null

    //imgAdapter
    var imageAdapterXt: QjFeedbackDetailImageAdapter? = null

    //父id
    var parentId = 0

    /**
     * The launcher and initData both go through getExtraId, so the key that writes the parent id
     * is always the same key that reads it.
     */
    companion object {

        //父id key
        private var EXTRA_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getExtraId(): String {
            return EXTRA_ID
        }

        /**
         * 启动当前activity
         * @param context
         * @param parentId
         */
        fun startActivity(context: Context, parentId: Int) {
            val intent = Intent(context, QjFeedbackDetailActivity::class.java)
            // The receiving side reads this with a default of 0, so a launch without this extra
            // behaves like parentId 0.
            intent.putExtra(getExtraId(), parentId)
            context.startActivity(intent)
        }
    }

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
        return R.layout.qj_actitivity_feedback_detail
    }

    /**
     * Makes the status bar transparent and clears light mode, which pairs with the white back icon
     * set in initData.
     */
    override fun setStatusBar() {
        //状态栏透明
        StatusBarUtil2.setTransparentStatusBar(this)
        StatusBarUtil2.clearStatusBarLightMode(this)
    }

    /**
     * The steps run in this order: register for events, style the title, attach both adapters,
     * start the request and wire the button. The adapters exist before the request starts, so its
     * callback can always fill them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //注册EventBus
        EventBus.getDefault().register(this)
        findViewById<CommonTitleLayout>(R.id.feedback_detail_title).apply {
            setMiddleTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setTitleColor(R.color.app_theme_text_color)
                .setBackgroundRes(R.color.transparent)
                .backImageView?.apply {
                    setImageResource(R.mipmap.common_icon_back_white)
                }
        }
        // The adapter receives the activity lifecycle.
        adapterXt = QjFeedbackDetailAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_detail_recyclerview).apply {
            adapter = adapterXt
            layoutManager = LinearLayoutManager(this@QjFeedbackDetailActivity)
        }

        imageAdapterXt = QjFeedbackDetailImageAdapter(this, lifecycle)
        findViewById<RecyclerView>(R.id.feedback_detail_imgs).apply {
            adapter = imageAdapterXt
            // The images scroll horizontally in one row, and setContent keeps at most three of
            // them.
            layoutManager = LinearLayoutManager(this@QjFeedbackDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        }
        var fromPage = intent
        fromPage?.apply {
            // An id of 0 is ignored, but parentId already defaults to 0, so a missing extra still
            // sends a request for id 0.
            var id = getIntExtra(getExtraId(), 0)
            if(id != 0){
                parentId = id
            }
            requestFeedbackDetail()
        }
        // The checks run in order: report the click to Tracker, drop rapid repeat taps, show a
        // no-network toast and stop, and only then hand parentId to ProxyHolder.attachToParent.
        findViewById<TextView>(R.id.feedback_detail_continue).setOnClickListener {
            Tracker.onClick(it)
            //点击间隔
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            //无网络
            if(!TsNetworkUtils.isNetworkAvailable(this)){
                ToastUtils.show(
                    resources.getString(
                        R.string.toast_string_tips_no_net)
                )
                return@setOnClickListener
            }
            //跳转提交反馈界面
            ProxyHolder.attachToParent(this, parentId)
        }
    }

    /**
     * A new service proxy is created on every call. If getRetrofit returns null, the null-safe
     * chain skips the request entirely. Errors go to the handler built by ErrorHandlerFactory, and
     * onNext acts only on a successful, non-empty list.
     */
    private fun requestFeedbackDetail() {
        RetrofitHolder.getInstance().getRetrofit()?.create(FeedbackService::class.java)?.getFeedbackDetail(parentId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<QjFeedbackDetailBean>>>(
                ErrorHandlerFactory(this).createHandler()
            ){
                override fun onNext(t: BaseResponse<List<QjFeedbackDetailBean>>) {
                    t.apply {
                        if (isSuccess()) {
                            data?.apply {
                                if(isNotEmpty()){
                                    // For entries [a, b, c], c sets the banner, a fills the header
                                    // and [b, c] goes to the adapter. With one entry, that entry
                                    // drives both the banner and the header, and the adapter gets
                                    // an empty list.
                                    val beans = data?: arrayListOf()
                                    //设置提示语
                                    setTipsAndCommit(beans[beans.size - 1])
                                    //初始化第一条
                                    setContent(beans[0])
                                    //剩余的（除去第一条）
                                    adapterXt?.setData(beans.subList(1, beans.size))
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 设置状态语
     */
    private fun setTipsAndCommit(beanXt: QjFeedbackDetailBean?){
        // A null bean changes nothing. Otherwise exactly one of three states is shown: in
        // progress, closed, or continue allowed.
        beanXt?.apply {
            // Type 0 shows the in-progress banner and hides the continue button. Any other type is
            // judged by age.
            if(type == 0){//反馈中
                findViewById<RelativeLayout>(R.id.feedback_detail_tip_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.feedback_detail_continue).visibility = View.GONE

                findViewById<RelativeLayout>(R.id.feedback_detail_tip_view).setBackgroundResource(R.drawable.qj_bg_feedback_tip_doing)
                findViewById<ImageView>(R.id.feedback_detail_tip_icon).setImageResource(R.mipmap.qj_feedback_icon_doing)
                findViewById<TextView>(R.id.feedback_detail_tip_content).setText(R.string.feedback_tip_doing)
            }else{
                //距离问题解答已经超过2天
                var timeStamp = DateFormatter2.parseToMillis(beanXt.createTime, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // 2*24*60*60*1000 is 172,800,000 ms, which still fits in an Int. An entry created
                // 50 hours ago is 180,000,000 ms old and gets the closed banner. One created 47
                // hours ago falls below the limit and gets the continue button.
                if(System.currentTimeMillis() - timeStamp >= 2 * 24 * 60 * 60 * 1000){
                    findViewById<RelativeLayout>(R.id.feedback_detail_tip_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.feedback_detail_continue).visibility = View.GONE

                    findViewById<RelativeLayout>(R.id.feedback_detail_tip_view).setBackgroundResource(R.drawable.qj_bg_feedback_tip_closed)
                    findViewById<ImageView>(R.id.feedback_detail_tip_icon).setImageResource(R.mipmap.qj_feedback_icon_closed)
                    findViewById<TextView>(R.id.feedback_detail_tip_content).setText(R.string.feedback_tip_closed)
                }else{//继续提交
                    // Inside the two-day window the banner is hidden and the user may add to the
                    // thread.
                    findViewById<RelativeLayout>(R.id.feedback_detail_tip_view).visibility = View.GONE
                    findViewById<TextView>(R.id.feedback_detail_continue).visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * 提交反馈成功，关闭当前页面
     * @param event
     */
    @Subscriber
    fun onCommitSuccess(event: QjFeedbackCommitSuccessEvent?) {
        // This fires through the EventBus registration made in initData, so a successful commit
        // elsewhere closes this page.
        finish()
    }

    /**
     * 设置内容
     * @param beanXt
     */
    fun setContent(beanXt: QjFeedbackDetailBean) {
        // Fills the header from the first entry. The image strip is shown only when imgUrl is
        // non-empty and splitting it yields pieces.
        findViewById<TextView>(R.id.feedback_detail_content).setText(beanXt.content)
        findViewById<TextView>(R.id.feedback_detail_time).setText(beanXt.createTime)
        if(!TextUtils.isEmpty(beanXt.imgUrl)){
            // Each piece is wrapped in a QjImageBean.
            val imgs = beanXt.imgUrl.split(*(arrayOf<String>()))
            if(imgs.isNotEmpty()){
                findViewById<View>(R.id.feedback_detail_line).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.feedback_detail_imgs).visibility = View.VISIBLE
                var list: MutableList<QjImageBean> = arrayListOf<QjImageBean>()
                for(i in imgs.indices){
                    list.add(QjImageBean(imgs[i]))
                }
                // For example, 5 pieces become the first 3. subList returns a view of the original
                // list, not a copy.
                if (list.size > 3) {
                    list = list.subList(0, 3)
                }
                imageAdapterXt?.setData(list)
            }else{
                findViewById<View>(R.id.feedback_detail_line).visibility = View.GONE
                findViewById<RecyclerView>(R.id.feedback_detail_imgs).visibility = View.GONE
            }
        }else{
            // An empty or null imgUrl hides both the divider and the image strip.
            findViewById<View>(R.id.feedback_detail_line).visibility = View.GONE
            findViewById<RecyclerView>(R.id.feedback_detail_imgs).visibility = View.GONE
        }
    }
}
