/*
 * Sends Jdad ad click and show events, each tagged with the page id read from QjPageId at call
 * time, so an event carries whatever page is current when the method runs.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

/**
 * Jdad广告上报
 */
public class QjJdadStatisticHelper {

    /**
     * 广告点击
     */
    public static void jdadClick() {
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Read on every call rather than cached, so the id follows page changes.
        map.pageId = QjPageId.Companion.getInstance().getPageId();
        QjStatistic.Companion.onClick(map);
    }

    /**
     * 广告展示
     */
    public static void jdadShow() {
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.pageId = QjPageId.Companion.getInstance().getPageId();
        QjStatistic.Companion.onShow(map);
    }
}
