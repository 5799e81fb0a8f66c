// Stand-in for the outside voice-pack (OSS) library's service (com.jalriria.ossservice): a plain stand-in, not the
// real library. It keeps the skin (voice pack) it is given, and it has no voice-pack server: each download of a
// voice forecast's audio answers that it failed, so the voice pages go on as they do without a voice pack.
package com.jalriria.ossservice.service;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalriria.ossservice.data.OsSpeechDayModel;
import com.jalriria.ossservice.data.OsSpeechMonthModel;

import unnamed.VideoDownListener;
import unnamed.VoiceDownListener;

@Route(path = "/ossStub/voice")
public class OssServiceStandIn implements OssServerDelegate {

    public static final String MESSAGE_NO_SERVER = "no voice-pack server";

    private String skin = "";

    @Override
    public void init(Context context) {
    }

    @Override
    public void initWithContext(Context context) {
    }

    @Override
    public String getSkinName() {
        return skin;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void initSdk(Application application, String appCode, int env) {
    }

    @Override
    public void downloadDayVoice(String waistcoatName, OsSpeechDayModel speechDayModel, VoiceDownListener voiceDownListener) {
        voiceDownListener.onFailure(MESSAGE_NO_SERVER);
    }

    @Override
    public void updateDayVoice(String waistcoatName, OsSpeechDayModel speechDayModel, VoiceDownListener voiceDownListener) {
        voiceDownListener.onFailure(MESSAGE_NO_SERVER);
    }

    @Override
    public void downloadMonthVoice(String waistcoatName, OsSpeechMonthModel speechMonthModel, VoiceDownListener voiceDownListener) {
        voiceDownListener.onFailure(MESSAGE_NO_SERVER);
    }

    @Override
    public void updateMonthVoice(String waistcoatName, OsSpeechMonthModel speechMonthModel, VoiceDownListener voiceDownListener) {
        voiceDownListener.onFailure(MESSAGE_NO_SERVER);
    }

    @Override
    public boolean isVoiceReady() {
        return false;
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public void setSkin(Context context, String skinType) {
        skin = skinType == null ? "" : skinType;
    }

    @Override
    public String getSkin() {
        return skin;
    }

    @Override
    public void downloadVideo(String videoUrl, VideoDownListener voiceDownListener) {
    }

    @Override
    public AssetFileDescriptor openAssetFile(Context context) {
        return null;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }
}
