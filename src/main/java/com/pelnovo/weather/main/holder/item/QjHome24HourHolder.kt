/*
 * Binds the home-screen card that shows today's and tomorrow's weather summary above a horizontal
 * list of upcoming hours, with a rewarded ad gating the full list. bindData runs the setup in a
 * fixed order: it sizes the ad and red packet areas, creates the recycler view and adapter, sets
 * the button state, fills the two-day summary and the hourly lists, and then wires click
 * listeners. While PreAdDialogManager.shouldShowAd() is false, only a short slice of hours is
 * shown, and drags or taps start an ad through toLoadAd. Its callbacks swap in the full list and
 * then either scroll right or open the detail screen, depending on isNeedScrollRight. Shared state
 * lives in fields, and EventBus subscribers and the fragment's ON_RESUME also update it.
 */
package com.pelnovo.weather.main.holder.item

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.event.TsHotStartEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createGridLayoutManager
import com.component.statistic.helper.QjRedPacketStatisticHelper
import com.component.statistic.helper.QjStatisticHelper
import com.service.redpacket.QjRedPacketService
import com.service.user.QjUserService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.databinding.QjLayoutItemHome24Binding
import com.pelnovo.weather.main.adapter.QJJHome24HourAdapter
import com.pelnovo.weather.main.adapter.QjHomeRedpacketAdapter
import com.pelnovo.weather.main.bean.QjHourBean
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean
import com.pelnovo.weather.main.event.QjHour24VideoFinishEvent
import com.pelnovo.weather.main.event.QjShow24HourEvent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AppConfig
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.ClickGuard
import unnamed.CodecUtils
import unnamed.DateUtils6
import unnamed.DateUtils7
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.PositionSelectCallback
import unnamed.PreAdDialogManager
import unnamed.RapidCallGuard
import unnamed.RedPacketApi
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.VideoCardCallback
import unnamed.WeatherIconUtil

/**
 * Observes the fragment lifecycle only after bindData adds it, and receives EventBus events from
 * construction on.
 */
class QjHome24HourHolder(
    private val itemBinding: QjLayoutItemHome24Binding,
    val fragment: Fragment,
    private val mFragmentCallback: VideoCardCallback
) : CommItemHolder<QjHours72ItemBean>(itemBinding.root, fragment),
    LifecycleObserver {

    //是否是冷启动  true:冷启动  false:热启动
    var isColdOrHot = true

    //是否已解锁
    var isUnmock: Boolean = false

    /**
     * Set when an ad is started from a drag or the right arrow; the callbacks in toLoadAd read it
     * to scroll right instead of opening the detail screen.
     */
    private var isNeedScrollRight: Boolean = false

    /**
     * Created in initRecyclerView and null before that, so setData calls made through ?.
     * beforehand do nothing.
     */
    private var adapter: QJJHome24HourAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Index within allList of the first hour dated tomorrow, or -1 if none has been found;
     * onScrolled uses it to pick the header image.
     */
    var indexOfTomorrowFirstHour = -1
    /**
     * Up to five hours after the matched hour, shown while locked; a subList view of the list
     * built in initHours.
     */
    var partList: MutableList<QjHourBean>? = null
    /**
     * Every hour after the matched hour through the end of tomorrow, shown once unlocked; also a
     * subList view of the same list.
     */
    var allList: MutableList<QjHourBean>? = null
    /**
     * First and last visible adapter positions from the latest onScrolled call; the arrow buttons
     * and ad callbacks compute scroll targets from them. Both are 0 until the first scroll.
     */
    var firstPosition = 0
    var lastPosition = 0

    /**
     * Registering lets onTsHotStartEvent and onVideoFinish receive events, including the
     * QjHour24VideoFinishEvent that this holder posts itself from toLoadAd.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun bindData(bean: QjHours72ItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        // Everything below runs only when both the two-day list and the 72-hour data are
        // non-empty; otherwise the views keep what an earlier bind left.
        if (bean?.day2List != null && !bean?.day2List.isNullOrEmpty() && bean.hour72Data != null && !bean.hour72Data.isNullOrEmpty()
        ) {
            /*
            * 广告比例 346*98
            * */
            itemBinding.home24hourAdContainer.layoutParams.height =
                (DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 29F)) * 98 / 346

            // Both containers get the same height from integer math: (screen width − 29dp) × 98 /
            // 346. For example, a 1080px screen at density 3 gives (1080 − 87) × 98 / 346 = 281px.
            itemBinding.homeRedPacket.layoutParams.height =
                (DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 29F)) * 98 / 346

            // When enabled, the red packet request runs from onResume; adding the observer while
            // the fragment is already resumed delivers ON_RESUME right away. Otherwise the red
            // packet view is hidden and loadYyw fills the ad container.
            if (AppConfig.isAohbEnabled()) {
                fragment.lifecycle.addObserver(this)
                QjRedPacketStatisticHelper.redPacketIconShow(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } else {
                itemBinding.homeRedPacket.visibility = View.GONE
                loadYyw()
            }
            // Order matters: initRecyclerView creates the adapter that initHours fills, and
            // initButton sets isUnmock before any click listener reads it.
            initRecyclerView()
            initButton()
            initTwoDays(bean)
            initHours(bean)
            initListener()
        }
    }

    /**
     * Walks hour72Data in order and stops at the first entry dated neither today nor tomorrow, so
     * it relies on chronological data. If the first entry is neither day, the result is empty. For
     * example, 72 hours starting at 09:00 today yield 39 entries: 15 for today and 24 for
     * tomorrow.
     */
    private fun getTwoDayHourData(bean: QjHours72ItemBean): MutableList<QjHourBean> {

        val list = ArrayList<QjHourBean>()
        bean.hour72Data.forEach {
            // A null date is parsed as an empty string.
            val date = DateUtils7.parseDate(it.date ?: "")
            if (DateUtils6.isToday(date) || DateUtils6.isTomorrow(date)) {
                val hourBean = QjHourBean()
                hourBean.hoursEntity = it
                list.add(hourBean)
            } else {
                // This is a non-local return from the inline forEach, so it ends the whole
                // function rather than just this iteration.
                return list
            }
        }
        return list
    }

    /**
     * Requests one ad for the fragment's activity through the service from ServiceLocator; the
     * listener fills or hides home24hourAdContainer and reports statistics.
     */
    private fun loadYyw() {
        val osAdService = ServiceLocator.getInstance().getService(OsAdLibService::class.java)
        val requestParams = OsAdRequestParams()
        requestParams.activity = mFragment.requireActivity()
        requestParams.adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        osAdService.loadAd(requestParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                Logger.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Only a non-null ad view replaces the container's contents, and removeAllViews
                // keeps a rebind from stacking views.
                model?.adView?.let { view ->
                    if (model.isYywType(3)) {
                        QjStatisticHelper.threeDEntryShow(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    }
                    QjStatisticHelper.homeOperationShow(model.yywType.toString())
                    itemBinding.home24hourAdContainer.removeAllViews()
                    itemBinding.home24hourAdContainer.addView(view)
                    itemBinding.home24hourAdContainer.visibility = View.VISIBLE
                }
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
                Logger.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }


            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                Logger.debug(
                    TAG,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + errorCode + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + errorMsg
                )
                // INVISIBLE, unlike GONE, keeps the container's computed height in the layout.
                itemBinding.home24hourAdContainer.visibility = View.INVISIBLE
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                Logger.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                model?.let {
                    if (it.isYywType(3)) {
                        QjStatisticHelper.threeDBannerEntryClick(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    }
                    QjStatisticHelper.homeOperationClick(it.yywType.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                Logger.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Closing hides the container the same way an error does, then reports through the
                // same helpers that onAdClicked uses.
                itemBinding.home24hourAdContainer.visibility = View.INVISIBLE
                model?.let {
                    if (it.isYywType(3)) {
                        QjStatisticHelper.threeDBannerEntryClick(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    }
                    QjStatisticHelper.homeOperationClick(it.yywType.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

        })
    }

    /**
     * Shows the "more" icon when unlocked and the video icon when locked; the label text follows
     * the same choice.
     */
    private fun setButtonView(isUnmock: Boolean) {
        if (isUnmock) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_more)
            itemBinding.tv24hoursMore.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_video)
            itemBinding.tv24hoursMore.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun initButton() {
        // shouldShowAd() returning true counts as unlocked here, which matches initHours showing
        // the full list in that case.
        isUnmock = PreAdDialogManager.shouldShowAd()
        setButtonView(isUnmock)
    }

    /**
     * Needs at least two entries: index 0 fills the today views and index 1 the tomorrow views.
     * Day icons pass true and night icons false to getWeatherBackground. Any exception is printed,
     * and the views not yet set keep their old content.
     */
    private fun initTwoDays(bean: QjHours72ItemBean) {
        try {
            if (bean.day2List.size < 2)
                return
            bean.day2List.get(0)?.let { it ->
                itemBinding.homeHourTodayTemp.text = it.tempScopeValue

                itemBinding.homeHourTodayDayDesc.text = WeatherIconUtil.getWeatherLabel(it.skycon?.day)
                itemBinding.homeHourTodayNightDesc.text =
                    WeatherIconUtil.getWeatherLabel(it.skycon?.night)

                itemBinding.homeHourTodayDayIcon.setImageDrawable(
                    WeatherIconUtil.getWeatherBackground(mContext, it.skycon?.day, true)
                )
                itemBinding.homeHourTodayNightIcon.setImageDrawable(
                    WeatherIconUtil.getWeatherBackground(mContext, it.skycon?.night, false)
                )
            }

            bean.day2List.get(1)?.let { it ->
                itemBinding.homeHourTomorrowTemp.text = it.tempScopeValue

                itemBinding.homeHourTomorrowDayDesc.text = WeatherIconUtil.getWeatherLabel(it.skycon?.day)
                itemBinding.homeHourTomorrowNightDesc.text =
                    WeatherIconUtil.getWeatherLabel(it.skycon?.night)

                itemBinding.homeHourTomorrowDayIcon.setImageDrawable(
                    WeatherIconUtil.getWeatherBackground(mContext, it.skycon?.day, true)
                )

                itemBinding.homeHourTomorrowNightIcon.setImageDrawable(
                    WeatherIconUtil.getWeatherBackground(mContext, it.skycon?.night, false)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initHours(bean: QjHours72ItemBean) {
        try {
            val twoDayHourData = getTwoDayHourData(bean)
            // With no hours for today or tomorrow, the hourly area is swapped for bottomLayout and
            // no list data is set.
            if (twoDayHourData.isEmpty()) {
                itemBinding.hoursLayout.visibility = View.GONE
                itemBinding.bottomLayout.visibility = View.VISIBLE
                return
            }
            itemBinding.hoursLayout.visibility = View.VISIBLE
            itemBinding.bottomLayout.visibility = View.GONE

            //选中与指定时刻相同的小时，列表从其后一小时开始
            var currentIndex = -1
            // Only the first hour whose time matches is marked selected, and both lists below
            // start one hour after it.
            for (index in twoDayHourData.indices) {
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == twoDayHourData[index].hoursEntity.time) {
                    twoDayHourData[index].isSelect = true
                    currentIndex = index
                    break
                }
            }
            // With no match, currentIndex stays -1 and falls back to 0, so the lists then start at
            // the second hour.
            if (currentIndex >= twoDayHourData.size || currentIndex < 0) {
                currentIndex = 0
            }
            // Example: with 39 hours and a match at index 4, partEnd is 10, partList covers
            // indices 5..9 (five hours) and allList covers 5..38. With a match at 36, partEnd is
            // 42, which exceeds 39, so partList covers 37..38.
            val partEnd = currentIndex + 6
            partList = if (partEnd <= twoDayHourData.size) {
                twoDayHourData.subList(currentIndex + 1, partEnd)
            } else {
                twoDayHourData.subList(currentIndex + 1, twoDayHourData.size)
            }
            allList = twoDayHourData.subList(currentIndex + 1, twoDayHourData.size)

            // Unlocked shows every remaining hour; locked shows the short slice until an ad
            // finishes.
            if (PreAdDialogManager.shouldShowAd()) {
                adapter?.setData(allList!!)
            } else {
                adapter?.setData(partList!!)
            }

            //记录明天第一个小时的位置
            allList?.let { list ->
                for (index in list.indices) {
                    // The index counts within allList, matching adapter positions once allList is
                    // shown. The return exits initHours at the first match; with no tomorrow hour,
                    // indexOfTomorrowFirstHour keeps its previous value.
                    if (DateUtils6.isTomorrow(DateUtils7.parseDate(list[index].hoursEntity.date ?: ""))) {
                        indexOfTomorrowFirstHour = index
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the adapter, its selection callback, a horizontal layout manager and the scroll
     * listener. This must run before initHours.
     */
    private fun initRecyclerView() {

        adapter = QJJHome24HourAdapter(lifecycle)


        adapter?.setCallback(object : PositionSelectCallback {
            override fun onPositionSelected(position: Int) {
                // Marks only the tapped position as selected, clears every other hour, then
                // redraws the whole list.
                val data = adapter!!.data
                for (index in data.indices) {
                    val itemData = data[index]
                    if (itemData is QjHourBean) {
                        itemData.isSelect = index == position
                    }
                }

                adapter?.notifyDataSetChanged()
            }
        })

        linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager?.orientation = RecyclerView.HORIZONTAL

        itemBinding.homeHourRecyclerview.adapter = adapter
        itemBinding.homeHourRecyclerview.layoutManager = linearLayoutManager

        itemBinding.homeHourRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While locked, starting a drag starts the ad instead; ClickGuard filters drags
                // that come too quickly after the previous one.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!PreAdDialogManager.shouldShowAd()) {
                        //需要播放视频
                        if (ClickGuard.isFastClick()) {
                            return
                        }
                        toLoadAd()
                        isNeedScrollRight = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                linearLayoutManager?.let {
                    firstPosition = it.findFirstVisibleItemPosition()
                    lastPosition = it.findLastVisibleItemPosition()

                    // The left arrow appears only from first position 3 onward, so the
                    // firstPosition − 3 target in its click is never negative.
                    if (firstPosition < 3) {
                        itemBinding.homeHourGotoLeft.visibility = View.GONE
                    } else {
                        itemBinding.homeHourGotoLeft.visibility = View.VISIBLE
                    }
                    allList?.let { list ->
                        if (lastPosition + 3 < list.size) {
                            itemBinding.homeHourGotoRight.visibility = View.VISIBLE
                        } else {
                            itemBinding.homeHourGotoRight.visibility = View.GONE
                        }
                    }
                    // Example: if tomorrow starts at index 10, first positions up to 7 show the
                    // first header image and 8 onward the second. With an index of -1 the
                    // threshold is -3, so the second image shows.
                    if (firstPosition < indexOfTomorrowFirstHour - 2) {
                        itemBinding.homeHourTwoTop.setBackgroundResource(R.mipmap.qj_icon_home_hour_top)
                    } else {
                        itemBinding.homeHourTwoTop.setBackgroundResource(R.mipmap.qj_icon_home_hour_top1)
                    }
                }
            }

        })

        PreAdDialogManager.shouldShowAd()
    }

    private fun initListener() {
        itemBinding.homeHourMoreLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            // Unlocked opens the detail screen directly; locked starts the ad, and its callbacks
            // open the screen afterward.
            if (isUnmock) {
                QjStatisticHelper.hour24Click(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                gotoDetail24Hour()
            } else {
                //触发播放广告逻辑
                QjStatisticHelper.hour24Click(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                toLoadAd()
            }
        }

        itemBinding.homeHourVoiceLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Passes the saved location name from AppPreferences to the fragment's callback.
            mFragmentCallback.onTextAction(AppPreferences.getInstance().name,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            QjStatisticHelper.hour24Click(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        itemBinding.homeHourGotoLeft.setOnClickListener {
            itemBinding.homeHourRecyclerview.smoothScrollToPosition(firstPosition - 3)
        }

        itemBinding.homeHourGotoRight.setOnClickListener {
            // Locked: start the ad and remember to scroll right afterward. Unlocked: scroll three
            // items past the last visible one.
            if (!PreAdDialogManager.shouldShowAd()) {
                //需要播放视频
                toLoadAd()
                isNeedScrollRight = true
            } else {
                itemBinding.homeHourRecyclerview.smoothScrollToPosition(lastPosition + 3)
            }
        }

        // Opens the daily detail screen for the saved location with today's date; the tomorrow
        // handler below does the same with tomorrow's date.
        itemBinding.homeHourTodayLayout.setOnClickListener {
            AppNavigator.launchEverydayDetail(
                context, AppPreferences.getInstance().name,
                AppPreferences.getInstance().address, CodecUtils.getTodayDate()
            )
            QjStatisticHelper.homeClick("",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        itemBinding.homeHourTomorrowLayout.setOnClickListener {
            AppNavigator.launchEverydayDetail(
                context, AppPreferences.getInstance().name,
                AppPreferences.getInstance().address, CodecUtils.getTomorrowDate()
            )
            QjStatisticHelper.homeClick("",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Only onAdError and onAdClose act. Both call allList!!, so initHours must have built the list
     * first.
     */
    private fun toLoadAd() {
        PreAdDialogManager.getInstance().start3(mFragment.activity,
            object : AdListener {
                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {

                    // On error, a requested scroll still reveals the full list. Otherwise the
                    // detail screen opens and QjShow24HourEvent is posted 1000 ms later. This path
                    // posts no QjHour24VideoFinishEvent, so isUnmock is left unchanged.
                    if (isNeedScrollRight) {
                        adapter?.setData(allList!!)
                        //更新数据列表
                        itemBinding.homeHourRecyclerview.smoothScrollToPosition(lastPosition + 3)
                    } else {
                        //打开新页面
                        gotoDetail24Hour()
                        QjMainApp.runOnMainThreadDelayed({
                            EventBus.getDefault().post(QjShow24HourEvent())
                        }, 1000)
                    }
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                }

                // A close shows the full list and posts QjHour24VideoFinishEvent, which
                // onVideoFinish in this same holder receives to mark the card unlocked; it then
                // scrolls right or opens the detail screen.
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    //视频播放完成
                    adapter?.setData(allList!!)
                    //通知视频播放完成
                    EventBus.getDefault().post(QjHour24VideoFinishEvent())

                    if (isNeedScrollRight) {
                        itemBinding.homeHourRecyclerview.smoothScrollToPosition(lastPosition + 3)
                    } else {
                        gotoDetail24Hour()
                    }
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                }
            }
        )
    }


    /**
     * Opens the daily detail screen for today's date at the saved location; both the unlocked tap
     * and the ad callbacks use it.
     */
    private fun gotoDetail24Hour() {
        AppNavigator.launchEverydayDetail(
            context, AppPreferences.getInstance().name,
            AppPreferences.getInstance().address, CodecUtils.getTodayDate()
        )
    }

    /**
     * Runs on every fragment resume once bindData has added this holder as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A null result hides the red packet view. Otherwise it shows receiveInfo in a grid from
        // createGridLayoutManager(5, 1) and rebinds the click listener with this result.
        RedPacketApi.requestRedPacket { packetEntity ->
            if (packetEntity != null) {
                itemBinding.recyclerView.createGridLayoutManager(5, 1)
                val homeRedpacketAdapter = QjHomeRedpacketAdapter()
                itemBinding.recyclerView.adapter = homeRedpacketAdapter
                homeRedpacketAdapter.setNewData(packetEntity.receiveInfo)
                itemBinding.vHomeRedPacket.setOnClickListener {
                    if (RapidCallGuard.isRapidCall()) {
                        return@setOnClickListener
                    }
                    // The first click after a cold start on an unpaid packet calls setVipVisible;
                    // later clicks, or a paid packet, open the red packet service. isColdOrHot
                    // turns false after each click that passes the guard, and onTsHotStartEvent
                    // sets it back to true.
                    if (isColdOrHot && !packetEntity.hasPaid()) {
                        ServiceLocator.getInstance().getService(QjUserService::class.java)?.setVipVisible(context, false)
                    } else {
                        ServiceLocator.getInstance().getService(QjRedPacketService::class.java)
                            ?.openRedPacket(context, StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()))
                    }
                    isColdOrHot = false
                    QjRedPacketStatisticHelper.redPacketIconClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                itemBinding.homeRedPacket.visibility = View.VISIBLE
            } else {
                itemBinding.homeRedPacket.visibility = View.GONE
            }
        }
    }

    /**
     * 热启动页面刷新，重置为冷启动
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onTsHotStartEvent(event: TsHotStartEvent) {
        isColdOrHot = true
    }

    /**
     * Also reached from this holder's own post in onAdClose. It marks the card unlocked and
     * switches the button to the "more" state, but leaves the list data unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onVideoFinish(hour24VideoFinishEvent: QjHour24VideoFinishEvent) {
        isUnmock = true
        setButtonView(true)
    }
}
