/*
 * Wraps one AreaSpeechMonth as a CommItemBean list item. The payload is kept in a public,
 * non-final field.
 */
package com.module.voicenew.bean;

import com.comm.common_res.entity.CommItemBean;

import unnamed.AreaSpeechMonth;

/**
 * 语音页：每月降水与气温页
 */
public class QjVoiceMonthItemBean extends CommItemBean {

    public AreaSpeechMonth data;

    public QjVoiceMonthItemBean(AreaSpeechMonth data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        // View type 2 keeps this item apart from the contrast bean, which returns 1, and the word
        // bean, which returns 3.
        return 2;
    }
}
