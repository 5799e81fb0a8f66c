/*
 * Shows a home-screen card with the coming days' weather, either as a short list or as a chart,
 * and a 45-day entry that may first play an ad. bindData drives the setup: resetData trims the
 * forecast to start at today, initView builds the list, restores the list or chart choice and
 * requests a video ad, and initListener wires the buttons. The isListChecked flag is shared by the
 * switch handler, initView and the HomeDay45AdClickEvent subscriber, so all three show the same
 * mode. Ad results come back through callbacks that change view visibility and the chart's ad
 * state.
 */
package com.pelnovo.weather.main.holder.item

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.HomeDay45AdClickEvent
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.event.HomeVideoGuideEvent
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.base.QjStatistic
import com.component.statistic.bean.QjEventBean
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.service.fortyfive.FortyFiveDaysService
import com.service.video.QjVideoService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjItemHome45dayWeatherBinding
import com.pelnovo.weather.main.adapter.QjVideo45DayAdapter
import com.pelnovo.weather.main.bean.QjDayBean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.AdListener
import unnamed.AdManager9
import unnamed.AdServiceManager
import unnamed.AppConfig
import unnamed.AppNavigator
import unnamed.ClickGuard
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.NetworkUtils4
import unnamed.ServiceLocator
import unnamed.ToastUtils
import unnamed.YywItem
import unnamed.setTopMargin
import unnamed.tx1
import java.util.Date

class QjHomeEveryDayItemHolder(
    val itemBinding: QjItemHome45dayWeatherBinding,
    fragment: Fragment
) : CommItemHolder<QjDays45ItemBean>(itemBinding.root, fragment) {

    private var areaCode: String? = null
    private var cityName: String? = null
    /**
     * Forecast after resetData, so it starts at today's entry when one is found; null when the
     * bean had no days.
     */
    var nowDays16Entity: List<D45WeatherX>? = null
    private var adapter: QjVideo45DayAdapter? = null
    /**
     * Wrappers built from nowDays16Entity for the list adapter; cleared and refilled on every full
     * bind.
     */
    var tsDayBeans = mutableListOf<QjDayBean>()
    /**
     * Remembers list (true) or chart (false) mode across rebinds and ad events; it starts as list.
     */
    private var isListChecked = true

    /**
     * Every caller passes 15, so a list longer than 15 gives its first 15 entries, while 15 or
     * fewer come back whole; for example, 44 days give 15 and 10 days give 10. Null or empty input
     * gives null.
     */
    private fun getDayEntity(i: Int, days16Entitys: List<D45WeatherX>?): List<D45WeatherX>? {
        if (days16Entitys.isNullOrEmpty()) return null

        return if (days16Entitys.size > i) {
            days16Entitys.subList(0, 15)
        } else {
            days16Entitys
        }
    }


    init {
        // Registers at construction so onAdCloseListener gets HomeDay45AdClickEvent posts for as
        // long as the holder lives.
        EventBus.getDefault().register(this)
    }

    /**
     * Called on each full bind, so the click listeners are replaced each time rather than stacked.
     */
    private fun initListener() {
        itemBinding.tv24hourMoreRlyt.setOnClickListener {
            Tracker.onClick(it)
            // Rapid repeat taps are dropped before any tracking or navigation.
            if (ClickGuard.state.isFastClick()) {
                return@setOnClickListener
            }

            // With no ad required, tracks the click and opens the 45-day page directly; otherwise
            // it starts the ad flow first.
            if (!isShowAd()) {
                QjStatisticHelper.clickEvent(
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    "",
                    tx1.a(byteArrayOf(), byteArrayOf())
                )
                turnToFortyFiveDaysPage(mContext)
            } else {
                QjStatisticHelper.clickEvent(
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    "",
                    tx1.a(byteArrayOf(), byteArrayOf())
                )
                // Both callbacks end on the 45-day page; only the first one also switches the card
                // back to the list view before leaving.
                AdManager9.start2(
                    mContext as Activity,
                    {
                        itemBinding.layoutWeatherList.visibility = View.VISIBLE
                        itemBinding.layoutChart.visibility = View.GONE
                        turnToFortyFiveDaysPage(mContext)
                    },
                    {
                        turnToFortyFiveDaysPage(mContext)
                    }
                )
            }
        }
        itemBinding.tv24hourVoiceRlyt.setOnClickListener {
            Tracker.onClick(it)
            // Asks the home screen to switch to the voice tab.
            EventBus.getDefault()
                .post(TsHomeTabEvent(QjMainTabItem.VOICE_TAB, 81, tx1.a(byteArrayOf(), byteArrayOf())))

            QjStatisticHelper.clickEvent(
                tx1.a(byteArrayOf(), byteArrayOf()),
                "",
                tx1.a(byteArrayOf(), byteArrayOf())
            )
        }
    }

    private fun initRecyclerView() {
        // No data means no adapter is created, leaving the recycler view as it was.
        if (nowDays16Entity.isNullOrEmpty()) {
            return
        }
        tsDayBeans.clear()

        nowDays16Entity!!.forEach {
            tsDayBeans.add(QjDayBean(it))
        }
        // A new adapter is made on each full bind, tied to the fragment's lifecycle.
        adapter = QjVideo45DayAdapter(mFragment.lifecycle, true)
        itemBinding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context)
        itemBinding.recyclerView.adapter = adapter
        // Shows at most five rows: 8 days give the first 5, 4 days give all 4. With fewer than 3
        // nothing is set, but initView already hides the card in that case.
        if (tsDayBeans.size > 5) {
            adapter!!.setData(tsDayBeans.subList(0, 5))

        } else if (tsDayBeans.size >= 3) {
            adapter!!.setData(tsDayBeans)
        }
    }

    private fun initView() {
        // Fewer than three days is treated as not enough to show, so the whole card is hidden.
        if (nowDays16Entity.isNullOrEmpty() || nowDays16Entity!!.size < 3) {
            setViewGone(itemBinding.llHomeFifteenRoot)
            return
        }

        // The more-button icon shows whether tapping will lead through a video ad or straight to
        // the 45-day page.
        if (isShowAd()) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_video)
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_more)
        }
        initRecyclerView()
        setNormalBottomMargin(itemBinding.llHomeFifteenRoot)
        itemBinding.llHomeFifteenRoot.setTopMargin(DensityUtils.dp2px(mContext, 40f))
        // The switch reports 0 for the list and any other value for the chart; it sets
        // isListChecked so later rebinds and ad events keep the chosen mode.
        itemBinding.switchView.setOnChangeListener {
            when (it) {
                0 -> {
                    isListChecked = true
                    itemBinding.layoutWeatherList.visibility = View.VISIBLE
                    itemBinding.layoutChart.visibility = View.GONE
                    QjStatisticHelper.nearbydayClick(tx1.a(byteArrayOf(), byteArrayOf()), "")
                }

                else -> {
                    isListChecked = false
                    itemBinding.layoutWeatherList.visibility = View.GONE
                    itemBinding.layoutChart.visibility = View.VISIBLE
                    // The chart gets true as its first argument when no ad is needed, together
                    // with at most 15 days.
                    itemBinding.layoutChart.onAdStateChanged(
                        !isShowAd(),
                        getDayEntity(15, nowDays16Entity)
                    )
                    QjStatisticHelper.nearbydayClick(tx1.a(byteArrayOf(), byteArrayOf()), "")
                }
            }
        }
        // Restores the mode from before a rebind, because the switch listener only fires on user
        // changes.
        if (isListChecked) {
            itemBinding.layoutWeatherList.visibility = View.VISIBLE
            itemBinding.layoutChart.visibility = View.GONE
        } else {
            itemBinding.layoutWeatherList.visibility = View.GONE
            itemBinding.layoutChart.visibility = View.VISIBLE
            itemBinding.layoutChart.onAdStateChanged(!isShowAd(), getDayEntity(15, nowDays16Entity))
        }
        // Chart button that unlocks the chart through the ad flow.
        itemBinding.layoutChart.setOnLookAdOsAdListener {
            if (ClickGuard.state.isFastClick()) {
                return@setOnLookAdOsAdListener
            }
            QjStatisticHelper.clickEvent(
                tx1.a(byteArrayOf(), byteArrayOf()),
                "",
                tx1.a(byteArrayOf(), byteArrayOf())
            )
            // The first callback shows the chart with the ad state and the full trimmed list,
            // while the second passes true; unlike the switch, neither caps the list at 15 days.
            AdManager9.start2(
                mContext as Activity,
                {
                    itemBinding.layoutWeatherList.visibility = View.GONE
                    itemBinding.layoutChart.visibility = View.VISIBLE
                    itemBinding.layoutChart.onAdStateChanged(
                        !isShowAd(),
                        nowDays16Entity
                    )
                },
                {
                    itemBinding.layoutChart.onAdStateChanged(
                        true,
                        nowDays16Entity
                    )
                }
            )
        }
        // The video ad slot is requested only when the app config allows it, and is hidden
        // otherwise.
        if (AppConfig.isVideoAdEnabled()) {
            loadVideoAd()
        } else {
            itemBinding.videoAdRlyt.visibility = View.GONE
        }
    }

    internal fun isShowAd(): Boolean {
        return AdManager9.shouldShowAd()
    }

    private fun loadVideoAd() {
        // The ad request needs an Activity; with any other context nothing is requested and the
        // slot keeps its current visibility.
        if (mContext is Activity) {
            // 请求广告
            val request = OsAdRequestParams()
            request.setActivity(mContext as Activity)
                .setAdPosition(tx1.a(byteArrayOf(), byteArrayOf()))
            AdServiceManager.getInstance().requestAd(
                request,
                object : AdListener {
                    override fun onAdError(
                        adCommModel: OsAdCommModel<*>?,
                        code: Int,
                        message: String?
                    ) {
                        // Any load error hides the slot, so an empty frame is never left on the
                        // card.
                        itemBinding.videoAdRlyt.visibility = View.GONE
                    }

                    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                        if (adCommModel == null) {
                            return
                        }
                        val adView: View? = adCommModel.adView
                        if (adView != null) {
                            QjStatisticHelper.videoEntryShow(tx1.a(byteArrayOf(), byteArrayOf()))
                            itemBinding.videoAdRlyt.visibility = View.VISIBLE
                            // Clears an earlier ad view before adding the new one, so repeated
                            // loads don't stack views.
                            itemBinding.videoAdRlyt.removeAllViews()
                            itemBinding.videoAdRlyt.addView(adView)

                            // Reaches into the ad view's layout, taking the second child of its
                            // first child, to put a custom click handler on the video item; if
                            // that shape isn't there, no handler is attached.
                            if (adView is ViewGroup) {
                                val contentLayout = adView as ViewGroup
                                if (contentLayout.childCount > 0) {
                                    val layout = contentLayout.getChildAt(0)
                                    if (layout is ViewGroup) {
                                        val innerLayout = layout as ViewGroup
                                        if (innerLayout.childCount > 1) {
                                            val videoItem = innerLayout.getChildAt(1)
                                            videoItem.setOnClickListener(View.OnClickListener {
                                                Tracker.onClick(it);

                                                var url = ""
                                                var subtitle = ""

                                                // Only the first entry of the ad's list is used;
                                                // with an empty or null list the tap only reaches
                                                // the tracker.
                                                if (adCommModel.getYywList() != null
                                                    && adCommModel.getYywList().isNotEmpty()
                                                ) {
                                                    val yywItem =
                                                        adCommModel.getYywList()[0] as YywItem
                                                    // The entry is turned into JSON through Gson so its
                                                    // fields can be read by key.
                                                    val json: String = GsonHolder().toJson(yywItem)
                                                    val jsonObject: JSONObject = JSONObject(json)

                                                    val adPosition = adCommModel.adPosition

                                                    // A missing link field leaves url empty, and the
                                                    // subtitle is not read then; a missing subtitle
                                                    // alone leaves it empty while the link is kept.
                                                    try {
                                                        url =
                                                            jsonObject.getString(tx1.a(byteArrayOf(), byteArrayOf()))
                                                        try {
                                                            subtitle =
                                                                jsonObject.getString(tx1.a(byteArrayOf(), byteArrayOf()))
                                                        } catch (e: JSONException) {
                                                            e.printStackTrace()
                                                        }
                                                    } catch (e: JSONException) {
                                                        e.printStackTrace()
                                                    }

                                                    // A blank link falls back to the in-app video
                                                    // player; a link opens a web page with its subtitle
                                                    // and the ad position.
                                                    if (url.isBlank()) {
                                                        QjStatisticHelper.videoEntryClick(
                                                            tx1.a(byteArrayOf(), byteArrayOf()),
                                                            tx1.a(byteArrayOf(), byteArrayOf())
                                                        )
                                                        gotoDetailPage()
                                                    } else {
                                                        AppNavigator.openWebPageWithSubtitle(
                                                            url,
                                                            subtitle,
                                                            adPosition
                                                        )
                                                        QjStatisticHelper.operationIconClick(
                                                            tx1.a(byteArrayOf(), byteArrayOf())
                                                        )
                                                    }
                                                }

                                            })
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Closing the ad hides the slot and reports an event through the statistics
                    // helper.
                    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                        itemBinding.videoAdRlyt.visibility = View.GONE
                        QjStatisticHelper.videoEntryClick(
                            tx1.a(byteArrayOf(), byteArrayOf()),
                            tx1.a(byteArrayOf(), byteArrayOf())
                        )

                    }

                    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                    }

                    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                    }
                })
        }
    }


    /**
     * Drops past days so the forecast starts at today: if today sits at index 2 of 45 entries, the
     * last 43 are returned. If no entry matches today, the list comes back unchanged. Null or
     * empty input gives null.
     */
    private fun resetData(days16Entitys: List<D45WeatherX>?): List<D45WeatherX>? {
        if (days16Entitys.isNullOrEmpty()) return null
        var selectedPosition = -1
        for (i in days16Entitys.indices) {
            // The first matching day wins; the search stops there.
            if (DateUtils.isSameDay(Date(days16Entitys[i].date), Date())) {
                selectedPosition = i
                break
            }
        }
        return if (selectedPosition != -1 && selectedPosition < days16Entitys.size) {
            days16Entitys.subList(selectedPosition, days16Entitys.size)
        } else {
            days16Entitys
        }
    }

    /**
     * If the 45-day service can't be found, the tap does nothing.
     */
    private fun turnToFortyFiveDaysPage(context: Context) {
        val service = ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)
        if (service != null) {
            service.openFortyFiveActivity(
                context, tx1.a(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * 跳转到视频播放界面
     */

    private fun gotoDetailPage() {
        Logger.e(tx1.a(byteArrayOf(), byteArrayOf()))

        // With no network it shows a toast and stops, so playback is never started offline.
        if (!NetworkUtils4.isNetworkAvailable(mContext)) {
            ToastUtils.showCenteredToast(R.string.toast_string_tips_no_net)
            return
        }

        val videoService =
            ServiceLocator.getInstance().getService(QjVideoService::class.java)
        // Playback starts only when the video service can be found, but the guide event below is
        // posted in both cases.
        videoService?.startVideoPlay(mContext!!, "", "", true)

        EventBus.getDefault().post(HomeVideoGuideEvent("", false))
    }

    /**
     * Handles ad state changes posted over the event bus, redrawing the card in the mode held by
     * isListChecked.
     */
    @Subscriber
    fun onAdCloseListener(event: HomeDay45AdClickEvent) {
        val isAdClose = event.isAdClose
        if (isListChecked) {
            itemBinding.layoutWeatherList.visibility = View.VISIBLE
            itemBinding.layoutChart.visibility = View.GONE
        } else {
            itemBinding.layoutWeatherList.visibility = View.GONE
            itemBinding.layoutChart.visibility = View.VISIBLE
            // In chart mode the chart takes the event's isAdClose flag instead of checking
            // isShowAd.
            itemBinding.layoutChart.onAdStateChanged(isAdClose, getDayEntity(15, nowDays16Entity))
        }
        // Refreshes the more-button icon, since the ad requirement may have changed.
        if (isShowAd()) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_video)
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_more)
        }
    }

    override fun bindData(bean: QjDays45ItemBean?, payloads: List<Any>?) {
        super.bindData(bean, payloads)
        // Rebuilds only on a full bind of a bean marked for refresh; partial payload binds and
        // unmarked beans leave the card as it is.
        if (bean != null && bean.refresh && (payloads == null || payloads.isEmpty())) {
            areaCode = bean.areaCode
            cityName = bean.cityName

            // The trimmed list must be set before initView, which reads it for visibility, the
            // list rows and the chart.
            nowDays16Entity = resetData(bean.day45List)

            initView()
            val qjEventBean = QjEventBean()
            qjEventBean.eventCode = tx1.a(byteArrayOf(), byteArrayOf())
            qjEventBean.pageId = tx1.a(byteArrayOf(), byteArrayOf())
            QjStatistic.onShow(qjEventBean)

            initListener()
        }
    }
}
