/*
 * Reports lottery show and entry events. The two no-argument show methods set only eventCode. The
 * entry methods also tag the current page from QjPageId and the element content, add click content
 * for clicks, and put params into the bean's events map under a decoded key before calling onShow
 * or onClick.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

/**
 * 抽奖上报
 */
public class QjLuckDrawStatisticHelper {


    /**
     * 抽奖晒单展示
     */
    public static void chouJiangShaiDanShow() {
        // No page id or element content is set, so this event carries only its code.
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(map);
    }
    /**
     * 抽奖奖池展示
     */
    public static void chouJiangJiangChiShow() {
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(map);
    }

    /**
     * 抽奖入口展示
     */
    public static void choujiangEntryShow(String element_content,String params) {
        final QjEventBean map = new QjEventBean();
        // The page id is read when the call is made, so the event reflects the page current at
        // that moment.
        map.pageId = QjPageId.getInstance().getPageId();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        // params goes in as an extra entry beside the fixed fields, and is added before onShow so
        // it is sent with the event.
        map.getEvents().put(StringDecoder.decode(new byte[]{}, new byte[]{}),params);
        QjStatistic.Companion.onShow(map);
    }


    /**
     * 抽奖入口点击
     */
    public static void choujiangEntryClick(String element_content,String click_content,String params) {
        final QjEventBean map = new QjEventBean();
        map.pageId = QjPageId.getInstance().getPageId();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        map.clickContent = click_content;
        // Same extra entry as the entry show, added after the click content and before onClick
        // sends the bean.
        map.getEvents().put(StringDecoder.decode(new byte[]{}, new byte[]{}),params);
        QjStatistic.Companion.onClick(map);
    }
}
