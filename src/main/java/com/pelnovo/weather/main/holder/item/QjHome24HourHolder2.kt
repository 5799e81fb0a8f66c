/*
 * Binds a home-screen hourly-forecast card made of a focus banner, a horizontal hourly list and a
 * like area. A full bind (empty payloads) logs a show event and then fills those three parts in
 * order. A partial bind only walks the payloads. show24Hour is the core path: it keeps the hours
 * of today and tomorrow that have not fully passed, inserts extra sunrise and sunset entries
 * between hours, labels each hour as a range through dealTimeArea, and widens both days' min/max
 * temperatures before handing everything to QjHome24HourAdapter. The holder registers with
 * EventBus when it is built, so updateDianZanView gets UpdateZanViewEvent on the main thread.
 */
package com.pelnovo.weather.main.holder.item

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createHorizontalLinearLayoutManager
import com.component.statistic.helper.QjStatisticHelper
import com.service.graphic.QjWeatherGraphicService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity
import com.pelnovo.weather.databinding.ItemHome24HourWarnBinding
import com.pelnovo.weather.databinding.QjLayoutItemHome24HourBinding
import com.pelnovo.weather.entitys.QjSunRiseSet
import com.pelnovo.weather.main.adapter.QjHome24HourAdapter
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.bean.QjHours72Bean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig2
import unnamed.DateUtils6
import unnamed.DateUtils7
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.NumberUtils
import unnamed.RateLimiter
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.VideoCardCallback
import unnamed.ZanManager
import unnamed.setDebouncedClickListener

/**
 * The binding's root becomes the item view, and the fragment is passed up to CommItemHolder along
 * with it.
 */
class QjHome24HourHolder2(
    val binding: QjLayoutItemHome24HourBinding,
    val fragment: Fragment,
    val callback: VideoCardCallback
) :
    CommItemHolder<QjHome24HourBean>(binding.root, fragment) {
    /**
     * Registration and the scroll listener run once per holder instance, so they stay in place
     * across every later bindData call.
     */
    init {
        EventBus.getDefault().register(this)
        binding.rv24Hour.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports are sent only when scrolling comes to rest, so one fling produces one
                // report rather than one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    QjStatisticHelper.hour24Slide2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                    // The callback supplies cityCode and source. Source is turned into text by
                    // concatenation, so a null source becomes the text "null".
                    RateLimiter.checkAndRecord(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) { cityCode, source ->
                        QjStatisticHelper.hour24Slide(
                            cityCode,
                            "" + source,
                            ""
                        )
                    }
                }
            }
        })
    }

    /**
     * If the hourly data is empty or the day list is null, the list is hidden. If today or
     * tomorrow is missing from the day list, the method returns early and leaves the list visible
     * with whatever adapter it already had.
     */
    private fun show24Hour(data: QjHome24HourBean) {
        val hour24DataOri = data.hour24Data
        val day2List = data.day2List

        if (hour24DataOri.isNullOrEmpty() || day2List == null) {
            binding.rv24Hour.visibility = View.GONE
            return
        }
        binding.rv24Hour.visibility = View.VISIBLE

        var day0bean: D45WeatherX? = null
        var day1bean: D45WeatherX? = null
        // A later entry overwrites an earlier one, so if several entries fall on the same day, the
        // last one is used.
        day2List.forEach {
            if ( DateUtils6.isToday(DateUtils7.parseDate(it.date.toString()))) {
                day0bean = it
            } else if (DateUtils6.isTomorrow(DateUtils7.parseDate(it.date.toString()))) {
                day1bean = it
            }
        }

        if (day0bean == null || day1bean == null) {
            return
        }
        // These sunrise/sunset pairs are attached to every kept hour of the matching day before
        // that hour is copied.
        val day0Sun = QjSunRiseSet(day0bean!!.sunriseLong, day0bean!!.sunsetLong)
        val day1Sun = QjSunRiseSet(day1bean!!.sunriseLong, day1bean!!.sunsetLong)

        val hour24Data = arrayListOf<QjHours72Bean.HoursEntity>()
        hour24DataOri.forEachIndexed { index, hoursEntity ->
            val date = DateUtils7.parseDate(hoursEntity.date ?: "")
            val isToday = DateUtils6.isToday(date)
            // An entry is kept until one hour after its start time. Example: at 14:30, the 14:00
            // entry ends at 15:00 and is kept, while the 13:00 entry ends at 14:00 and is dropped.
            // A null date counts as 0, so that entry is always dropped.
            val isNextTime = System.currentTimeMillis() < (date?.time ?: 0) + 3600000
            if (isNextTime && (isToday || DateUtils6.isTomorrow(date))) {
                // The next source entry marks the end of this hour's interval. The last entry has
                // no next entry, so no sun event is inserted after it.
                val nextHeaderData = hour24DataOri.getOrNull(index + 1)
                val currentDay = if (isToday) day0bean else day1bean
                hoursEntity.mSunRiseSet = if (isToday) day0Sun else day1Sun

                // No sun entry is inserted before the first kept hour, and none is inserted when
                // the day has no astro data.
                if (hour24Data.isNotEmpty() && nextHeaderData != null && currentDay?.astro != null) {
                    val rise = DateUtils7.parseDate(currentDay.astro?.rise.toString())
                    val sunset = DateUtils7.parseDate(currentDay.astro?.sunset.toString())
                    val thisTime = DateUtils7.parseDate(hoursEntity.date ?: "")
                    val nextTime = DateUtils7.parseDate(nextHeaderData.date ?: "")
                    if (rise != null && sunset != null && thisTime != null && nextTime != null) {
                        // The interval is half-open, [thisTime, nextTime). Example: with hours
                        // 06:00 and 07:00 and sunrise at 06:40, the sun entry is added. The hour's
                        // own copy is added only after these checks, so the sun entry lands ahead
                        // of the hour that contains it.
                        if (thisTime.time <= rise.time && rise.time < nextTime.time) {
                            //设置时间戳
                            val sunhoursEntity = hoursEntity.cloneOrNull()
                            // If cloneOrNull returns null, the sun entry is skipped and the hour
                            // entry is still added.
                            sunhoursEntity?.let {
                                sunhoursEntity.setSunRise()
                                sunhoursEntity.time =
                                    DateUtils7.formatTime(rise) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                hour24Data.add(sunhoursEntity)
                            }

                        }

                        if (thisTime.time <= sunset.time && sunset.time < nextTime.time) {
                            //设置时间戳
                            val sunhoursEntity = hoursEntity.cloneOrNull()
                            sunhoursEntity?.let {
                                sunhoursEntity.setSunSet()
                                sunhoursEntity.time =
                                    DateUtils7.formatTime(sunset) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                hour24Data.add(sunhoursEntity)
                            }
                        }
                    }
                }

                // The label is written to a copy, not to the source entry.
                val clone = hoursEntity.clone()
                // The first two characters of the formatted time are taken as the hour. Example:
                // "14:00" becomes "14", which dealTimeArea turns into a range.
                val indexOf = DateUtils7.formatTime(DateUtils7.parseDate(clone.date ?: "")!!)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                clone.time = dealTimeArea(indexOf.substring(0, 2))
                hour24Data.add(clone)
            }
        }

        // The daily forecast's min and max are the starting bounds, and they are widened by the
        // hourly values in the loop below.
        var day0minTemp = day0bean!!.minTemp
        var day0maxtemp = day0bean!!.maxTemp

        var day1minTemp = day1bean!!.minTemp
        var day1maxTemp = day1bean!!.maxTemp

        // Sun entries copy their hour's date, so they count here too. index72 stays -1 if no kept
        // entry falls on tomorrow.
        var index72 = -1

        // first entry that belongs to tomorrow
        hour24Data.forEachIndexed { index, hoursEntity ->
            if (index72 == -1 && DateUtils6.isTomorrow(DateUtils7.parseDate(hoursEntity.date ?: ""))) {
                index72 = index
            }
        }

        hour24Data.forEachIndexed { index, hoursEntity ->
            val parseDate = DateUtils7.parseDate(hoursEntity.date ?: "")
            if (DateUtils6.isToday(parseDate)) {
                // Example: with today's min 12 and max 20, an hourly value of 22 raises the max to
                // 22, and an hourly value of 10 lowers the min to 10. Because of the else-if, one
                // value never changes both bounds.
                if (day0minTemp > hoursEntity.temperValue) {
                    day0minTemp = hoursEntity.temperValue
                } else if (day0maxtemp < hoursEntity.temperValue) {
                    day0maxtemp = hoursEntity.temperValue
                }
            } else if (DateUtils6.isTomorrow(parseDate)) {
                if (day1minTemp > hoursEntity.temperValue) {
                    day1minTemp = hoursEntity.temperValue
                } else if (day1maxTemp < hoursEntity.temperValue) {
                    day1maxTemp = hoursEntity.temperValue
                }
            }
        }

        // A new layout manager and a new adapter are created on every full bind.
        binding.rv24Hour.createHorizontalLinearLayoutManager()
        val adapter = QjHome24HourAdapter(hour24Data, day0minTemp, day0maxtemp, day1minTemp, day1maxTemp, index72)
        binding.rv24Hour.adapter = adapter
    }

    private fun showHourFocus(data: QjHome24HourBean) {
        val hourFocus = data.hourFocus
        if(hourFocus==null){
            binding.rlTop.visibility=View.GONE
        }else {
            binding.rlTop.visibility=View.VISIBLE
            // The value 1 selects the second image view. Only in that case does tapping the banner
            // open the weather graphic screen.
            if(hourFocus.haveRainSnow==1){
                ImageLoader.loadUrl(mContext,binding.ivHourFocus2,hourFocus.icon)
                binding.ivHourFocus.visibility=View.GONE
                binding.ivHourFocus2.visibility=View.VISIBLE
            }else{
                ImageLoader.loadUrl(mContext,binding.ivHourFocus,hourFocus.icon)
                binding.ivHourFocus.visibility=View.VISIBLE
                binding.ivHourFocus2.visibility=View.GONE
            }
            binding.tvHourFocus.text=hourFocus.focus
            // Each bind replaces the listener, so the click uses the hourFocus from the most
            // recent bind.
            binding.llHourFocus.setDebouncedClickListener {
                QjStatisticHelper.hour24Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                QjStatisticHelper.homeClick(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if(hourFocus!!.haveRainSnow==1){
                    // The service is looked up when the user clicks. If no service is found, the
                    // click only sends its statistics.
                    val service = ServiceLocator.getInstance().getService(QjWeatherGraphicService::class.java)
                    if (service != null) {
                        service.startWeatherGraphicActivity(mContext, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }

    /**
     * The typhoon icon needs both a non-empty typhoonJson and AppConfig2.isAotEnabled. Alerts
     * alone are enough to show the flipper.
     */
    private fun showWarn(data: QjHome24HourBean) {
        val warnList = data.warnList
        val productSwitch = AppConfig2.isAotEnabled()
        val typhoonJson = data.typhoonJson
        val haveTyphoon = typhoonJson!=null && typhoonJson.isNotEmpty() && productSwitch
        if (warnList.isNullOrEmpty() && (!haveTyphoon)) {
            binding.homeItemViewFlipper.visibility = View.GONE
        } else {
            binding.homeItemViewFlipper.visibility=View.VISIBLE
            // Old children are removed first so that rebinding does not stack duplicate icons.
            binding.homeItemViewFlipper.removeAllViews()
            // Each alert view is inflated and attached to the flipper right away. Its click passes
            // the alert's index together with the whole list to the detail screen.
            warnList?.forEachIndexed { index, qjWarnWeatherPushEntity ->
                val videoHolder = ItemHome24HourWarnBinding.inflate(
                    LayoutInflater.from(mContext), binding.homeItemViewFlipper, true
                )
                ImageLoader.loadUrl(mContext, videoHolder.ivIcon, qjWarnWeatherPushEntity.iconSlicesUrlV2)
                videoHolder.ivIcon.setDebouncedClickListener {
                    QjAlertWarnDetailActivity.launch(
                        mContext,
                        index,
                        warnList,
                        qjWarnWeatherPushEntity.areaCode
                    )
                    QjStatisticHelper.homeClick(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            if (haveTyphoon) {
                val typhoonBinding = ItemHome24HourWarnBinding.inflate(
                    LayoutInflater.from(mContext), binding.homeItemViewFlipper, true
                )
                ImageLoader.loadRes(mContext, typhoonBinding.ivIcon, R.mipmap.icon_home_24_hour_typhoon)
                typhoonBinding.ivIcon.setDebouncedClickListener {
                    mContext.startActivity(Intent(mContext, QjTyphoonDetailActivity::class.java))
                    QjStatisticHelper.homeClick(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            // Flipping starts only with two or more children. Example: one alert plus a typhoon
            // gives two children and starts flipping, while a lone alert stops it.
            if (binding.homeItemViewFlipper.childCount > 1) {
                binding.homeItemViewFlipper.startFlipping()
            } else {
                binding.homeItemViewFlipper.stopFlipping()
            }
        }
    }

    /**
     * When the like area is shown, the list's bottom margin is 0 dp. Otherwise it is 10 dp, which
     * keeps space under the list.
     */
    private fun showZanView() {
        val layoutParams =
            binding.rv24Hour.layoutParams as ViewGroup.MarginLayoutParams
        if (AppConfig2.isAodkEnabled() && ZanManager.instance?.getZanInfo() != null) {
            binding.zanContainer.visibility = View.VISIBLE
            binding.bottom.visibility = View.VISIBLE
            layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 0f)
            // The params are changed in place and then assigned again, so the view applies the new
            // margin.
            binding.rv24Hour.layoutParams = layoutParams
            setDianZanView()
        } else {
            binding.zanContainer.visibility = View.GONE
            binding.bottom.visibility = View.GONE
            layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 10f)
            binding.rv24Hour.layoutParams = layoutParams
        }
    }

    private fun setDianZanView() { }

    private fun clock() {}

    /**
     * The hour is incremented and wraps after 23. Example: "14" gives hour 15 and, without the
     * decoded prefix, "14-15". "23" gives hour 0 and returns "23" plus a decoded suffix. When the
     * decoded prefix matches, hour 10 gets a plain dash and every other hour gets a decoded
     * separator.
     */
    fun dealTimeArea(currentTime: String): String {
        var hour = NumberUtils.parseInt(currentTime) + 1
        if (hour >= 24) {
            hour = 0
        }
        return if (currentTime.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            if (hour == 10) {
                "$currentTime-$hour"
            } else {
                "$currentTime" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hour
            }
        } else {
            if (hour == 0) {
                "$currentTime" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "$currentTime-$hour"
            }
        }
    }

    /**
     * Events carrying this holder's own hashCode as text are ignored. Events from any other source
     * refresh the like view.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: UpdateZanViewEvent) {
        if (!TextUtils.equals("" + hashCode(), event.hashCode)) {
            setDianZanView()
        }
    }

    /**
     * A null data value returns before clock runs.
     */
    override fun bindData(data: QjHome24HourBean?, payloads: List<Any?>?) {
        if (data == null) return
        if (payloads.isNullOrEmpty()) {
            QjStatisticHelper.hour24Show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            showHourFocus(data)

            show24Hour(data)

            showZanView()
        } else {
            // Each payload is cast to ViewType. A payload of another type throws a
            // ClassCastException, which is caught and printed, and any remaining payloads are
            // skipped.
            try {
                payloads.forEach {
                    when (it as QjMultiTypeAdapter.ViewType) {
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        clock()
    }

}
