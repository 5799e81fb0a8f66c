package com.jalriria.ossservice.service

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import com.alibaba.android.arouter.facade.template.IProvider
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsSpeechMonthModel
import unnamed.VideoDownListener
import unnamed.VoiceDownListener

interface OssServerDelegate : IProvider {

    fun initWithContext(context: Context)

    fun getSkinName(): String

    /**
     * 是否开启Oss功能
     */
    fun isEnabled(): Boolean

    /**
     * 初始化oss SDK
     */
    fun initSdk(application: Application, appCode: String, env: Int)

    /**
     * 初始化语音包，获取内容，并下载所有语音包
     *
     * @param waistcoatName      :马甲
     * @param speechDayModel    :日语音模型
     * @param voiceDownListener :监听器
     */
    fun downloadDayVoice(
        waistcoatName: String?, speechDayModel: OsSpeechDayModel?,
        voiceDownListener: VoiceDownListener
    )

    /**
     * 更新语音包，获取内容，并下载所有语音包
     *
     * @param waistcoatName      :马甲
     * @param speechDayModel    :日语音模型
     * @param voiceDownListener :监听器
     */
    fun updateDayVoice(
        waistcoatName: String?, speechDayModel: OsSpeechDayModel?,
        voiceDownListener: VoiceDownListener
    )

    /**
     * 初始化语音包，获取内容，并下载所有语音包
     *
     * @param waistcoatName      :马甲
     * @param speechMonthModel    :月语音模型
     * @param voiceDownListener :监听器
     */
    fun downloadMonthVoice(
        waistcoatName: String?,
        speechMonthModel: OsSpeechMonthModel?, voiceDownListener: VoiceDownListener
    )

    /**
     * 更新语音包，获取内容，并下载所有语音包
     * @param waistcoatName      :马甲
     * @param speechMonthModel    :月语音模型
     * @param voiceDownListener :监听器
     */
    fun updateMonthVoice(
        waistcoatName: String?,
        speechMonthModel: OsSpeechMonthModel?, voiceDownListener: VoiceDownListener
    )

    /**
     * 是否有语音包下载过
     */
    fun isVoiceReady(): Boolean

    /**
     * 是否正在下载语音包
     */
    fun isDownloading(): Boolean

    /**
     * 设置马甲包
     */
    fun setSkin(context: Context, skinType: String)

    /**
     * 获取马甲包
     */
    fun getSkin(): String

    /**
     * 视频
     */
    fun downloadVideo(videoUrl: String, voiceDownListener: VideoDownListener)

    fun openAssetFile(context: Context): AssetFileDescriptor?

    /*
     * 判断是否正在播放
     */
    fun isPlaying(): Boolean
}
