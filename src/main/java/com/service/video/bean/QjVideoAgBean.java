/*
 * Titled list of batches, where each QjContentEntity holds one batch's date and videos.
 */
package com.service.video.bean;

import java.util.List;

/**
 * 农业气象：按批次的视频
 */
public class QjVideoAgBean {
    private String title;
    private List<QjContentEntity> content;

    public String getTitle() {
        return title;
    }

    public List<QjContentEntity> getContent() {
        return content;
    }
}
