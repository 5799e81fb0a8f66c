/*
 * Runs a splash-style landing screen that shows a random background, date and almanac text, live
 * weather and a countdown, then hands off to the main screen. initMaster sets up visuals, a first
 * countdown and an ad preload, then asks for location; the location result restarts the countdown
 * and may fetch area data. initMasterRequest fills the date, almanac, weather and focus text
 * through asynchronous callbacks. The screen is left through one of four paths: countdown
 * completion, the next button, the ad close callback, or the full-interaction dialog result.
 * mainRunnable on mHandler is the timeout fallback, and destroy clears pending handler work, the
 * timer and the ad dialog.
 */
package com.caldara.main.modules.flash

import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.NonNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CalendarBean
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.pelnovo.tianqi.R
import com.caldara.main.app.QjMainApp
import com.caldara.main.databinding.QjActivityMasterBinding
import com.caldara.main.modules.flash.vm.MasterModel
import java.util.Calendar
import java.util.Date
import java.util.Random
import kotlinx.coroutines.launch
import unnamed.AdLoadCallback
import unnamed.AdLoader2
import unnamed.AdManager
import unnamed.AdManager3
import unnamed.AppConfig2
import unnamed.AppDispatchers
import unnamed.CalendarInfoCallback
import unnamed.CityInfoCallback
import unnamed.CountdownTimer
import unnamed.DateFormatter2
import unnamed.DispatcherProvider
import unnamed.FilterItem
import unnamed.FocusCallback
import unnamed.FullInteractionAdHelper
import unnamed.ImageLoader
import unnamed.KvStore
import unnamed.LocationCityCallback
import unnamed.LocationDialogHelper
import unnamed.LocationPermissionCallback
import unnamed.Logger
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.WeekFormatter
import unnamed.ZodiacHelper

@Route(path = "/main/MasterActivity")
class QjMasterActivity : QjAbsBaseActivity<QjActivityMasterBinding?>() {
    /**
     * Built in initPreLoadAd and null until then. loadRichAd and destroy use it only after a null
     * check.
     */
    var adHelper: AdLoader2? = null
    private var adCallback: AdLoadCallback? = null
    /**
     * Holds the latest result returned by awaitDialog in loadAd.
     */
    var loadZyyAdPojo: FullInteractionAdHelper.DialogResult? = null

    private var model: MasterModel? = null
    val mTime = 5000
    /**
     * Replaced on every initTimerAndStart call, so the next button and destroy act only on the
     * most recent instance.
     */
    private var mTimerHelper: CountdownTimer? = null

    override fun isFlashHot(): Boolean = false
    override fun isRequestPartConfig(): Boolean = false
    override fun isMaster(): Boolean = true

    override fun currentPageId(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Removing handler callbacks also drops a pending mainRunnable fallback, so no hand-off fires
     * after teardown.
     */
    override fun destroy() {
        if (binding!!.masterContainer != null) {
            binding!!.masterContainer.removeAllViews()
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        if (mTimerHelper != null) {
            mTimerHelper!!.release()
        }
        if (adHelper != null) {
            adHelper!!.dismissDialog()
        }
    }

    private fun initNext() {
        // Clears any running animation first so a second call does not stack another infinite loop
        // on the same view.
        binding!!.masterNextImg1.clearAnimation()
        val nextAnimation = AnimationUtils.loadAnimation(this, R.anim.qj_master_button)
        nextAnimation.duration = 500L
        nextAnimation.interpolator = AccelerateDecelerateInterpolator()
        nextAnimation.repeatMode = Animation.RESTART
        // Restarts the 500 ms pulse forever until the view's animation is cleared.
        nextAnimation.repeatCount = Animation.INFINITE
        binding!!.masterNextImg1.startAnimation(nextAnimation)
    }

    private fun initMasterBg() {
        try {
            val random = Random()
            // nextInt(7) yields 0 to 6. That digit is appended to a decoded name prefix, so a
            // value of 3 looks up the prefix followed by "3".
            val randomInt: Int = random.nextInt(7)
            val packageName = packageName
            var resId = resources.getIdentifier(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + randomInt, StringDecoder.decode(byteArrayOf(), byteArrayOf()), packageName)
            // getIdentifier returns 0 when no resource has that name, so a missing variant falls
            // back to os_master_bg_0 instead of loading nothing.
            if (resId <= 0) {
                resId = R.mipmap.os_master_bg_0
            }
            ImageLoader.load(this, binding!!.masterImage, resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a first countdown without visible seconds and a fixed 10 s first argument.
     * initPermissions then restarts the timer from its callback, so the visible countdown only
     * begins once location is resolved.
     */
    override fun initMaster() {
        super.initMaster()
        initMasterBg()
        initWeather()
        initTimerAndStart(false)
        initNext()
        initPreLoadAd()
        initPermissions()
    }

    private fun initPermissions() {
        LocationDialogHelper.showDialog(this, object : CityInfoCallback {
            override fun onLocation(hasLocation: Boolean, locationCityInfo: OsLocationCityInfo?) {
                Logger.info(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasLocation)
                if (hasLocation) {
                    requestAreaCode(locationCityInfo)
                }
                // Runs whether or not location was granted, restarting the timer with
                // showCountDown true so splashShowCount is also used as the first argument.
                initTimerAndStart(true)
            }
        })
    }

    override fun initMasterRequest() {
        super.initMasterRequest()
        // When enabled, the almanac card is shown and the date waits for requestFestivalsAndYiJi.
        // Otherwise the date comes from the device clock at once and the card is hidden.
        if (AppConfig2.isAosyjEnabled()) {
            binding!!.masterYijiClyt.visibility = View.VISIBLE
            requestFestivalsAndYiJi()
        } else {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so +1 turns index 0 into "1".
            binding!!.masterDate.text = "" + calendar[Calendar.YEAR] + "." + (calendar[Calendar.MONTH] + 1) + "." + calendar[Calendar.DATE]
            binding!!.masterWeek.text = WeekFormatter.formatWeek(calendar)
            binding!!.masterYijiClyt.visibility = View.GONE
        }

        // Weather and focus are requested here regardless of location. requestAreaCode may request
        // them again after the area lookup finishes.
        requestRealtimeData()
        requestHourFocus()
    }

    private fun initPreLoadAd() {
        adCallback = object : AdLoadCallback {
            override fun onAdLoaded() {}
            // Removes both the delayed mainRunnable fallback and the app-level close runnable so
            // the hand-off is not triggered twice. It jumps only if the ad was actually shown.
            override fun onAdClosed(isShow: Boolean) {
                mHandler.removeCallbacks(mainRunnable)
                QjMainApp.removeCallbacks(mAdCloseRunnable)
                if (isShow) {
                    canJump = true
                    startMainActivityByAd()
                }
            }
        }
        adHelper = AdLoader2(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), adCallback!!)
        // Preloads when the ad slot is not ready, or whenever isAstenDisabled is false.
        if (!AdManager.getInstance().isReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || !AppConfig2.isAstenDisabled()) {
            if (adHelper != null) {
                adHelper!!.preloadIfEnabled()
            }
        }
    }

    private fun initTimerAndStart(showCountDown: Boolean) {
        val duration = AppConfig2.splashShowCount()
        mTimerHelper = CountdownTimer("")
        // With showCountDown false the first argument is a fixed 10 000 ms instead of
        // splashShowCount.
        mTimerHelper!!.start(if (showCountDown) duration else 10 * 1000L, duration, TimerCallback(showCountDown, this))
    }

    //初始化天气数据
    private fun initWeather() {
        // The counter advances once per calendar day and wraps after 29, keeping it in 0..29, e.g.
        // 29 becomes 30 and then resets to 0.
        var weatherChangeNum = SettingsStore.getInt(SettingsStore.KEY_WEATHER_CHANGE_NUMBER)
        // The default is the current time, so a first launch counts as the same day and neither
        // bumps the counter nor clears KvStore.
        val lastChangeTime = SettingsStore.getLong(SettingsStore.KEY_LAST_CHANGE_TIME, System.currentTimeMillis())
        if (!DateFormatter2.isSameDay(lastChangeTime, System.currentTimeMillis())) {
            weatherChangeNum++
            if (weatherChangeNum > 29) {
                weatherChangeNum = 0
            }
            SettingsStore.putInt(SettingsStore.KEY_WEATHER_CHANGE_NUMBER, weatherChangeNum)
            // KvStore is wiped only on a day change.
            KvStore.clear()
        }
        // Written on every launch, so the next launch compares against this launch's time.
        SettingsStore.putLong(SettingsStore.KEY_LAST_CHANGE_TIME, System.currentTimeMillis())
        binding!!.masterNextClyt.setOnClickListener { view ->
            Tracker.onClick(view)
            // 统计
            QjStatisticHelper.nextClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Cancelling the timer keeps its onComplete from calling startMainActivity a second
            // time after the click.
            if (mTimerHelper != null && mTimerHelper != null) {
                mTimerHelper!!.cancel()
            }
            startMainActivity()
        }
    }

    /**
     * Runs on the computation dispatcher. A successful dialog with isAstenDisabled jumps straight
     * on. Any other outcome goes through loadRichAd, first tying dialog dismissal to ON_PAUSE when
     * the ad slot is not ready.
     */
    override fun loadAd() {
        AppDispatchers.scope.launch(DispatcherProvider.computation()) {
            val loadResult = FullInteractionAdHelper.awaitDialog(this@QjMasterActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            loadZyyAdPojo = loadResult
            if (loadResult.success && AppConfig2.isAstenDisabled()) {
                startMainActivityByAd()
            } else {
                if (!AdManager.getInstance().isReady(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        fun onPause() {
                            loadResult.dialog?.let { it.dismiss() }
                        }
                    })
                }
                loadRichAd()
            }
        }
    }

    /**
     * Nested class holding an explicit activity reference. It reads the binding on every tick, so
     * ticks must stop before the binding goes away.
     */
    class TimerCallback(private val showCountDown: Boolean, private val activity: QjMasterActivity) : CountdownTimer.Callback {
        override fun onTick(time: Long) {
            if (showCountDown) {
                // The countdown label changes only for the visible countdown, but the clock label
                // is refreshed from Date() on every tick in both modes.
                activity.binding!!.masterNextTimer.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            activity.binding!!.masterTime.text = WeekFormatter.dateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(Date())
        }

        override fun onComplete(adPosition: String) {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Countdown completion is one of the paths into the main screen.
            activity.startMainActivity()
        }
    }

    private fun loadRichAd() {
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val timeout: Long = AdManager.getInstance().getTimeout(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Logger.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeout)
        // Posts mainRunnable after the configured ad timeout as a fallback. onAdClosed removes it
        // if the ad closes first.
        mHandler.postDelayedTask(mainRunnable, timeout)
        if (adHelper != null) {
            adHelper!!.showCachedOrLoad()
        }
    }

    private fun requestAreaCode(locationCityInfo: OsLocationCityInfo?) {
        AdManager3.getInstance().fetchAreaCode(this, locationCityInfo, object :
            LocationCityCallback {
            override fun onFinish(complete: Boolean) {
                // A completed lookup refreshes both weather and focus. An incomplete one refreshes
                // only weather.
                if (complete) {
                    requestRealtimeData()
                    requestHourFocus()
                } else {
                    requestRealtimeData()
                }
            }
        })
    }

    private fun requestFestivalsAndYiJi() {
        model = MasterModel(application)
        model!!.requestCalendarInfo(object : CalendarInfoCallback {
            override fun onCalendarInfo(calendarInfo: CalendarBean?) {
                // A null result leaves the date and almanac fields as they were.
                if (calendarInfo == null) {
                    return
                }
                try {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = calendarInfo.startTime
                    binding!!.masterDate.text = "" + calendar[Calendar.YEAR] + "." + (calendar[Calendar.MONTH] + 1) + "." + calendar[Calendar.DATE]
                    binding!!.masterWeek.text = WeekFormatter.formatWeek(calendar)
                    // A count of 0 shows only the holiday name and hides the day count. Otherwise
                    // it shows the name plus the number of days until that holiday.
                    if (calendarInfo.nextHolidayDay == 0) {
                        binding!!.masterFestival.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding!!.masterDay.visibility = View.GONE
                        binding!!.masterCount.visibility = View.GONE
                        binding!!.masterHoliday.visibility = View.VISIBLE
                        binding!!.masterHoliday.text = calendarInfo.nextHoliday.toString()
                    } else {
                        binding!!.masterFestival.text = "" + calendarInfo.nextHoliday + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding!!.masterDay.text = calendarInfo.nextHolidayDay.toString()
                        binding!!.masterCount.visibility = View.VISIBLE
                        binding!!.masterCount.visibility = View.VISIBLE
                        binding!!.masterHoliday.visibility = View.GONE
                    }
                    binding!!.masterLunar.text = WeekFormatter.formatLunar(Date(calendarInfo.startTime)) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ZodiacHelper.getZodiac(calendarInfo.startTime)
                    if (calendarInfo.suitList.isEmpty() || calendarInfo.suitList.size == 0) {
                        binding!!.masterYiTextview.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        val buffer = StringBuffer()
                        for (s in calendarInfo.suitList) {
                            // Appends entries in order while the text, spaces included, stays at
                            // or under 11 characters, and stops at the first one that does not
                            // fit. For ["ab","cde","fghij"]: "ab " is 3, "cde " makes 7, then
                            // 7+5=12 stops the loop.
                            if (buffer.length + s.length > 11) {
                                break
                            }
                            buffer.append(s).append(" ")
                        }
                        // Drops the trailing space, so the example shows "ab cde". If the first
                        // entry alone exceeds 11 characters the buffer is empty, substring(0, -1)
                        // throws, and the catch below ends the update, leaving the avoid text
                        // unset.
                        binding!!.masterYiTextview.text = buffer.substring(0, buffer.length - 1)
                    }
                    if (calendarInfo.avoid.isEmpty() || calendarInfo.avoid.size == 0) {
                        binding!!.masterJiTextview.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        val buffer = StringBuffer()
                        for (s in calendarInfo.avoid) {
                            // Uses the same 11-character budget and first-miss stop as the suit
                            // list.
                            if (buffer.length + s.length > 11) {
                                break
                            }
                            buffer.append(s).append(" ")
                        }
                        binding!!.masterJiTextview.text = buffer.substring(0, buffer.length - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun requestHourFocus() {
        AdManager3.getInstance().fetchHourFocus(this, true, object : FocusCallback {
            override fun onSuccess(focus: String?) {
                // A null focus sets empty text. onFailed leaves the previous text in place.
                binding!!.masterFocus.text = focus
            }

            override fun onFailed() {}
        })
    }

    private fun requestRealtimeData() {
        AdManager3.getInstance().fetchRealtime(this, object : LocationPermissionCallback {
            override fun onSuccess(@NonNull model: FilterItem) {
                try {
                    // On success the weather card replaces the welcome view. onFailed reverses the
                    // swap.
                    if (binding?.masterWeatherClyt != null) {
                        binding?.masterWeatherClyt?.visibility = View.VISIBLE
                    }
                    if (binding?.masterWelcome != null) {
                        binding?.masterWelcome?.visibility = View.GONE
                    }
                    binding!!.masterWeatherAddress.text = model.content
                    binding!!.masterWeatherSkycon.setImageDrawable(model.icon)
                    binding!!.masterWeatherDesc.text = model.subtitle + " " + model.summary + ""
                    // selected toggles the location marker next to the address.
                    if (model.selected) {
                        binding!!.masterWeatherLocation.visibility = View.VISIBLE
                    } else {
                        binding!!.masterWeatherLocation.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed() {
                if (binding?.masterWeatherClyt != null) {
                    binding?.masterWeatherClyt?.visibility = View.GONE
                }
                if (binding?.masterWelcome != null) {
                    binding?.masterWelcome?.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun startNextMasterActivity() {

    }

    /**
     * Paired with pause so each visible stretch of the page is reported as one start and end.
     */
    override fun resume() {
        // 统计
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun pause() {
        // 统计
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }
}
