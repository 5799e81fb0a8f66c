/*
 * Builds and drives a scrolling search-weather page: a fixed sequence of list items (ad slots, two
 * plain view-type items, a nearby block and a weather list) is rebuilt into dataList and handed to
 * one lazily created adapter. initData registers for events, sizes the status-bar placeholder,
 * attaches the adapter and fills the list. onResume marks the current items for refresh and
 * rebuilds the list once the ad config request answers, whether it succeeds or fails. Nearby data
 * arrives later through a surrounding-service listener and is written into the shared nearbyBean
 * before a redraw. isResume gates event-driven rebuilds so that only a resumed page rebuilds.
 */
package com.component.modifycity.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.common_sdk.event.UpdateAdEvent
import com.component.modifycity.adapters.QjSearchWeatherAdapter
import com.component.modifycity.bean.QjNearByItemBean
import com.component.modifycity.bean.QjWeatherListItemBean
import com.component.modifycity.databinding.QjFragmentSearchWeatherBinding
import com.component.modifycity.holders.QjSearchWeatherMyCityHolder
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate
import com.service.surrounding.QjSurroundingService
import com.service.surrounding.bean.QjSurroundingEntity
import com.pelnovo.tianqi.R

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AppComponent
import unnamed.AppPreferences
import unnamed.IPresenter
import unnamed.ConfigCallback
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.DrawerListener
import unnamed.ServiceLocator
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.WeatherManager
import unnamed.WeatherUtils
import unnamed.AdConfigCallback
import unnamed.getColorCompat
import unnamed.setDebouncedClickListener

class QjSearchWeatherFragment() : AppBaseFragment<IPresenter>(), View.OnClickListener {

    /**
     * Created on first access, which is in setRecyclerView during initData, so requireActivity
     * must succeed by then. Its callback stores the city holder and passes it the
     * leftDrawerListener current at that moment; a listener assigned later is not passed on by
     * this code.
     */
    private val mAdapter: QjSearchWeatherAdapter by lazy {
        val searchWeatherAdapter = QjSearchWeatherAdapter(
            requireActivity(),
            lifecycle,
            { myCityHolder1 ->
                myCityHolder = myCityHolder1
                myCityHolder1.leftDrawerListener = leftDrawerListener
            },
            false,
            this@QjSearchWeatherFragment
        )

        return@lazy searchWeatherAdapter
    }

    val settingTabDelegateImpl: SettingTabDelegate? by lazy {
        ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
    }
    /**
     * Null until the adapter hands over the holder, so the forwarding methods below do nothing
     * before then.
     */
    var myCityHolder: QjSearchWeatherMyCityHolder? = null
    var leftDrawerListener: DrawerListener? = null
    val dataList = ArrayList<CommItemBean>()
    /**
     * One instance is reused across every rebuild, so data written into it by initNearByData shows
     * in whichever list currently holds it.
     */
    var nearbyBean = QjNearByItemBean()

    private lateinit var binding: QjFragmentSearchWeatherBinding

    /**
     * Uses the weather text colour for the current sky condition and night flag when weather is
     * known, else the color_2c8fff resource when a context is attached, else 0.
     */
    private val backgroundResource: Int
        @SuppressLint("ResourceType")
        get() {
            val weatherInfo = WeatherManager.getInstance().getCurrentWeather()

            return weatherInfo?.run {
                WeatherUtils.getWeatherTextColor(context, weatherInfo.skycon, weatherInfo.isNight)
            } ?: mContext?.run {
                getColorCompat(R.color.color_2c8fff)
            } ?: 0
        }

    /**
     * 是否可见
     */
    var isResume = false

    override fun getLayoutId(): Int = 0

    override fun getBindView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = QjFragmentSearchWeatherBinding.inflate(inflater)
        return binding.root
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }


    @SuppressLint("ResourceType")
    override fun initData(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; updateAd receives events only while registered.
        EventBus.getDefault().register(this)
        setStatusBar()

        // Hands this fragment to the setting-tab service when one is registered; with none,
        // nothing happens.
        settingTabDelegateImpl?.setCurrentSearchWeatherFragment(this)
        // The adapter is attached before setListData so the first replace fills a list that is
        // already on screen.
        setRecyclerView()
        setListData()

        binding.weatherMainMine.setDebouncedClickListener { view ->
            Tracker.onClick(view)
            ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
        }

        binding.vSearch.setDebouncedClickListener { view ->
            Tracker.onClick(view)
            QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
        }
    }

    override fun getCurrentPageId(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun lazyFetchData() {


    }

    override fun initCurrentData(jumpType: Int) {

        // With no surrounding service registered, no nearby listener is set and only the
        // background is updated.
        val service = ServiceLocator.getInstance().getService(QjSurroundingService::class.java)

        service?.run {
            val areaCode = AppPreferences.getInstance().name
            // The listener is keyed by the name stored in preferences, and each delivery goes to
            // initNearByData.
            this.setSurroundingListener(areaCode) {
                this@QjSearchWeatherFragment.initNearByData(it)

            }
        }



        // The colour is read once here; it changes only when initCurrentData runs again.
        binding.vRoot.setBackgroundColor(backgroundResource)


    }

    private fun initNearByData(it: List<QjSurroundingEntity>?) {
        // Null or empty results keep whatever nearby data is already shown.
        if (it == null || it.size == 0) return
        if (mAdapter == null) return

        // Mutates the shared bean in place and redraws the whole list instead of rebuilding
        // dataList.
        nearbyBean.data = it

        mAdapter.notifyDataSetChanged()

    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Cleared here so that updateAd ignores ad events while the page is paused.
        isResume = false
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        QjPageId.instance.pageId = getCurrentPageId()
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Flags every item currently in the list before the config requests go out.
        for (commItemBean in dataList) {
            commItemBean.refresh = true
        }
        // Both outcomes of this fetch are ignored.
        ConfigManager2.getInstance().fetchConfig(mContext, object : ConfigCallback {
            override fun onConfigSuccess() {

            }

            override fun onConfigFailed(code: Int) {

            }
        })

        // Success and failure both rebuild the list, so the page is rebuilt whether or not the ad
        // config loads.
        ConfigRequester.getInstance().requestConfig(mContext, "", object : AdConfigCallback {
            override fun onSuccess() {
                setListData()
            }

            override fun onFailed(code: Int, msg: String) {
                setListData()
            }
        })

    }


    override fun onStatisticResume(pageId: String, pageTitle: String) {
        val qjMainTabItem = QjMainTabItem.SEARCH_WEATHER_TAB
        qjMainTabItem.pageId = pageId
        qjMainTabItem.elementContent = pageTitle
        QjStatisticHelper.tabClick(qjMainTabItem)
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        // Only the add-more view is handled; other clicks are only tracked.
        if (v.id == R.id.rlAddMore) {

            // Position of the item with view type 2
            val index: Int = dataList.indexOfFirst { it.viewType == 2 }

            // When no type-2 item exists the index is -1, and nothing is logged or scrolled.
            if (index >= 0) {
                QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                binding.recyclerView.smoothScrollToPosition(index)
            }

        }
    }


    /**
     * 设置列表
     */
    private fun setListData() {
        // Rebuilds in a fixed order of nine entries: ad, type-1 item, ad, type-2 item, ad, nearby,
        // ad, weather list, ad. The type-2 item therefore sits at index 3, where the add-more
        // click scrolls.
        dataList.clear()


        val area = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dataList.add(CommItemADBean(area, CommItemADBean.TYPE_YYW_SEVEN))

        dataList.add(object : CommItemBean() {
            override fun getViewType(): Int {
                return 1
            }
        })

        dataList.add(
            CommItemADBean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                CommItemADBean.TYPE_AD_TEN
            )
        )



        dataList.add(object : CommItemBean() {
            override fun getViewType(): Int {
                return 2
            }
        })

        dataList.add(CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_ELEVEN))

        // Filled synchronously from the service's list for the stored name; null when no service
        // is registered.
        nearbyBean.data = (
            ServiceLocator.getInstance().getService(
                (QjSurroundingService::class.java
                )
            )?.getSurroundingList(
                AppPreferences.getInstance().name
            )
        )
        dataList.add(nearbyBean)

        dataList.add(CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_TWELVE))

        dataList.add(QjWeatherListItemBean())

        dataList.add(CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_THIRTEEN))


        // The same dataList instance is passed on every rebuild.
        mAdapter.replace(dataList)
    }

    private fun setRecyclerView() {
        binding.recyclerView.initLayoutManager(context)

        binding.recyclerView.adapter = mAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only scroll state changes are forwarded, and only when a main callback is set.
                mMainCallback?.scrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    fun updateAttentionCityUI(attentionCityEntityList: MutableList<AttentionCityEntity>) {
        myCityHolder?.updateAttentionCityUI(attentionCityEntityList)
    }

    fun refreshTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        myCityHolder?.refreshTodayWeather(areaCode, editUpDateEntity)
    }

    fun locationSuccessUpdate() {
        myCityHolder?.locationSuccessUpdate()
    }

    private fun setStatusBar() {
        //自己定位顶部的padding值
        val layoutParams = binding.weatherPlaceholderLeft.layoutParams
        // The placeholder takes the status bar height so the content below starts under the status
        // bar.
        layoutParams.height = StatusBarUtil2.getStatusBarHeight(context)
        binding.weatherPlaceholderLeft.layoutParams = layoutParams
    }

    override fun setupView(rootView: View?) {

    }

    /**
     * Runs on the main thread; while the page is not resumed the event is dropped, and the next
     * onResume rebuilds the list anyway.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: UpdateAdEvent) {
        if (isResume) {
            setListData()
        }
    }

    override fun setData(data: Any?) {

    }
}
