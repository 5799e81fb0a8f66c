/*
 * Shows one fishing-site screen. The presenter fetches site data and hands it back through
 * setAnglingSiteData, and setData turns it into a two-entry list for the parent recycler view: the
 * chosen site, then an ad entry. A status view carries the loading, error and empty states, and
 * its retry callbacks send the same request again. The isNewsTitle flag is shared by the title's
 * left button and the back key, and onResume and onPause bracket page statistics. requestApiData
 * calls mPresenter with ?., so no request goes out while the presenter is null.
 */
package com.module.fishing.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.empty.StatusView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.module.fishing.bean.QjAnglingSiteBean
import com.module.fishing.bean.QjAnglingSiteNewsBean
import com.module.fishing.mvp.adpater.QjAnglingSiteAdapter
import com.module.fortyfivedays.mvp.presenter.QjAnglingSitePresenter
import com.pelnovo.tianqi.R
import unnamed.ActivityViewBinder
import unnamed.AdListener2
import unnamed.AnglingSitePresenter
import unnamed.AnglingSiteView
import unnamed.AppComponent
import unnamed.ChildRecyclerManager
import unnamed.DaggerAnglingSiteComponent
import unnamed.EmptyStateHelper
import unnamed.NetworkUtils2
import unnamed.RetryClickListener
import unnamed.ServiceLocator
import unnamed.SessionParams
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.UiHelper

/**
 * 钓场
 */
class QjAnglingSiteActivity : BaseBusinessPresenterActivity<QjAnglingSitePresenter>(), AnglingSiteView {

    /**
     * Resolved on first access through the service locator; it can be null, so callers reach it
     * with ?..
     */
    private val adLibService by lazy {
        ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }

    /**
     * When true, back scrolls the list to the top instead of closing the screen, and the
     * back-click statistic is skipped.
     */
    private var isNewsTitle = false
    private var mAnglingSiteBean: QjAnglingSiteBean? = null
    private var mXtAnglingSiteAdapter: QjAnglingSiteAdapter? = null
    private var middleTitle: String? = null
    private var newsHolderBeanXt: QjAnglingSiteNewsBean? = null
    /**
     * Index into fish_farm of the site to show; nothing here changes it, so the first site is
     * always used.
     */
    private var dataIndex: Int = 0
    override fun getBindingView(savedInstanceState: Bundle?): View? {
        return ActivityViewBinder.bind(this, savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.qj_activity_angling_site

    }

    /**
     * Backing list for the adapter; setData clears and refills it with exactly the site entry
     * followed by one ad entry.
     */
    private var mDataInfoList: MutableList<CommItemBean> = ArrayList<CommItemBean>()

    /**
     * Shared by the title's left button and the system back key so both behave the same way.
     */
    private fun dealFinish() {
        if (isNewsTitle) findViewById<ParentRecyclerView>(R.id.agriculture_recyclerview).scrollToPosition(0) else finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil2.setTransparentStatusBar(this)
        // Light mode is cleared so the status bar keeps light icons, matching the white title and
        // left icon set below.
        StatusBarUtil2.clearStatusBarLightMode(this)
        // The request starts before the title is set up; its reply fills in the middle title later
        // through setData, so the title starts empty.
        requestApiData()
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setMiddleTitle("").setTitleColor(R.color.white)
            .setLeftColor(R.color.white).setBgColor(R.color.public_color_transparent).setSpecialLeftFinish {
                if (!isNewsTitle) //返回按钮点击统计
                    QjStatisticHelper.backClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dealFinish()
            }

        // While offline no reply arrives to set the site name, so the title falls back to a string
        // extra from the launching intent.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setMiddleTitle(intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        initListener()
    }

    private fun initListener() {
        // The enable listener is registered only if a child recycler already exists when this
        // runs; a child added later does not get it.
        if (ChildRecyclerManager.getInstance().getCurrentChild() != null) {
            findViewById<ParentRecyclerView>(R.id.agriculture_recyclerview).setEnableListener {
                ChildRecyclerManager.getInstance().getChildRecyclerView(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        // Empty and error retries both rebuild the session params and send the same request again.
        EmptyStateHelper.getInstance().bindStatusView(this, findViewById<StatusView>(R.id.jkStatusView), object : RetryClickListener {
            override fun clickEmptyRetry() {
                requestApiData()
            }
            /**
             * 点击重试
             */
            override fun clickErrorRetry() {
                requestApiData()
            }
        })
        // The status view shows progress from here until setAnglingSiteData switches it to error
        // or content.
        EmptyStateHelper.getInstance().setLoadingState(true, findViewById<StatusView>(R.id.jkStatusView)) //数据请求前就需要显示正在请求的dialog效果
    }

    private fun initTitleAd(rightAdContainer: FrameLayout?) {
        if (rightAdContainer != null) {
            val osAdRequestParams = OsAdRequestParams()
                .setActivity(this)
                .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            adLibService?.L1(osAdRequestParams, object : AdListener2 {

                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    // Only a non-null ad view makes the container visible; old children are
                    // removed first so repeated successes do not stack views.
                    model?.adView?.let {
                        rightAdContainer.visibility = View.VISIBLE
                        rightAdContainer.removeAllViews()
                        rightAdContainer.addView(model.adView)
                    }
                }

                override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                    // On failure the container is hidden completely rather than left empty.
                    rightAdContainer.visibility = View.GONE
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {}

                override fun onAdClose(model: OsAdCommModel<*>?) {}

                override fun onAdExposed(model: OsAdCommModel<*>?) {}
            })
        }
    }

    private fun requestApiData() {
        // The parameters are rebuilt from the session singleton on every request.
        val params = SessionParams.getInstance().buildParams()
        mPresenter?.getAnglingSiteData(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }

    private fun setData() {
        EmptyStateHelper.getInstance().showErrorIfNoData(mAnglingSiteBean!!.fish_farm,findViewById<StatusView>(R.id.jkStatusView))
        val anglingSiteBeans = mAnglingSiteBean!!.fish_farm
        // 没有对应的钓场数据时只显示错误状态
        if (anglingSiteBeans == null || anglingSiteBeans.size <= dataIndex) return
        middleTitle = anglingSiteBeans[dataIndex].name
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setMiddleTitle(middleTitle)

        // Clearing first keeps a second response, such as one after a retry, from adding duplicate
        // entries.
        if (mDataInfoList.isNotEmpty()) mDataInfoList.clear()
        mDataInfoList.add(anglingSiteBeans[dataIndex])
        mDataInfoList.add(CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Every response creates a new adapter over the same list instead of updating the previous
        // adapter.
        mXtAnglingSiteAdapter = QjAnglingSiteAdapter(
            this@QjAnglingSiteActivity,
            mDataInfoList,
            supportFragmentManager,
            lifecycle
        )
        findViewById<ParentRecyclerView>(R.id.agriculture_recyclerview).initLayoutManager(this)
        findViewById<ParentRecyclerView>(R.id.agriculture_recyclerview).adapter = mXtAnglingSiteAdapter
        // On load-more, the news holder entry is removed if it is set, and the whole list is
        // passed in again and redrawn.
        mXtAnglingSiteAdapter?.setSingleNewsRequestListener { isLoadMore ->
            if (isLoadMore) {
                newsHolderBeanXt?.let { mDataInfoList.remove(it) }
                mXtAnglingSiteAdapter!!.replace(mDataInfoList)
                mXtAnglingSiteAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back behaves only as dealFinish decides; with isNewsTitle true
        // it only scrolls.
        dealFinish()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a presenter bound to this view, then
        // injects this activity's fields.
        DaggerAnglingSiteComponent.builder()
            .appComponent(appComponent)
            .anglingSitePresenter(AnglingSitePresenter(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        UiHelper.showToast(this, message)
    }

    override fun launchActivity(intent: Intent) {
        UiHelper.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The status view shows loading and error, so these presenter callbacks do nothing.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onPause() {
        super.onPause()
        // Ends page timing for this page and passes the last page id.
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QjPageId.instance.lastPageId)
    }
    override fun onResume() {
        super.onResume()
        // Starts page timing and records this page as the current page id; onPause closes the same
        // timing.
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())//设置当前页面的pageId
        // Asks the adapter to refresh its ad view when the screen returns; before the first
        // response the adapter is null and nothing happens.
        mXtAnglingSiteAdapter?.VisibleAdView()
    }

    override fun setAnglingSiteData(anglingSiteBean: QjAnglingSiteBean?) {
        // A null response shows the error state and keeps any earlier bean and list unchanged.
        if (anglingSiteBean==null){
            EmptyStateHelper.getInstance().setErrorState(true, findViewById<StatusView>(R.id.jkStatusView))
            return
        }
        // The error state is cleared before the new bean is stored and drawn.
        EmptyStateHelper.getInstance().setErrorState(false, findViewById<StatusView>(R.id.jkStatusView))
        mAnglingSiteBean = anglingSiteBean
        setData()
    }
}
