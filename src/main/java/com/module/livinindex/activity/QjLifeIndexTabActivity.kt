/*
 * Shows a screen of life-index sections, each with a tab in a top indicator, above a vertical list
 * of sections. initData requests data from the presenter for the current location, and
 * getLifeIndexDataSuccess fills two parallel lists, indicatorList for tab titles and holderList
 * for list items, with the same index for each section. It then builds the indicator and hands the
 * items to the adapter. The tabs and the list stay in sync both ways: clicking tab i scrolls item
 * i to the top, and scrolling moves the indicator to the tab of the last visible section holder.
 */
package com.module.livinindex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CommItemBean
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.jess.arms.base.BaseActivity
import com.module.livinindex.adapter.QjLifeIndexAdapter
import com.module.livinindex.bean.LifeIndexRootBean
import com.module.livinindex.bean.QjLifeTabViewHolderBean
import com.module.livinindex.holder.QjLifeIndexTabHolder
import com.module.livinindex.presenter.QjLifeIndexTabPresenter
import com.module.livinindex.wight.QjLifeIndexIndicatorTitleView
import com.pelnovo.tianqi.R
import kotlinx.android.synthetic.main.qj_activity_life_index_tab.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.ActivityComponentBuilder
import unnamed.ActivityViewBinder
import unnamed.AppComponent
import unnamed.DensityUtils
import unnamed.RetryClickListener
import unnamed.EmptyStateHelper
import unnamed.LifeIndexTabConverter
import unnamed.LifeIndexTabView
import unnamed.MagicIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.UiHelper
import unnamed.WeatherManager

class QjLifeIndexTabActivity : BaseBusinessPresenterActivity<QjLifeIndexTabPresenter>(),
    LifeIndexTabView {

    /**
     * Created in initData; stays null until then, so callers use safe calls.
     */
    var mAdapterXt: QjLifeIndexAdapter? = null
    /**
     * Tab titles, kept index-aligned with holderList; both are appended in the same loop, so tab i
     * and list item i always describe the same section.
     */
    var indicatorList: MutableList<String> = arrayListOf()
    var holderList: MutableList<CommItemBean> = arrayListOf()
    /**
     * Index the indicator currently shows; changeTab compares against it so onPageSelected is not
     * repeated for the same tab on every scroll event.
     */
    var lastSelectedIndex = 0

    override fun getBindingView(savedInstanceState: Bundle?): View =
        ActivityViewBinder.bind(this, savedInstanceState)

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the dependency component with this activity as the view side of the module, then
        // injects into this activity's fields.
        ActivityComponentBuilder
            .builder()
            .appComponent(appComponent)
            .module(LifeIndexTabConverter(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Returns the layout resource used for this screen.
        return R.layout.qj_activity_life_index_tab
    }

    override fun initData(savedInstanceState: Bundle?) {
        commonTitleLayout.setTitleText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setTitleStyle(CommonTitleLayout.TitleStyle.DEFAULT)
            .setBackgroundColorRes(R.color.public_color_transparent)
            .setSpecialLeftFinish {
                QjStatisticHelper.backClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                finish()
            }
        // Pads the title bar by the status bar height so the transparent title does not sit under
        // the status bar.
        StatusBarUtil2.setTranslucentPadding(this, 0, commonTitleLayout)
        StatusBarUtil2.setStatusBarLightMode(this)
        mAdapterXt = QjLifeIndexAdapter(lifecycle)
        parentRecyclerView.initLayoutManager(this)
        parentRecyclerView.adapter = mAdapterXt
        // The request is only made when a location and its areaCode both exist; otherwise nothing
        // is requested here. Missing latitude or longitude is sent as an empty string rather than
        // blocking the call.
        WeatherManager.getInstance().getLocation()?.run {
            areaCode?.let { areaCode ->
                mPresenter?.getLifeIndexData(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), areaCode,
                    this.latitude ?: "", this.longitude ?: ""
                )
            }
        }

        initListener()
        initScrollListener()
    }

    private fun initListener() {
        val emptyStateCallback = EmptyRetryListener(this)
        // Puts the status view into its loading state while the request started above is pending;
        // the retry callback is bound so empty or error states can request again.
        EmptyStateHelper.getInstance().setLoadingState(true, jkStatusView)
        EmptyStateHelper.getInstance().bindStatusView(this, jkStatusView, emptyStateCallback)
    }

    private fun initScrollListener() {
        parentRecyclerView.addOnScrollListener(ScrollListener(this))
    }

    override fun getLifeIndexDataSuccess(rootIndexData: LifeIndexRootBean) {
        val livingBeanList = rootIndexData.living
        // Lets the helper switch to the empty state when the list is null or empty; the early
        // return then skips building tabs.
        EmptyStateHelper.getInstance().showEmptyIfNoData(livingBeanList, jkStatusView)
        if (livingBeanList.isNullOrEmpty()) return
        // Each section adds one title and one holder bean, which keeps the two lists the same
        // length and order.
        for (element in livingBeanList) {
            indicatorList.add(element.livingType)
            holderList.add(QjLifeTabViewHolderBean(element))
        }
        loadRefreshData()
    }

    private fun initIndicator() {
        val magicIndicatorHelper = MagicIndicatorHelper()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = IndicatorAdapter(this, magicIndicatorHelper)
        // With fewer than 5 tabs the navigator uses adjust mode so titles share the full width.
        // For example, 4 tabs are spread out, while 6 tabs keep their natural widths.
        commonNavigator.isAdjustMode = holderList.size < 5
        life_indicator.navigator = commonNavigator
        // The helper drives the indicator's selection, so tab clicks go through it.
        magicIndicatorHelper.attach(life_indicator)
    }

    private fun loadRefreshData() {
        // The indicator is built before the adapter is filled so its count reads the just-filled
        // indicatorList.
        initIndicator()
        mAdapterXt?.replace(holderList)
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        UiHelper.showMessage(message)
    }

    override fun launchActivity(intent: Intent) {
        UiHelper.startActivity(intent)
    }

    /**
     * RecyclerView的滑动监听
     */
    private class ScrollListener(private val activity: QjLifeIndexTabActivity) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Returns quietly if the list has no linear layout manager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
            // Uses the last visible item rather than the first, so the tab follows the section
            // coming into view from below.
            val position = layoutManager.findLastVisibleItemPosition()
            recyclerView.findViewHolderForAdapterPosition(position)?.run {
                if (this is QjLifeIndexTabHolder) {
                    // While the list can still scroll up, the tab follows that holder's current
                    // tab name. At the very top it resets to tab 0 and records that index so a
                    // later changeTab to 0 is skipped.
                    if (activity.parentRecyclerView.canScrollVertically(-1)) {
                        activity.changeTab(this.currentTabName())
                    } else {
                        activity.life_indicator.onPageSelected(0)
                        activity.lastSelectedIndex = 0
                    }
                }
            }
        }
    }

    /**
     * 指示器
     */
    private class IndicatorAdapter(
        private val activity: QjLifeIndexTabActivity,
        private val helper: MagicIndicatorHelper
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return activity.indicatorList.size
        }

        /**
         * Draws a fixed 13dp wide line with 3dp rounded corners under the selected title.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = DensityUtils.toPx(activity, 13f).toFloat()
            indicator.setColors(ContextCompat.getColor(context, R.color.color_FF2A81FF))
            indicator.roundRadius = DensityUtils.toPx(activity, 3f).toFloat()
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            Log.d(
                BaseActivity.TAG,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
            )
            // A title with an empty string gets no colors, text or click listener, so it shows
            // nothing and cannot be tapped.
            val titleView = QjLifeIndexIndicatorTitleView(context, activity.indicatorList)
            if (!TextUtils.isEmpty(activity.indicatorList[index])) {
                titleView.normalColor = ContextCompat.getColor(context, R.color.color_black_a60)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.color_black_a80)
                titleView.text = activity.indicatorList[index]
                titleView.setOnClickListener {
                    Tracker.onClick(it)
                    helper.selectTab(index)
                    // Scrolls item index to the top edge of the list. This works because list
                    // positions match tab indices, and it throws if the list has no layout
                    // manager.
                    val layoutManager = activity
                        .findViewById<ParentRecyclerView>(R.id.parentRecyclerView).layoutManager
                        ?: throw  NullPointerException(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                }
            }
            return titleView
        }

        override fun getTitleWeight(context: Context, index: Int): Float {
            // Uses the base adapter's weight unchanged.
            val weight = super.getTitleWeight(context, index)
            return weight
        }
    }

    private fun changeTab(tabName: String) {
        // indexOf gives -1 for an unknown name, which the guard rejects. For example, with tabs
        // [A, B, C] and lastSelectedIndex 0, tab name C gives index 2, so tab 2 is selected and
        // stored. A later C is then ignored.
        val index = indicatorList.indexOf(tabName)
        if (index < 0 || index >= indicatorList.size || index == lastSelectedIndex) {
            return
        }
        Log.d(
            BaseActivity.TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        lastSelectedIndex = index
        life_indicator.onPageSelected(index)
    }

    /**
     * 空状态，故障重试
     */
    private class EmptyRetryListener(
        private val activity: QjLifeIndexTabActivity
    ) : RetryClickListener {
        /**
         * Both retry paths repeat the same location-based request made in initData, under the same
         * areaCode condition.
         */
        override fun clickEmptyRetry() {
            WeatherManager.getInstance().getLocation()?.run {
                areaCode?.let { areaCode ->
                    activity.mPresenter?.getLifeIndexData(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        areaCode,
                        this.latitude ?: "", this.longitude ?: ""
                    )
                }
            }
        }

        override fun clickErrorRetry() {
            WeatherManager.getInstance().getLocation()?.run {
                areaCode?.let { areaCode ->
                    activity.mPresenter?.getLifeIndexData(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        areaCode,
                        this.latitude ?: "", this.longitude ?: ""
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts page statistics and sets the current page id each time the screen becomes
        // visible; onPause ends the page statistics.
        QjStatistic.onViewPageStart(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        QjPageId.instance.pageId = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onPause() {
        super.onPause()
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
    }
}
