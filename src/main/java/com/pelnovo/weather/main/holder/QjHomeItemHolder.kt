/*
 * Binds the top card of the home weather list: the rounded current temperature and description, a
 * strip of warning icons, a typhoon entry, the voice entry and its one-time guide, two floating ad
 * slots, and a satellite status badge. The adapter calls bindData either with no payloads, which
 * rebuilds the whole card only when the bean's refresh flag is set, or with ViewType payloads that
 * each run one partial update. bindData caches the area code and real-time bean, and onClick reads
 * them when it dispatches taps by view id. The satellite badge is driven by runnables posted on
 * mHandler and by a lazily built fade animator that resetSatellite cancels and undoes. The holder
 * registers with EventBus when it is built so it can hide the voice tip when a matching event
 * arrives.
 */
package com.pelnovo.weather.main.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.business.alertDetail.mvp.ui.activity.QjAlertWarnDetailActivity
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity
import com.pelnovo.weather.databinding.ItemHome24HourWarnBinding
import com.pelnovo.weather.databinding.QjLayoutItemHomeBinding
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter.ViewType
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import kotlin.math.roundToInt
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdDialogManager3
import unnamed.AppConfig
import unnamed.AppNavigator
import unnamed.DelayedTaskPoster
import unnamed.ImageLoader
import unnamed.LottieController2
import unnamed.RapidCallGuard
import unnamed.MessageHandler
import unnamed.ScreenUtils2
import unnamed.SkyconManager
import unnamed.Hour24Callback
import unnamed.StringDecoder
import unnamed.VideoCardCallback
import unnamed.VoiceGuideManager
import unnamed.VoiceLottieHelper
import unnamed.WeatherCacheUtil
import unnamed.setDebouncedClickListener

/**
 * The init block casts mContext to Activity for SkyconManager, and requestAd and setHeight do the
 * same, so the holder must be built with an Activity context or the cast throws.
 */
class QjHomeItemHolder(binding: QjLayoutItemHomeBinding, fragment: Fragment?, fragmentCallback: VideoCardCallback?) : CommItemHolder<QjHomeItemBean?>(binding.root, fragment), View.OnClickListener, Hour24Callback, MessageHandler.Callback {
    var mBinding: QjLayoutItemHomeBinding? = null
    private var mSkyconView: View? = null
    /**
     * Both fields are replaced on every non-null bindData call, including calls that do no redraw,
     * so onClick always sees the latest bean.
     */
    private var mRealTimeBean: QjRealTimeWeatherBean? = null
    private var mHomeItemBean: QjHomeItemBean? = null

    private var mSkyconManager: SkyconManager? = null
    private var mFragmentCallback: VideoCardCallback? = null
    private var mHadler: Handler? = null
    /**
     * Only isFastDoubleClick reads and writes this. Its start value of 0 means the first call is
     * never throttled.
     */
    private var lastClickTime: Long = 0
    private var mAreaCode = ""

    /**
     * Keeps the voice guide to once per holder instance, even though initData runs on every full
     * rebuild.
     */
    private var isShowVoiceGuide = false

    /**
     * Assigned only by initSatellite and null until that runs.
     */
    var beidouLottieHelper: LottieController2? = null
        private set

    var voiceLottieHelper: VoiceLottieHelper? = null
        private set

    /**
     * Used here only to post and remove the satellite runnables. handleMsg ignores any messages it
     * receives.
     */
    val mHandler = MessageHandler(this)

    override fun handleMsg(msg: Message?) {
    }

    /**
     * Runs on the main thread for every String event posted to EventBus. Only an exact text match
     * hides the voice tip icon.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun voiceRedRemindTvState(message: String?) {
        if (TextUtils.equals(message, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            mBinding?.imageVoiceTips?.visibility = View.GONE
        }
    }

    /**
     * The binding must be stored first, because initVoice and setHeight read mBinding.
     */
    init {
        mBinding = binding
        mBinding?.root?.z = 100f
        EventBus.getDefault().register(this)
        mFragmentCallback = fragmentCallback
        mHadler = Handler()
        mSkyconManager = SkyconManager(mContext as Activity)
        mSkyconView = mSkyconManager?.skyconView
        initVoice()
        setHeight()
    }

    /**
     * Example: payloads [REAL_TIME, AD] run initRealTimeData and then requestAd. A null payload
     * ends the loop through return. A payload that is not a ViewType throws ClassCastException,
     * which the catch prints, and the remaining payloads are skipped.
     */
    override fun bindData(homeItemBean: QjHomeItemBean?, payloads: List<Any?>) {

        if (homeItemBean == null) return
        mHomeItemBean = homeItemBean
        mAreaCode = homeItemBean.areaCode
        mRealTimeBean = homeItemBean.realTime
        if (payloads.isEmpty()) {
            // A cleared flag means this bean was already drawn, so rebinding the same bean without
            // payloads changes nothing on screen.
            if (!homeItemBean.refresh) return
            initData(homeItemBean)
            // The flag is cleared after drawing so the next payload-free bind of this bean skips
            // the rebuild.
            homeItemBean.refresh = false
            requestAd()
        } else {
            try {
                for (position in payloads.indices) {
                    val item: ViewType = (payloads[position] as QjMultiTypeAdapter.ViewType?) ?: return
                    when (item) {
                        ViewType.DATA -> initData(homeItemBean)
                        ViewType.REAL_TIME -> initRealTimeData(homeItemBean)
                        ViewType.AD -> requestAd()
                        // This only swaps the badge image to the opened state (status 2).
                        // Visibility and timers are left as they are.
                        ViewType.SATELLITE -> updateSatellite(2)
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val dayDate = ""

    /**
     * Full rebuild. initRealTimeData is throttled, so a DATA payload followed closely by REAL_TIME
     * draws the temperature only once.
     */
    private fun initData(homeItemBean: QjHomeItemBean) {

        initBaseInfo(homeItemBean, false)
        initRealTimeData(homeItemBean)
        initListener()
        initWarn(homeItemBean)
        initVoiceTips()
    }


    override fun showStatistic() {

    }

    override fun slidStatistic() {

    }

    fun clickStatistic(position: Int) {

    }

    /**
     * This runs on every full rebuild and re-sets the same handler each time. The description row
     * gets the debounced variant.
     */
    private fun initListener() {
        mBinding?.layoutVoice?.setOnClickListener(this)
        mBinding?.homeItemRealtimeLlyt?.setOnClickListener(this)
        mBinding?.imageVoiceTips?.setOnClickListener(this)
        mBinding?.typhoonImage?.setOnClickListener(this)
        mBinding?.llWeatherDesc?.setDebouncedClickListener(this)
    }

    private fun initBaseInfo(homeItemBean: QjHomeItemBean, isPartRefresh: Boolean) {
    }

    var isFirst = true

    /**
     * Throttled by isFastDoubleClick. For example, a full bind at t=1000 ms followed by a
     * REAL_TIME payload at t=1500 ms gives a gap of 500, which falls inside 1..799, so the second
     * update is dropped.
     */
    private fun initRealTimeData(homeItemBean: QjHomeItemBean) {

        if (isFastDoubleClick()) return

        val realTime = homeItemBean.realTime

        if (realTime != null) {


                // The first value is set without animation and every later value flips in. isFirst
                // belongs to the holder, not to the bean, so a recycled holder flips even for a
                // new city.
                if (isFirst) {
                    // roundToInt rounds ties upward: 23.5 becomes 24 and 23.4 becomes 23.
                    mBinding?.homeItemRealtimeTemp?.setInitialText(realTime.temperature.roundToInt().toString())
                    isFirst = false
                }else {
                    mBinding?.homeItemRealtimeTemp?.setTextWithFlip(realTime.temperature.roundToInt().toString())
                }


            mBinding?.homeItemTopRealtimeTempDu?.visibility =  View.VISIBLE
            mBinding?.homeItemRealtimeSkycon?.text = realTime.weatherDesc

        }
    }

    /**
     * These are posted at 5 s and 8 s by initSatellite. Each run switches the badge to opened or
     * starts the fade.
     */
    val changeRunnable = Runnable {
        updateSatellite(2)
    }
    val animRunnable = Runnable {
        alphaAnim.start()
    }

    /**
     * Built on first use. It animates the satellite container from 1 to 0 over 300 ms and hides
     * the container when it ends.
     */
    val alphaAnim by lazy {
        ObjectAnimator.ofFloat(mBinding?.homeItemSatelliteRlyt, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Android also calls onAnimationEnd after cancel(), so cancelling hides the
                    // container as well. That is why resetSatellite sets VISIBLE after cancelling.
                    mBinding?.homeItemSatelliteRlyt?.visibility = View.GONE

                }
            })
        }
    }

    /**
     * With permission, the timeline is: badge shows loading, switches to opened at 5 s, starts
     * fading at 8 s and is gone at about 8.3 s. Without permission, it shows the finish image and
     * has no timers.
     */
    private fun initSatellite() {
        beidouLottieHelper = LottieController2(mBinding?.homeItemSatelliteView)
        val lottieJsonStr = WeatherCacheUtil.getDataFileName()
        val imageAssetsFolder = WeatherCacheUtil.getDataDirectoryPath()
        beidouLottieHelper?.setRepeat(true)
        // Playback starts at frame 36 and repeats.
        beidouLottieHelper?.setStartFrame(36f)
        beidouLottieHelper?.setImageAssetsFolder(imageAssetsFolder)
        beidouLottieHelper?.setImageAssetsFolder(imageAssetsFolder)
        beidouLottieHelper?.load(QjMainApp.getContext(), lottieJsonStr)

        mBinding?.homeItemSatelliteRlyt?.setOnClickListener {
            // Both branches record a click statistic. Only the branch without permission also
            // calls onVideoClose on the fragment callback.
            if (openLocationPermission()) {
                QjStatisticHelper.homeClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                QjStatisticHelper.homeClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                mFragmentCallback?.onVideoClose()
            }
        }

        // 有定位权限时先显示加载中，5秒后切换为已开启，8秒后淡出
        if (openLocationPermission()) {
            updateSatellite(0)
            // Removing any pending runnables before posting stops a second call from stacking a
            // second pair of timers.
            mHandler.removeCallbacks(changeRunnable)
            mHandler.removeCallbacks(animRunnable)
            // This undoes an earlier fade, so the container is visible at full alpha when the new
            // timeline starts.
            resetSatellite()
            mHandler.postDelayedTask(changeRunnable, 5*1000L)
            mHandler.postDelayedTask(animRunnable, 8*1000L)
        } else {
            updateSatellite(1)
        }
    }

    /**
     * Sets up the voice animation hidden, with a repeat count of 0, from cached file paths.
     */
    private fun initVoice() {
        voiceLottieHelper = VoiceLottieHelper(mBinding?.homeItemVoiceLottie)
        val lottieJsonStr = WeatherCacheUtil.getCacheFileName()
        val imageAssetsFolder = WeatherCacheUtil.getCacheDirectoryPath()
        voiceLottieHelper?.setRepeatCount(0)
        voiceLottieHelper?.setVisibility(View.GONE)
        voiceLottieHelper?.setImageAssetsFolder(imageAssetsFolder)
        voiceLottieHelper?.load(QjMainApp.getContext(), null, lottieJsonStr)
    }

    private fun initVoiceTips() {
        if (!isShowVoiceGuide) {
            isShowVoiceGuide = true
            // The !! throws if the binding is null. The popup is passed to the fragment callback
            // only when showVoiceGuide returns a non-null popup.
            val popup = VoiceGuideManager.getInstance().showVoiceGuide(mBinding!!.layoutVoice, mBinding?.imageVoiceTips)
            popup?.let { mFragmentCallback?.onPopupShow(mBinding?.layoutVoice, it) }
        }
    }

    /**
     * The warning views are rebuilt from scratch each time. Each icon opens the alert detail with
     * its own index, the whole list and its area code.
     */
    private fun initWarn(homeItemBean: QjHomeItemBean) {

        val warnList = homeItemBean.warnList
        if(warnList.isNullOrEmpty()){
            mBinding?.homeItemWarningClyt?.visibility = View.GONE
        }else {
            mBinding?.homeItemWarningClyt?.visibility = View.VISIBLE
             mBinding?.homeItemViewflipperTmp?.removeAllViews()
            warnList.forEachIndexed { index, entity ->

                val binding = ItemHome24HourWarnBinding.inflate(
                    LayoutInflater.from(mContext),
                    mBinding?.homeItemViewflipperTmp,
                    true
                )
                ImageLoader.load(mContext, binding.ivIcon, entity.iconSlicesUrl)
                binding.ivIcon.setDebouncedClickListener {
                    QjAlertWarnDetailActivity.launch(mContext, index, warnList, entity.areaCode)
                    QjStatisticHelper.homeClick(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                // This check runs inside the loop, so after the last item it matches the final
                // count. One warning stops flipping, and three start it from the second item on.
                if(mBinding?.homeItemViewflipperTmp != null && mBinding!!.homeItemViewflipperTmp!!.childCount > 1){
                    mBinding?.homeItemViewflipperTmp?.startFlipping()
                }else {
                    mBinding?.homeItemViewflipperTmp?.stopFlipping()
                }

            }
        }

        // The typhoon entry is shown only when both the typhoon JSON is non-empty and the config
        // flag is enabled.
        val showAot = AppConfig.isAotEnabled()
        if (!homeItemBean.typhoonJson.isNullOrEmpty() && showAot) {
            mBinding?.typhoonImage?.visibility = View.VISIBLE
        }else{
            mBinding?.typhoonImage?.visibility = View.GONE
        }
    }

    /**
     * The skycon is set inside a Runnable handed to DelayedTaskPoster, so it reads
     * homeItemBean.realTime when the task runs and does nothing if that is null.
     */
    private fun initWeatherAnim(homeItemBean: QjHomeItemBean) {
        try {
            // Clearing the container lets mSkyconView be added again on repeat calls. addView
            // throws if the view still has another parent, and the catch prints that.
            mBinding?.homeItemSkyconviewFlyt?.removeAllViews()
            mBinding?.homeItemSkyconviewFlyt?.addView(mSkyconView)
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mSkyconView)
            DelayedTaskPoster.post(Runnable {
                mSkyconManager?.let { skyconManager ->
                    homeItemBean.realTime?.let { realTime ->
                            skyconManager.setAnimating(true)
                            skyconManager.iconSize = 24f
                            skyconManager.setSkycon(
                                realTime.skycon,
                                realTime.isNight
                            )

                    }
                }
            },1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 初始化天气描述和关键词
     */
    private fun initWeatherDesc(homeItemBean: QjHomeItemBean) {

        // A null description hides the whole row, and a non-null one fills both the text and the
        // keyword image.
        val weatherDesc = homeItemBean.weatherDesc
        if (weatherDesc == null) {
            mBinding?.llWeatherDesc?.visibility = View.GONE
        } else {
            mBinding?.llWeatherDesc?.visibility = View.VISIBLE
            mBinding?.tvDesc?.setText(weatherDesc.desc)
            ImageLoader.load(mContext, mBinding?.ivKeyWord, weatherDesc.getKeyWordUrl())
        }
    }

    /**
     * Returns true only when the gap since the last accepted call is between 1 and 799 ms. A gap
     * of 0 or a negative gap (clock moved back) counts as accepted and updates lastClickTime.
     */
    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        if (1 <= timeD && timeD <= 799) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * RapidCallGuard can drop a tap before any branch runs. If no real-time bean is cached,
     * cityName falls back to an empty string.
     */
    override fun onClick(v: View) {
        if (RapidCallGuard.isRapidCall()) return
    val id = v.id
    val cityName = mRealTimeBean?.cityName ?: ""

        if (id == mBinding?.layoutVoice?.id || id == mBinding?.imageVoiceTips?.id) {

            // The voice row and the tip icon share this branch, and the cached area code is
            // forwarded to the fragment callback.
            mFragmentCallback?.onTextAction(mAreaCode, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (mBinding?.imageVoiceTips?.visibility == View.VISIBLE) {
            }
            QjStatisticHelper.homeClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (id == mBinding?.homeItemRealtimeLlyt?.id) {
            QjStatisticHelper.homeClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The real-time block and the description row both open the same daily detail with
            // identical arguments.
            AppNavigator.launchEverydayDetail(getContext(), mAreaCode, cityName, dayDate)
        } else if (id == mBinding?.llWeatherDesc?.id) {
            QjStatisticHelper.homeClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            AppNavigator.launchEverydayDetail(getContext(), mAreaCode, cityName, dayDate)
        } else if(id == mBinding?.typhoonImage?.id){
            // The typhoon detail is started with no extras.
            val intent = Intent(mContext, QjTyphoonDetailActivity::class.java)
            mContext.startActivity(intent)
            QjStatisticHelper.homeClick(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Returns true if either of the two permission checks is granted. It returns false when the
     * fragment or its activity is null.
     */
    private fun openLocationPermission(): Boolean {
        val hasPermission = mFragment?.activity?.let {
            ContextCompat.checkSelfPermission(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED
        } ?: false
        val hasOtherPermission = mFragment?.activity?.let {
            ContextCompat.checkSelfPermission(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED
        } ?: false
        return hasPermission || hasOtherPermission
    }

    /**
     * Loads one floating icon into each of adLeft and adRight. It runs on full rebuilds and on AD
     * payloads.
     */
    private fun requestAd() {
         AdDialogManager3.getInstance().loadFloatIcon(
             mContext as Activity,
             mBinding?.adLeft,
             StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf())
         )
         AdDialogManager3.getInstance().loadFloatIcon(
             mContext as Activity,
             mBinding?.adRight,
             StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf())
         )
    }

    /**
     * Sets the root height to the value computed by ScreenUtils2. Assigning layoutParams back
     * triggers a new layout. If params is null, nothing changes.
     */
    private fun setHeight() {
        val params = mBinding?.layoutHomeRoot?.layoutParams
        if (params != null) {
            params.height = ScreenUtils2.calculateContentHeight(mContext as Activity)
        }
        mBinding?.layoutHomeRoot?.layoutParams = params
    }

    /**
     * Status 0 shows loading, 1 shows finish, 2 shows opened, and any other value clears the image
     * with resource 0.
     */
    private fun updateSatellite(status: Int) {
        when (status) {
            0 -> mBinding?.homeItemSatelliteTips?.setImageResource(R.mipmap.qj_satellite_loading)
            1 -> mBinding?.homeItemSatelliteTips?.setImageResource(R.mipmap.qj_satellite_finish)
            2 -> mBinding?.homeItemSatelliteTips?.setImageResource(R.mipmap.qj_satellite_opened)
            else -> mBinding?.homeItemSatelliteTips?.setImageResource(0)
        }
    }
    fun  resetSatellite() {
        // The order matters here: cancel() triggers onAnimationEnd, which sets GONE, so visibility
        // and alpha must be restored afterward.
        alphaAnim.cancel()
        mBinding?.homeItemSatelliteRlyt?.visibility = View.VISIBLE
        mBinding?.homeItemSatelliteRlyt?.alpha = 1f
    }
}
