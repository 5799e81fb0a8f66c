/*
 * Shows a web page inside a tab fragment. getBindView inflates the view binding. initData then
 * makes the status bar transparent, sets the status-bar mode and hands the binding's container to
 * addWebView. The page URL is the cached label from LabelResolver with a decoded string joined to
 * its end. Each onResume records the page id, starts page statistics and fires two config
 * requests, and onPause ends those statistics. Both initCurrentData and a main-thread
 * TsReloadEvent subscriber call reload, so the base class or an event bus post can refresh the
 * page.
 */
package com.pelnovo.weather.webview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.comm.common_res.entity.event.TsReloadEvent
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjFragmentWebviewBinding
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdConfigCallback
import unnamed.AppComponent
import unnamed.ConfigCallback
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.LabelResolver
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.WebViewPresenter
import unnamed.WindowUtils

class QjWebViewFragment() : QjBaseWebViewFragment<WebViewPresenter>(){

    /**
     * Stays null until getBindView runs, so every read goes through a safe call.
     */
    private var binding : QjFragmentWebviewBinding? = null
    private var mActivity: FragmentActivity? = null
    override fun initCurrentData(jumpType: Int) {
        reload()
    }

    override fun getCurrentPageId(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = QjFragmentWebviewBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Reads binding, so it relies on getBindView having run first; otherwise addWebView receives
     * null instead of the container.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mActivity = activity
        StatusBarUtil.setStatusBarColor2(mActivity, resources.getColor(R.color.transparent),0)
        WindowUtils.setStatusBarMode(mActivity, true, true)
        addWebView(binding?.webviewLlyt)
    }

    override fun setData(data: Any?) {
    }

    override fun lazyFetchData() {
    }

    override fun getLayoutId(): Int = 0
    override fun getUrl(): String {
        // Both parts are read again on every call, so a change to the cached label shows up in the
        // next URL requested.
        return LabelResolver.getCachedLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * Sets pageId and elementContent on ACTIVITY_TAB before passing it to tabClick.
     */
    override fun onStatisticResume(pageId: String?, pageSource: String?) {
        val mainTabItem = QjMainTabItem.ACTIVITY_TAB
        mainTabItem.pageId = pageId
        mainTabItem.elementContent = pageSource
        QjStatisticHelper.tabClick(mainTabItem)
    }

    /**
     * Runs on every resume, so the page id, the page-start statistic and both config requests
     * repeat each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ConfigManager2.getInstance().fetchConfig(mContext, object :ConfigCallback{
            override fun onConfigSuccess() {
            }

            override fun onConfigFailed(errorCode: Int) {
            }

        })
        ConfigRequester.getInstance().requestConfig(mContext, "", object :AdConfigCallback{
            override fun onSuccess() {

            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
            }

        })
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so reload runs on the UI thread. The
     * event itself, which may be null, is ignored: any TsReloadEvent triggers a reload.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun reloadEvent(event: TsReloadEvent?){
        reload()
    }

    override fun onPause() {
        super.onPause()
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()),"")
    }
    override val pageSource: String?
        get() = null
    /**
     * requireActivity throws IllegalStateException while the fragment is not attached; that is
     * caught, its stack trace printed and null returned.
     */
    override val curActivity: ComponentActivity?
        get() {
            try{
                return requireActivity()
            }catch (e: Exception){
                e.printStackTrace()
            }
            return null
        }

    override fun setupView(rootView: View?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

}
