/*
 * Holds the state of the voice broadcast page as LiveData that the screen observes. The playback
 * flag, navigation events and video-guide trigger are set here and read by the UI. The play and ad
 * services are looked up lazily through ARouter and are nullable, and every use goes through ?.,
 * so a missing service makes that call do nothing. startPlayVoice toggles playback through
 * playVoice and stopVoice, and the listener registered at construction resets the flag when
 * playback ends. requestNews loads news in viewModelScope into newsList.
 */
package com.module.voicebroadcast.mvp.ui.vm

import android.app.Activity
import android.app.Application
import android.media.MediaPlayer

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.helper.QjStatisticHelper
import com.module.voicebroadcast.bean.QjInfoItemBean
import com.service.voiceplay.QjVoicePlayService

import kotlinx.coroutines.launch
import unnamed.AppConfig2
import unnamed.CommodityCache
import unnamed.NewsApi
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.VoicePlayListener

/**
 * 天气播报页面
 *
 */
class QjVoiceViewModel(innerApplication: Application) : AndroidViewModel(innerApplication) {
    /**
     * 页面是否播放
     */
    val isPlay: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * 当前播报内容
     */
    val voicePlayContent: MutableLiveData<String?> = MutableLiveData()

    /**
     * 当前勾选状态
     */
    var isVoiceTimePlayChecked: Boolean = CommodityCache.requireInstance().isPrivacyAccepted()
    var areaCode: String? = null
    var pageFinish: MutableLiveData<Boolean?> = MutableLiveData()
    var showTimingTipsDialog: MutableLiveData<Boolean> = MutableLiveData()
    var toSettingPage: MutableLiveData<Boolean> = MutableLiveData()
    var showVideoGuideWindow: MutableLiveData<Boolean> = MutableLiveData()
    var newsList: MutableLiveData<List<QjInfoItemBean>> = MutableLiveData()

    /**
     * Nullable lazy lookup; it is forced at construction because the init block reads it.
     */
    private val voicePlayServer: QjVoicePlayService? by lazy {
        ARouter.getInstance().navigation(QjVoicePlayService::class.java)
    }

    /**
     * This block must stay below voicePlayServer, because properties initialize in declaration
     * order. The callbacks assign LiveData through .value, which LiveData allows only on the main
     * thread.
     */
    init {
        voicePlayServer?.setVoicePlayListener(object : VoicePlayListener {
            override fun onBackMusicStop(backMusicMediaPlayer: MediaPlayer, areaCode: String) {
                isPlay.value = false
            }

            override fun onVoicePlayStop(
                mediaPlayer: MediaPlayer,
                areaCode: String,
                isCompletion: Boolean,
            ) {
                isPlay.value = false

                // Only a natural completion raises the video guide; a manual stop does not.
                if (isCompletion) {
                    showVideoGuideWindow.value = true
                }
            }
        })
    }

    /**
     * True only when the switch state is exactly 0. A null adService maps to -1, which counts as
     * closed.
     */
    val isVideoAdOpen: Boolean
        /**
         * 视频激励广告开关是否开启
         */
        get() = (adService?.getAdSwitchState(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: -1) == 0

    /**
     * 是否为返回操作
     */
    private var isBackClick = false

    /**
     * Stops playback silently, without statistics, unless setPageBackStatus has marked a back
     * action.
     */
    fun onHomeClick() {
        if (!isBackClick) {
            stopVoice(false)
        }
    }

    private val adService: OsAdConfigService? by lazy {
        ARouter.getInstance().navigation(OsAdConfigService::class.java)
    }

    private val adLibService: OsAdLibService? by lazy {
        ARouter.getInstance().navigation(OsAdLibService::class.java)
    }

    /**
     * One-shot event: observers act on true, and pageFinishComplete resets it to false so the
     * event is not handled twice.
     */
    fun pageFinish() {
        pageFinish.value = true
    }

    fun pageFinishComplete() {
        pageFinish.value = false
    }

    fun turnToSettingPage() {
        toSettingPage.value = true
    }

    fun turnToSettingPageComplete() {
        toSettingPage.value = false
    }

    /**
     * 预加载视频激励广告
     */
    fun preloadVideoAd(activity: Activity) {
        // The ad is preloaded only while the video ad switch is open.
        val isOpen = isVideoAdOpen
        if (isOpen) {
            val params = OsAdRequestParams()
            params.setActivity(activity)
                .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            adLibService?.preloadAd(params)
        }
    }

    /**
     * 点击开始语音播报
     */
    fun startPlayVoice() {
        // Toggle trace: null (never played) sets true and plays; true sets false and stops; false
        // sets true and plays. The flag changes before playback starts, and the listener sets it
        // back to false when playback ends.
        val isPlay = isPlay.value //播放
        if (isPlay == null) {
            this.isPlay.value = true
            playVoice()
        } else {
            this.isPlay.value = !isPlay
            if (isPlay) {
                stopVoice()
            } else {
                playVoice()
            }
        }

    }

    /**
     * 点击语播停止语音播报
     */
    fun stopVoice(isNeedStatistic: Boolean = true) {
        // onHomeClick passes false, so leaving through home records no click.
        if (isNeedStatistic) {
            QjStatisticHelper.voicePageClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        voicePlayServer?.releaseVoicePlay()
    }

    fun refreshCurrentSpeechContent() {
        voicePlayServer?.let {
            // Shows the service's current voice id as the current content; a null service leaves
            // it unchanged.
            voicePlayContent.value = it.getCurrentVoiceId()
        }
    }

    /**
     * 请求新闻列表
     */
    fun requestNews(){
        // When news is turned off, no request is launched and newsList is never set.
        if(!AppConfig2.isNewsOpen()){
            return
        }
        viewModelScope.launch {
            try {
                // A null Retrofit ends the coroutine quietly, leaving newsList untouched.
                val retrofit = RetrofitHolder.getInstance().getRetrofit() ?: return@launch
                val newsApi = retrofit.create(NewsApi::class.java)
                val data = newsApi.getNewsList("", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    7, 1, 4, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2
                )
                // Failed responses and caught exceptions leave newsList as it was, so observers
                // keep the previous list.
                if (data.isSuccess) {
                    newsList.value = data.data
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置frgment返回时的状态
     */
    fun setPageBackStatus(isClick:Boolean = true){
        // The default is true, which stops onHomeClick from halting playback.
        this.isBackClick = isClick
    }

    /**
     * 播放语音
     */
    private fun playVoice() {
        // Read into a local once. With no areaCode set, nothing is recorded or played, and isPlay
        // keeps whatever startPlayVoice set.
        val code = areaCode
        code?.let {
            QjStatisticHelper.voicePageClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            voicePlayServer?.run {
                loadVoiceData(it)
            }
        }
    }
}
