/*
 * Wraps one SpeechDayItem as a CommItemBean list item. The payload is kept in a public, non-final
 * field.
 */
package com.module.voicenew.bean;

import com.comm.common_res.entity.CommItemBean;

import unnamed.SpeechDayItem;

/**
 * 语音页：今明天气同期对比页
 */
public class QjVoiceContrastItemBean extends CommItemBean {

    public SpeechDayItem data;

    public QjVoiceContrastItemBean(SpeechDayItem data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        // View type 1 keeps this item apart from the month bean, which returns 2, and the word
        // bean, which returns 3.
        return 1;
    }
}
