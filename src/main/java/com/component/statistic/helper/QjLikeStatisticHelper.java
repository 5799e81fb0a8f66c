/*
 * Reports like-related clicks and shows. Each method fills a new QjEventBean with a decoded
 * eventCode and the caller's element content, and passes it to onClick or onShow. Only the two
 * guide click methods also set click content. Guide and new-guide methods differ only in their
 * event code, and nothing is kept between calls.
 */
package com.component.statistic.helper;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

/**
 * 点赞上报
 */
public class QjLikeStatisticHelper {

    /**
     * 引导层点赞点击上报
     */
    public static void dianZanGuideClick(String element_content,String click_content) {
        // The guide click carries both element and click content, unlike the plain like clicks
        // further down.
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        map.clickContent = click_content;
        QjStatistic.Companion.onClick(map);
    }

    /**
     * 引导层点赞展示上报
     */
    public static void dianZanGuideShow(String element_content) {
        // Show events set no click content, only the element content.
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        QjStatistic.Companion.onShow(map);
    }
    /**
     * 新引导层点赞点击上报
     */
    public static void dianZanNewGuideClick(String element_content,String click_content) {
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        map.clickContent = click_content;
        QjStatistic.Companion.onClick(map);
    }

    /**
     * 新引导层点赞展示上报
     */
    public static void dianZanNewGuideShow(String element_content) {
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        QjStatistic.Companion.onShow(map);
    }

    /**
     * 已经点过赞上报
     */
    public static void dianZanAlreadyClick(String element_content) {
        // Goes through onClick but sets only elementContent, so clickContent stays as the new bean
        // has it.
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        QjStatistic.Companion.onClick(map);
    }

    /**
     * 点赞
     */
    public static void dianZanClick(String element_content) {
        // Same shape as the already-liked report, with its own event code.
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        QjStatistic.Companion.onClick(map);
    }

}
