/*
 * Drives a hot-start splash page that shows a random background, the date, lunar text, a holiday
 * countdown, suitable and avoid lists, weather and a focus line, and then moves on to the main
 * page. initMaster sets up the UI, the timer and the ad preload, and initMasterRequest starts the
 * calendar, weather and focus requests. The page leaves either when the countdown timer completes
 * or when the next button is clicked, and both of these call startMainActivity. loadAd waits on a
 * full-interaction dialog and then shows a rich ad, guarded by mainRunnable, which is posted on
 * mHandler with the ad timeout. adCallback removes those pending runnables when the ad closes, and
 * the location permission result restarts the timer with a visible countdown.
 */
package com.caldara.main.modules.flash

import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AdLoadCallback
import unnamed.AdLoader2
import unnamed.AdManager
import unnamed.AdManager3
import unnamed.AppConfig2
import unnamed.CalendarInfoCallback
import unnamed.CityInfoCallback
import unnamed.DateFormatter2
import unnamed.FilterItem
import unnamed.FocusCallback
import unnamed.FullInteractionAdHelper
import unnamed.ImageLoader
import unnamed.KvStore
import unnamed.LocationCityCallback
import unnamed.LocationDialogHelper
import unnamed.LocationPermissionCallback
import unnamed.Logger
import unnamed.LunarFormatter
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.CountdownTimer
import unnamed.WeekFormatter

@Route(path = "/main/MasterHotActivity")
class QjMasterHotActivity : QjAbsBaseActivity<QjActivityMasterBinding>() {
    val mTime =5000
    private var model: MasterModel? = null

    /**
     * Created in initPreLoadAd and reused by loadRichAd to show the ad and by destroy to dismiss
     * its dialog.
     */
    var adHelper: AdLoader2? = null
    private lateinit var adCallback: AdLoadCallback
    private var mTimerHelper: CountdownTimer? = null
    /**
     * Holds the result of the latest loadAd dialog, stored before any branch runs so it is kept
     * even when the page jumps straight to main.
     */
    var loadZyyAdPojo: FullInteractionAdHelper.DialogResult? = null
    /**
     * pause and resume report the end and start of this page's view to statistics under the same
     * decoded page id that currentPageId returns.
     */
    override fun pause() {
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  "")
    }

    override fun resume() {
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun currentPageId(): String {
       return  StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * These three overrides return fixed answers, marking this page as the hot-start master that
     * does not request part config.
     */
    override fun isFlashHot(): Boolean {
        return true
    }
    override fun isRequestPartConfig(): Boolean {
        return false
    }
    override fun isMaster(): Boolean {
        return true
    }
    /**
     * The order of steps matters: the timer first starts without a countdown, then ads are
     * preloaded, and the permission dialog last restarts the timer with a countdown once the user
     * answers.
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

    override fun initMasterRequest() {
        super.initMasterRequest()
        requestFestivalsAndYiJi()
        requestRealtimeData()
        requestHourFocus()
    }
    /**
     * Left empty, so this page never chains to another master page; it only leaves through
     * startMainActivity or startMainActivityByAd.
     */
    override fun startNextMasterActivity() {
    }
    override fun loadAd() {
        GlobalScope.launch(Dispatchers.Main) {
            val pojo = FullInteractionAdHelper.awaitDialog(
                this@QjMasterHotActivity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            loadZyyAdPojo = pojo
            // A successful dialog combined with AppConfig2.isAstenDisabled goes straight to the
            // main page and skips the rich ad.
            if (pojo.success && AppConfig2.isAstenDisabled) {
                this@QjMasterHotActivity.startMainActivityByAd()
                return@launch
            }

            if (!AdManager.getInstance().isReady(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // Close the ad dialog when the page goes to the background
                this@QjMasterHotActivity.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        pojo.dialog?.dismiss()
                    }
                })
            }
            // Reached whenever the early return did not fire, whether or not the pause observer
            // was added.
            this@QjMasterHotActivity.loadRichAd()
        }
    }
    
    /**
     * nextInt(15) yields 0 to 14, which is appended to a decoded resource name; getIdentifier
     * returns 0 for a missing name. For example, drawing 7 looks up the name plus "7", and if no
     * such resource exists os_master_bg_0 is used.
     */
    private fun initMasterBg() {
        try {
            val random = Random()
            val id = random.nextInt(15)
            val res = resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                packageName
            )
            var index = res
            if (res <= 0) {
                index = R.mipmap.os_master_bg_0
            }
            ImageLoader.loadImage(this, binding.masterImage, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initNext() {
        // Any running animation is cleared before the button animation starts again with an
        // accelerate-decelerate interpolator.
        binding.masterNextImg1.clearAnimation()
        val translateAnimation = AnimationUtils.loadAnimation(this, R.anim.qj_master_button)
        translateAnimation.interpolator = AccelerateDecelerateInterpolator()
        binding.masterNextImg1.startAnimation(translateAnimation)
    }

    private fun initPreLoadAd() {
        adCallback = object : AdLoadCallback {
            override fun onAdClose(goToMain: Boolean) {
                // Removing mainRunnable cancels the timeout fallback posted in loadRichAd, so a
                // closed ad and the timeout do not both navigate.
                mHandler.removeCallbacks(mainRunnable)
                QjMainApp.removeCallbacks(mAdCloseRunnable)
                if (goToMain) {
                    // canJump is set before navigating, and only when the callback asks to go to
                    // main; otherwise the page stays put.
                    canJump = true
                    startMainActivityByAd()
                }
            }

            override fun onAdShow() {}
        }
        adHelper = AdLoader2(
            this,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            adCallback
        )
        // Preloading is skipped only when the ad is already ready and isAstenDisabled is true; in
        // any other combination it preloads.
        if (!AdManager.getInstance().isReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || !AppConfig2.isAstenDisabled) {
            adHelper?.preloadIfEnabled()
        }
    }

    private fun loadRichAd() {
        Logger.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The configured timeout becomes the delay for mainRunnable, so the main page opens after
        // that many milliseconds unless the ad closes first and removes it.
        val timeout = AdManager.getInstance().getTimeout(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Logger.warn(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeout
        )
        // Fall back to the main page if the ad has not finished in time
        mHandler.postDelayed(mainRunnable, timeout)
        adHelper?.showCachedOrLoad()
    }

    /**
     * Each call creates a new CountdownTimer and replaces mTimerHelper. The first argument is
     * splashShowCount when the countdown is shown and a fixed 10000 otherwise; the second argument
     * is always splashShowCount.
     */
    private fun initTimerAndStart(showCountDown: Boolean) {
        val time = AppConfig2.splashShowCount
        mTimerHelper = CountdownTimer("")
        mTimerHelper?.start(
            if (showCountDown) time else 10000,
            time,
            TimerListener(showCountDown, this@QjMasterHotActivity)
        )
    }

    /**
     * Holds the activity and updates its views on every tick; it leaves the page when the timer
     * completes.
     */
    private class TimerListener(
        private val showCountDown: Boolean,
        private val activity: QjMasterHotActivity
    ) : CountdownTimer.Callback {
        override fun onTick(time: Long) {
            // The countdown label changes only in countdown mode, while the clock text in
            // masterTime is refreshed on every tick.
            if (showCountDown) {
                activity.binding.masterNextTimer.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            activity.binding.masterTime.text =
                WeekFormatter.getDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(Date())
        }
        override fun onComplete(adPosition: String) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Completing the timer always opens the main page, ignoring adPosition.
            activity.startMainActivity()
        }
    }

    /**
     * Keeps a daily counter in SettingsStore and wires the next button.
     */
    private fun initWeather() {
        val gets = SettingsStore.getInt(SettingsStore.KEY_CLOSE_REQUEST_COUNT)
        var nCount = gets

        // A missing last time defaults to now, so a first run counts as the same day and neither
        // advances the counter nor clears KvStore.
        val lastTime = SettingsStore.getLong(SettingsStore.KEY_CLOSE_REQUEST_LAST_TIME, System.currentTimeMillis())
        // Once per day: advance the counter (wrapping after 29) and clear the cache
        if (!DateFormatter2.isSameDay(lastTime, System.currentTimeMillis())) {
            nCount += 1
            // The counter runs from 0 to 29; for example, a stored 29 becomes 30 on a new day and
            // is reset to 0.
            if (nCount > 29) {
                nCount = 0
            }
            SettingsStore.putInt(SettingsStore.KEY_CLOSE_REQUEST_COUNT, nCount)
            KvStore.clear()
        }
        // Written on every call, so the next launch compares against this launch rather than
        // against the last day change.
        SettingsStore.putLong(SettingsStore.KEY_CLOSE_REQUEST_LAST_TIME, System.currentTimeMillis())

        binding.masterNextClyt.setOnClickListener {
            QjStatisticHelper.nextClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The timer is cancelled first so that its onComplete does not call startMainActivity
            // a second time.
            mTimerHelper?.apply {
                cancel()
            }
            startMainActivity()
        }
    }


    private fun requestHourFocus() {
        // On success the focus text is shown; on failure the previous text is left in place.
        AdManager3.getInstance().requestFocus(this, true, object : FocusCallback {
            override fun onSuccess(focus: String) {
                binding.masterFocus.text = focus
            }

            override fun onFailed() {
            }
        })
    }


    private fun requestRealtimeData() {
        // On success the weather block replaces the welcome view; the description is subtitle, a
        // space and summary, and the location icon shows only when data.selected is true.
        AdManager3.getInstance().requestRealtime(this,  object : LocationPermissionCallback {
            override fun onSuccess(data: FilterItem) {
                try {
                    binding?.masterWeatherClyt?.visibility = View.VISIBLE
                    binding?.masterWelcome?.visibility = View.GONE
                    binding.masterWeatherAddress.text = data.content
                    binding.masterWeatherSkycon.setImageDrawable(data.icon)
                    binding.masterWeatherDesc.text = data.subtitle + " " + data.summary + ""

                    if (data.selected) {
                        binding.masterWeatherLocation.visibility = View.VISIBLE
                    } else {
                        binding.masterWeatherLocation.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On failure the welcome view is shown again and the weather block is hidden.
            override fun onFailed() {
                binding?.masterWeatherClyt?.visibility = View.GONE
                binding?.masterWelcome?.visibility = View.VISIBLE
            }
        })
    }

    override fun destroy() {
        if (binding.masterContainer != null) {
            binding.masterContainer.removeAllViews()
        }
        // Clearing every message on mHandler also drops a pending mainRunnable, so the fallback
        // cannot open the main page after destroy.
        mHandler?.removeCallbacksAndMessages(null)
        mTimerHelper?.release()
        
        adHelper?.dismissDialog()
    }



    private fun initPermissions() {

        // Whatever the user answers, the timer restarts in countdown mode; only a granted answer
        // also resolves the area code.
        LocationDialogHelper.showDialog(this, object : CityInfoCallback {
            override fun onLocationResult(granted: Boolean, cityInfo: OsLocationCityInfo?) {
                Logger.info(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + granted
                )
                if (granted) {
                    requestAreaCode(cityInfo)
                }
                initTimerAndStart(true)
            }
        })

    }

    private fun requestAreaCode(cityInfo: OsLocationCityInfo?) {

        // A successful area lookup refreshes both weather and focus, while a failure refreshes
        // weather only.
        AdManager3.getInstance().requestAreaCode(this, cityInfo, object : LocationCityCallback {
            override fun onFinish(success: Boolean) {
                if (success) {
                    requestRealtimeData()
                    requestHourFocus()
                } else {
                    requestRealtimeData()
                }
            }
        })

    }


    private fun requestFestivalsAndYiJi() {
        // A new MasterModel is created on each call and kept in model.
        model = MasterModel(application)
        model?.requestCalendarInfo(object : CalendarInfoCallback {
            override fun onCalendarInfo(calendarInfo: CalendarBean?) {
                // A null result leaves every calendar view untouched.
                if (calendarInfo == null) return
                try {
                    val dateTime = Calendar.getInstance()
                    dateTime.timeInMillis = calendarInfo.startTime
                    // Calendar months are zero-based, hence the +1; a MONTH value of 0 is shown as
                    // 1.
                    binding.masterDate.text =
                        dateTime.get(Calendar.YEAR).toString() + "." + (dateTime.get(Calendar.MONTH) + 1) + "." + dateTime.get(Calendar.DATE)
                    binding.masterWeek.text = WeekFormatter.getWeekName(dateTime)

                    // A nextHolidayDay of 0 shows the holiday name itself instead of a day count.
                    if (calendarInfo.nextHolidayDay == 0) {
                        binding.masterFestival.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding.masterDay.visibility = View.GONE
                        binding.masterCount.visibility = View.GONE
                        binding.masterHoliday.visibility = View.VISIBLE
                        binding.masterHoliday.text = calendarInfo.nextHoliday.toString()
                    } else {
                        binding.masterFestival.text = "" + calendarInfo.nextHoliday + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding.masterDay.text = calendarInfo.nextHolidayDay.toString()
                        binding.masterCount.visibility = View.VISIBLE
                        binding.masterCount.visibility = View.VISIBLE
                        binding.masterHoliday.visibility = View.GONE
                    }
                    binding.masterLunar.text = WeekFormatter.formatDay(Date(calendarInfo.startTime)) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            LunarFormatter.format(calendarInfo.startTime)

                    // Items are packed greedily and the loop stops at the first item that would
                    // push the length past 11. With two-character items, four fit: lengths go 3,
                    // 6, 9, 12, then 12+2 exceeds 11. Dropping the trailing space leaves 11
                    // characters.
                    if (calendarInfo.suitList.isNotEmpty() && calendarInfo.suitList.size != 0) {
                        val sbYi = StringBuffer()
                        for (yi in calendarInfo.suitList) {
                            if (sbYi.length + yi.length > 11) {
                                break
                            }
                            sbYi.append(yi).append(" ")
                        }
                        binding.masterYiTextview.text = sbYi.substring(0, sbYi.length - 1)
                    } else {
                        binding.masterYiTextview.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    // The avoid list uses the same 11-character packing and trailing-space trim as
                    // the suitable list.
                    if (calendarInfo.avoid.isNotEmpty() && calendarInfo.avoid.size != 0) {
                        val sbJi = StringBuffer()
                        for (ji in calendarInfo.avoid) {
                            if (sbJi.length + ji.length > 11) {
                                break
                            }
                            sbJi.append(ji).append(" ")
                        }
                        binding.masterJiTextview.text = sbJi.substring(0, sbJi.length - 1)
                    } else {
                        binding.masterJiTextview.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
