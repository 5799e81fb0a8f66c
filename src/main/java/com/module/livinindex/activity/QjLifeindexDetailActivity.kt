/*
 * Shows the life-index detail screen for the current city and a life-index code taken from the
 * launching intent. The presenter loads the data: on success the activity rebuilds a holder list
 * of weather, reminder and ad items and hands it to the adapter, and on error it shows an error
 * state only if nothing was loaded before. Pull-to-refresh, both retry buttons, resuming,
 * finishing the ad-config request and an UpdateAdEvent while resumed all lead back to
 * getLifeIndexData. While scrolling, scroll states are broadcast as ad events, and the title bar
 * switches to a news title when a news row is first visible. In that state, back scrolls to the
 * top instead of finishing. The activity registers on EventBus in initData and unregisters in
 * onDestroy.
 */
package com.module.livinindex.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.common_sdk.event.UpdateAdEvent
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.module.livinindex.adapter.QjLifeDetailAdapter
import com.module.livinindex.bean.LifeIndexDetailBean
import com.module.livinindex.bean.QjLifeDetailNewsBean
import com.module.livinindex.bean.QjLifeDetailRemindHolderBean
import com.module.livinindex.bean.QjLifeDetailWeatherHolderBean
import com.module.livinindex.presenter.QjLifeindexDetailPresenter
import com.pelnovo.tianqi.R

import kotlinx.android.synthetic.main.qj_activity_lifeindex_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.ActivityViewBinder
import unnamed.AdConfigCallback
import unnamed.ChildRecyclerManager
import unnamed.CityInfo
import unnamed.ActivityComponentBuilder
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.DensityUtils
import unnamed.RetryClickListener
import unnamed.EmptyStateHelper
import unnamed.FontSizeConfig
import unnamed.LifeIndexDetailView
import unnamed.LifeIndexPresenter2
import unnamed.Logger
import unnamed.NewsLoadListener
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.UiHelper
import unnamed.WeatherManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.AppComponent

class QjLifeindexDetailActivity : BaseBusinessPresenterActivity<QjLifeindexDetailPresenter>(), LifeIndexDetailView,
    NewsLoadListener {

    /**
     * Set in initData from an intent extra, with a decoded fallback, and read in onPause for page
     * statistics, so initData must run before the first pause.
     */
    private lateinit var source: String

    var mAdapterXt: QjLifeDetailAdapter? = null
    /**
     * Cleared and refilled on every successful load, then passed whole to the adapter through
     * loadPageData.
     */
    var mHolderList: MutableList<CommItemBean> = mutableListOf()

    /**
     * Last successful result; while it is non-null a later load error keeps the current content
     * instead of showing the error state.
     */
    var detailData: LifeIndexDetailBean? = null

    //标题栏背景完全不透明时的滚动距离
    private val height: Int = 640

    //累计滚动距离
    private var overallXScroll = 0

    private var livingCode: String? = ""
    private var livingName: String? = ""
    var cityInfo: CityInfo? = null

    /**
     * True only between onResume and onPause; updateAd checks it so ad updates reload data only
     * while the screen is in the foreground.
     */
    var isResume = false
    var newsHolderBeanXt: QjLifeDetailNewsBean? = null

    override fun getBindingView(savedInstanceState: Bundle?): View? {
        return ActivityViewBinder.bind(this, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        // Closes the statistics page that onResume opened, tagged with the source read from the
        // intent.
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        UiHelper.showToast(this, message)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        Logger.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Pull-to-refresh reloads the data; getLifeIndexDetailSuccess or getLifeIndexDetailError
        // then ends the refresh animation.
        getLifeIndexData()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {
        UiHelper.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //更新配置
        ConfigManager2.getInstance().fetchConfig(this@QjLifeindexDetailActivity, CityChangeListener())

        //配置SDK
        ConfigRequester.getInstance().request(
            this, "",
            object : AdConfigCallback {
                override fun onSuccess() {
                    getLifeIndexData()
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    getLifeIndexData()
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.qj_activity_lifeindex_detail
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
        ActivityComponentBuilder
            .builder()
            .appComponent(appComponent)
            .presenter(LifeIndexPresenter2(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        StatusBarUtil2.setTransparentStatusBar(this)
        //将标题栏字体调黑色-状态栏
        StatusBarUtil2.setStatusBarLightMode(this)

        commonTitleLayout
            .setMiddleTitle("")
            .setBgColor(R.color.public_color_transparent)
            .setLeftColor(R.color.color_black_a80)
            .setTitleColor(R.color.app_theme_text_color)
            .setRightTextColor(R.color.whitle_60)
            .setRightTextSize(12)
            .setSpecialLeftFinish {
                QjStatisticHelper.backClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dealFinish()
            }
        // Starts the title bar fully transparent; mutate() gives this view its own drawable state,
        // so other users of the same background resource keep their alpha.
        commonTitleLayout.background.mutate().alpha = 0
        if (FontSizeConfig.getInstance().isBigFontMode) {
            commonTitleLayout.setTitleTextSize(24f)
        }

        mAdapterXt = QjLifeDetailAdapter(supportFragmentManager, lifecycle)

        detailRecyclerView.initLayoutManager(this)
        detailRecyclerView.setAdapter(mAdapterXt)
        // A missing extra becomes an empty string, so livingCode and livingName are never null
        // after this point.
        livingCode = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        livingName = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        source = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Uses the intent's name as a provisional title; a successful load replaces it with the
        // name of the first item.
        if (!TextUtils.isEmpty(livingName)) {
            commonTitleLayout.setMiddleTitle(livingName)
        }

        // If no location is available, cityInfo stays null and getLifeIndexData sends no request.
        cityInfo = WeatherManager.getInstance().getLocation()

        initListener()

        getLifeIndexData()
    }

    override fun getLifeIndexDetailSuccess(data: LifeIndexDetailBean) {
        // Clears the old holders first, so an empty result leaves the adapter empty rather than
        // showing stale cards.
        mHolderList.clear()

        smart_refresh_layout?.finishRefresh(true)
        // The result is treated as a list here and below; the helper decides from it whether the
        // empty view is shown.
        EmptyStateHelper.getInstance().showEmptyIfNoData(data as List<Any>, jkStatusView)

        detailData = data

        // Weather, reminder and ad holders are added only for non-empty data, always in that
        // order, which fixes their row positions.
        if (!data.isNullOrEmpty()) {
            val weatherDetailBean = QjLifeDetailWeatherHolderBean(data)
            mHolderList.add(weatherDetailBean)

            val remindBean = QjLifeDetailRemindHolderBean(data)
            mHolderList.add(remindBean)

            val commItemADBean = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mHolderList.add(commItemADBean)
        }

        // Runs for empty data too, so the adapter is replaced with an empty list in that case.
        loadPageData()

        if (data.size > 0) {
            val lifeIndexDetailBean = data[0]
            commonTitleLayout.setMiddleTitle(lifeIndexDetailBean.name)
        }
    }

    override fun getLifeIndexDetailError() {
        smart_refresh_layout?.finishRefresh(false)

        // An error after an earlier success keeps the old content visible and shows no error view.
        if (detailData == null) {
            EmptyStateHelper.getInstance().setErrorState(true, jkStatusView)
        }
    }

    /**
     * 请求生活指数详情数据
     */
    private fun getLifeIndexData() {
        Logger.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Both the city area code and livingCode must be non-null before the presenter is asked;
        // otherwise the call does nothing and no loading or error state changes.
        val locationCode: String? = cityInfo?.areaCode
        locationCode?.let {
            livingCode?.let {
                mPresenter?.getLifeIndexDetailData(locationCode, livingCode ?: "")
            }
        }
    }

    /**
     * 初始化 监听器
     */
    private fun initListener() {
        Logger.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Shows the loading view until the first result or error replaces it.
        EmptyStateHelper.getInstance().setLoadingState(true, jkStatusView)
        EmptyStateHelper.getInstance().bindStatusView(
            this, jkStatusView,
            object : RetryClickListener {
                override fun clickEmptyRetry() {
                    getLifeIndexData()
                }

                override fun clickErrorRetry() {
                    getLifeIndexData()
                }
            })

        // The child-recycler provider is attached only if a current child exists when the
        // listeners are set up; a child that appears later is not picked up here.
        if (ChildRecyclerManager.getInstance()?.getCurrentChild() != null) {
            detailRecyclerView.setEnableListener(ChildRecyclerProvider())
        }
        // 监听滚动控件
        detailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Broadcasts each scroll state change so ad items can react to scrolling, for
                // example by pausing while the list moves.
                EventBus.getDefault().post(CommItemAdEvent(newState))
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns early when the RecyclerView has no layout manager yet.
                val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    ?: return
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns a negative value when no row is visible,
                // for example before the first layout.
                if (firstVisibleItemPosition < 0) {
                    return
                }

                //首个可见条目为资讯类型(3)时切换标题
                val viewType: Int? = mAdapterXt?.getItemViewType(firstVisibleItemPosition)
                // If the adapter is missing, viewType is null and the title is switched back to
                // normal.
                newsIsTitle(viewType != null && viewType == 3)
            }
        })
        // When the adapter reports true, the news holder is removed from the list and the adapter
        // is refreshed without the news card.
        mAdapterXt?.setSingleNewsRequestListener { isTrue ->
            if (isTrue) {
                //移除资讯卡片
                newsHolderBeanXt?.let { mHolderList.remove(it) }
                loadPageData()
            }
        }
        // Pull-down refresh only, with no load-more; this activity receives the refresh callback
        // through onRefresh.
        smart_refresh_layout!!.setEnableRefresh(true)
        smart_refresh_layout!!.setEnableLoadMore(false)
        smart_refresh_layout!!.setOnRefreshListener(this)
    }

    /**
     * Set by newsIsTitle from the scroll listener and read by dealFinish to choose between
     * scrolling to the top and finishing.
     */
    var isNewsTrue = false

    private fun newsIsTitle(isTrue: Boolean) {
        isNewsTrue = isTrue
        // The adapter's own news header is hidden while the title bar shows the news title, so the
        // title appears only once.
        mAdapterXt?.setShowNewsTitle(!isTrue)
        commonTitleLayout.switchNewsTitle(isTrue)
    }

    /**
     * Delivered on the main thread, because getLifeIndexData ends up updating views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: UpdateAdEvent) {
        if (isResume) {
            getLifeIndexData()
        }
    }

    /**
     * //数据处理
     */
    private fun loadPageData() {
        mAdapterXt?.replace(mHolderList)
    }

    var lastFlag: Boolean = false
    /**
     * Returns early when the flag has not changed. Because lastFlag starts as false, a first call
     * with false changes nothing.
     */
    fun updateTitleLocaltion(flag: Boolean) {
        if (lastFlag == flag) {
            return
        }

        lastFlag = flag

        // Throws if cityInfo is null, so this must only be called once a location has been
        // obtained.
        cityInfo!!.let {
            // Only a located city gets the pin icon: true selects the normal icon and false the
            // gray one; non-located cities have their icon cleared.
            if (it.locationCity) {
                val drawable: Drawable = if (flag) {
                    resources.getDrawable(R.mipmap.qj_life_icon_location)
                } else {
                    resources.getDrawable(R.mipmap.qj_life_icon_location_gray)
                }
                // setCompoundDrawables draws nothing without bounds, so the icon is sized to a 12
                // dp square here.
                drawable.setBounds(
                    0,
                    0,
                    DensityUtils.toPx(this, 12f),
                    DensityUtils.toPx(this, 12f)
                )

                commonTitleLayout.rightTv.setCompoundDrawables(
                    drawable, null, null,
                    null
                )
            } else {
                commonTitleLayout.rightTv.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * 设置透明度变化
     */
    private fun setTitleLayoutAlpha(scrolly: Int) {

        overallXScroll += scrolly
        if (overallXScroll < 0) {
            overallXScroll = 0
        }

        if (overallXScroll > 50) {
            updateTitleLocaltion(false)
            StatusBarUtil2.setStatusBarLightMode(this)
            commonTitleLayout.setTitleColor(R.color.color_black_a80)
                .setLeftColor(R.color.color_black_a80)
                .setRightTextColor(R.color.color_black_a60)

        } else {
            updateTitleLocaltion(true)
            StatusBarUtil2.clearStatusBarLightMode(this)
            commonTitleLayout.setTitleColor(R.color.public_color_transparent)
                .setLeftColor(R.color.white)
                .setRightTextColor(R.color.whitle_60)
        }
        //从透明变为显示
        val alpha = (overallXScroll / 1.0f / height * 255).toInt()
        if (overallXScroll < height) {
            commonTitleLayout.background.mutate().alpha = alpha
        } else {
            commonTitleLayout.background.mutate().alpha = 255
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so updateAd is not called on a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    private fun fullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = Color.TRANSPARENT
            } else {
                val att = activity.window.attributes
                att.flags = att.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                activity.window.attributes = att
            }
        }
    }

    private fun dealFinish() {
        // In news-title mode, back resets the scroll total and jumps to the first row; the next
        // scroll callback then switches the title back, and a second back finishes.
        if (isNewsTrue) {
            overallXScroll = 0
            detailRecyclerView.scrollToPosition(0)
        } else {
            finish()
        }
    }

    /**
     * 点击手机实体返回按钮
     */
    override fun onBackPressed() {
        // The hardware back button follows the same path as the title bar's back button.
        dealFinish()
    }
}
