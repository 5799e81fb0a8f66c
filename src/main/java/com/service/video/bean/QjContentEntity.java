/*
 * One batch of videos: its date string and the videos in it. Either may be null if never set.
 */
package com.service.video.bean;

import java.util.List;

/**
 * 一个发布批次的视频
 */
public class QjContentEntity {
    /** 发布批次日期 */
    private String publishBatchDate;
    private List<QjVideoBean> list;

    public String getPublishBatchDate() {
        return publishBatchDate;
    }

    public List<QjVideoBean> getList() {
        return list;
    }
}
