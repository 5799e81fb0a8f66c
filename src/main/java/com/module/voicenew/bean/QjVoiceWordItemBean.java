/*
 * Wraps a list of QjVoiceWordEntity objects as a CommItemBean list item of view type 3. The list
 * reference given to the constructor is kept as is and can be swapped later through setData.
 */
package com.module.voicenew.bean;

import com.comm.common_res.entity.CommItemBean;

import java.util.List;

/**
 * 语音页：字解页
 */
public class QjVoiceWordItemBean extends CommItemBean {

    private List<QjVoiceWordEntity> data;

    public QjVoiceWordItemBean(List<QjVoiceWordEntity> data) {
        this.data = data;
    }

    public List<QjVoiceWordEntity> getData() {
        return data;
    }

    public void setData(List<QjVoiceWordEntity> data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
