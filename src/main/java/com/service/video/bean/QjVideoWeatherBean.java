/*
 * Same title-plus-batches shape as QjVideoAgBean, with each QjContentEntity holding one batch.
 */
package com.service.video.bean;

import java.util.List;

/**
 * 视频气象：按批次的天气视频
 */
public class QjVideoWeatherBean {
    private String title;
    private List<QjContentEntity> content;

    public String getTitle() {
        return title;
    }

    public List<QjContentEntity> getContent() {
        return content;
    }
}
