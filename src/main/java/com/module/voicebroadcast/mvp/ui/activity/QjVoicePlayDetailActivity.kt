/*
 * Shows the voice broadcast playback screen: onCreate starts playback through QjVoiceViewModel,
 * and LiveData observers then turn the view model's state into UI actions (play icon, settings
 * page, video guide popup, news list, closing the page). Weather data from the weather service
 * that ARouter returns drives both the skycon icon and the full-screen background, which runs on
 * the shared WeatherAnimManager2 singleton; its pause, resume and destroy follow this activity's
 * lifecycle. A bottom banner ad is requested on every resume. A separate video ad request closes
 * the page when its video completes. Most exits call setPageBackStatus and report a statistic
 * event first.
 */
package com.module.voicebroadcast.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_sdk.base.activity.BaseBusinessActivity
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.module.voicebroadcast.databinding.QjActivityVoicePlayDetailBinding
import com.module.voicebroadcast.mvp.ui.adapter.NewsListAdapter
import com.module.voicebroadcast.mvp.ui.vm.QjVoiceViewModel
import com.module.voicebroadcast.widget.QjVideoGuidePopup
import com.service.weather.service.QjWeatherServerDelegate
import com.pelnovo.tianqi.R
import unnamed.ActivityRouter
import unnamed.AdListener2
import unnamed.ClickGuard
import unnamed.DensityUtils
import unnamed.QjInfoItemClickListener
import unnamed.SkyconManager
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.WeatherAnimManager2
import unnamed.WeatherInfo

/**
 * 语音播报播放详情
 * Description: 播报详情界面
 */
class QjVoicePlayDetailActivity : BaseBusinessActivity() {

    private lateinit var binding: QjActivityVoicePlayDetailBinding
    /**
     * Bound into the layout in onCreate, so data-binding expressions in the layout read this same
     * instance.
     */
    internal val viewModel: QjVoiceViewModel by viewModels()
    private val mSkyconManager: SkyconManager by lazy {
        SkyconManager(this)
    }
    /**
     * Nullable. When ARouter returns no implementation, both the icon and the background setup
     * skip their weather-dependent steps.
     */
    private val weatherServer: QjWeatherServerDelegate? by lazy {
        ARouter.getInstance().navigation(QjWeatherServerDelegate::class.java)
    }
    /**
     * Read from the launching intent in onCreate and copied into the view model there.
     */
    private var areaCode: String? = null
    private val newsAdapter: NewsListAdapter by lazy {
        // On each news item click, the handler marks the page back status, opens the item's url
        // through ActivityRouter with a route and bundle keys from StringDecoder, and reports a
        // click statistic.
        NewsListAdapter(QjInfoItemClickListener { newsBean ->
            // 防止快速重复点击
            if (ClickGuard.state.isFastClick()) {
                // Rapid repeat taps are dropped, so one double tap does not open two pages.
                return@QjInfoItemClickListener
            }
            // Called before leaving the page, as on the other exit paths here. onResume resets it
            // with false.
            viewModel.setPageBackStatus()
            // Holds the item url plus three fixed boolean flags.
            val bundle = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), newsBean.url)
                putBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
                putBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), false)
                putBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
            }
            ActivityRouter.navigate(this@QjVoicePlayDetailActivity, StringDecoder.decode(byteArrayOf(),byteArrayOf()), bundle)
            QjStatisticHelper.voicePageOtherClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        })
    }

    private val videoGuidePopup: QjVideoGuidePopup by lazy {
        // The first callback restarts playback through startPlayVoice. The second callback only
        // reports a statistic.
        QjVideoGuidePopup(this, object : QjVideoGuidePopup.Callback1 {
            override operator fun invoke() {
                startPlayVoice()
            }
        }, object : QjVideoGuidePopup.Callback2 {
            override fun invoke() {
                QjStatisticHelper.voicePageOtherClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
        })
    }

    private val adService: OsAdLibService? by lazy {
        // Nullable. Both ad requests do nothing when no ad service is found.
        ARouter.getInstance().navigation(OsAdLibService::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the status is set while the activity is already finishing.
        viewModel.setPageBackStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init helpers below, because each one reads views from
        // it.
        binding = QjActivityVoicePlayDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStatusBar(binding)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets LiveData used in the layout update the views.
        binding.lifecycleOwner = this
        initRecyclerView(binding)
        // Observers are attached before playback and the news request start in the lines below.
        initObserver(binding)
        initIconAnimation(binding)
        initBgAnimation(binding)

        // May be null when the intent carries no such extra.
        areaCode = intent.getStringExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        viewModel.areaCode = areaCode
        // Playback starts, then the speech content is refreshed, news is requested and the video
        // ad is preloaded for later use.
        viewModel.startPlayVoice()
        viewModel.refreshCurrentSpeechContent()
        viewModel.requestNews()
        viewModel.preloadVideoAd(this)
    }

    private fun initStatusBar(binding: QjActivityVoicePlayDetailBinding) {
        StatusBarUtil2.setStatusBarTransparent(this)
        // Pushes the back icon down by the status bar height, so it does not sit under the now
        // transparent status bar.
        val params = binding.iconBack.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtil2.getStatusBarHeight(this)
        binding.iconBack.layoutParams = params
    }

    private fun initRecyclerView(binding: QjActivityVoicePlayDetailBinding) {
        binding.layoutRecyclerviewNews.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.layoutRecyclerviewNews.adapter = newsAdapter
    }

    private fun initObserver(binding: QjActivityVoicePlayDetailBinding) {
        viewModel.pageFinish.observe(this) {
            // Compared with true, so a null value is ignored. After finish, pageFinishComplete
            // acknowledges the event.
            if (it == true) {
                QjStatisticHelper.voicePageOtherClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                viewModel.setPageBackStatus()
                finish()
                viewModel.pageFinishComplete()
            }
        }

        viewModel.isPlay.observe(this) {
            if (it == true) {
                binding.imagePlay.setImageResource(R.mipmap.qj_voice_pause)
            } else {
                binding.imagePlay.setImageResource(R.mipmap.qj_voice_play)
            }
        }

        viewModel.toSettingPage.observe(this) {
            // Opens the settings screen and then calls turnToSettingPageComplete to acknowledge
            // the request.
            if (it) {
                viewModel.setPageBackStatus()
                QjStatisticHelper.voicePageOtherClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                startActivity(Intent(this, QjVoiceSettingActivity::class.java))
                viewModel.turnToSettingPageComplete()
            }
        }

        viewModel.showVideoGuideWindow.observe(this) {
            if (it) {
                // The popup receives isVideoAdOpen, which is read at the moment the event arrives.
                videoGuidePopup.setShowPopupWindow(viewModel.isVideoAdOpen)
            }
        }

        viewModel.newsList.observe(this) {
            // An empty list leaves the news section unchanged. Only a non-empty list makes it
            // visible and replaces the adapter data.
            if (it.isNotEmpty()) {
                binding.layoutNews.visibility = View.VISIBLE
                newsAdapter.setData(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation manager is a shared singleton, so this page stops it when it is destroyed.
        WeatherAnimManager2.instance.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause stops page timing with the last page id, pauses the background animation and
        // pauses the popup.
        viewModel.onHomeClick()
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(),byteArrayOf()), QjPageId.instance.lastPageId)
        WeatherAnimManager2.instance.onPause()
        videoGuidePopup.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sets the current page id before page timing starts.
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        viewModel.setPageBackStatus(false)
        WeatherAnimManager2.instance.onResume()
        // Runs on every resume, so returning to the page loads a fresh bottom ad.
        requestBottomAd()
    }

    private fun initIconAnimation(binding: QjActivityVoicePlayDetailBinding) {
        // Clearing the container first ensures only one skycon view is attached.
        binding.skyconFlyt.removeAllViews()
        binding.skyconFlyt.addView(mSkyconManager.skyconView)
        val weatherInfo: WeatherInfo? = weatherServer?.getWeatherTabConfig()
        // Only when weather info exists: the icon animates at size 24 using its skycon and night
        // flag.
        weatherInfo?.run {
            mSkyconManager.setAnimating(true)
            mSkyconManager.iconSize = 24f
            mSkyconManager.setSkycon(skycon, isNight)
        }
    }

    private fun initBgAnimation(binding: QjActivityVoicePlayDetailBinding) {
        // Stops any running animation before a new view is created for this page's container.
        WeatherAnimManager2.instance.onStop()
        val view: View? = WeatherAnimManager2.instance.createView(this)
        if (view != null) {
            binding.weatherContainer.addView(view)
        }
        WeatherAnimManager2.instance.setGyroscopeEnabled(false)
        // The background entity is built as non-cached with animStatus 2. A null skycon becomes an
        // empty string.
        val weatherInfo: WeatherInfo? = weatherServer?.getWeatherTabConfig()
        weatherInfo?.run {
            val weatherResponse = UpdateBgEntity()
            weatherResponse.isCache = false
            weatherResponse.animStatus = 2
            areaCode?.run {
                weatherResponse.areaCode=this
            }
            weatherResponse.skycon = skycon ?: ""
            weatherResponse.isNight = isNight
            WeatherAnimManager2.instance.updateBackground(weatherResponse)
        }
        // 布局完成后让黑色区域填满剩余屏幕高度
        binding.layoutPlayTop.post(Runnable {
            val topHeight: Int = binding.layoutPlayTop.getHeight()
            val scrollHeight: Int = binding.scrollView.getTop()
            val params: ConstraintLayout.LayoutParams =
                binding.layoutBlackPosition.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtils.getScreenHeight(this) - topHeight - scrollHeight
            binding.layoutBlackPosition.setLayoutParams(params)
        })
    }

    /**
     * On success, any previous ad view in the container is replaced. On close, the container is
     * emptied. The other callbacks do nothing.
     */
    private fun requestBottomAd() {
        val params = OsAdRequestParams().setActivity(this)
            .setAdPosition(StringDecoder.decode(byteArrayOf(),byteArrayOf()))

        adService?.loadAd(params, object : AdListener2 {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                model?.let {
                    val adView = it.adView
                    binding.layoutAdContainer.removeAllViews()
                    binding.layoutAdContainer.addView(adView)
                }
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                binding.layoutAdContainer.removeAllViews()
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
            }
        })
    }

    /**
     * Only video completion has an effect, and it finishes the activity. Loading errors and
     * closing are ignored.
     */
    internal fun requestVideoAd() {
        val params = OsAdRequestParams().setActivity(this)
            .setAdPosition(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        adService?.loadAd(params, object : AdListener2 {
            override fun onAdVideoComplete(model: OsAdCommModel<*>?) {
                super.onAdVideoComplete(model)
                finish()
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
            }

            override fun onAdSuccess(model: OsAdCommModel<*>?) {
            }
        })
    }

    /**
     * Entry point used by the video guide popup's first callback.
     */
    fun startPlayVoice() {
        viewModel.startPlayVoice()
    }
}
