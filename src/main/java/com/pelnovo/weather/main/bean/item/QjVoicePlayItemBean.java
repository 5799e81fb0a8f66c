/*
 * Holds a voice broadcast row pairing a speech audio entity with real-time weather. getViewType
 * reports it as row type 44.
 */
package com.pelnovo.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity;

/**
 * <p>描述：语音播报</p>
 * 1.语音播报
 */
public class QjVoicePlayItemBean extends CommItemBean {

    /**
     * The audio entity to play, kept next to the real-time weather it belongs to.
     */
    public QjSpeechAudioEntity tsSpeechAudioEntity;

    public QjRealTimeWeatherBean realTime;

    @Override
    public int getViewType() {
        return 44;
    }
}
