/*
 * Reports red-packet analytics events through QjStatistic. Each method builds a new QjEventBean,
 * sets an event code from StringDecoder.decode and whatever text the caller passes, then hands it
 * to QjStatistic.Companion.onShow for exposures or onClick for taps. The popup and exchange-popup
 * methods also stamp the bean with the page id that the QjPageId singleton holds at the moment of
 * the call. redPacketReceiveResult instead sends a custom event built from a parameter map. No
 * state is kept between calls.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * 红包页统计助手
 */
public class QjRedPacketStatisticHelper {

    /**
     * Pay-page exposure sets only the event code, so pageId and the content fields keep whatever
     * QjEventBean starts with.
     */
    public static void hongbaoPayPageShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * The caller's clickContent is assigned as given, so a null argument is reported as a null
     * field rather than being skipped.
     */
    public static void hongbaoPayPageClick(String clickContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.clickContent = clickContent;
        QjStatistic.Companion.onClick(eventBean);
    }

    public static void hongbaoPayDetainShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void hongbaoPayDetainClick(String clickContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.clickContent = clickContent;
        QjStatistic.Companion.onClick(eventBean);
    }


    /**
     * Icon events carry the caller's text in elementContent, not clickContent, for both show and
     * click.
     */
    public static void redPacketIconShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void redPacketIconClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * Like the pay-page exposure, no page id is attached here.
     */
    public static void redPacketPageShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void redPacketPageClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * The page id is read when this runs, so the popup is attributed to whichever page QjPageId
     * records at that instant.
     */
    public static void redPacketPopupShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void redPacketPopupClick(String elementContent, String clickContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.clickContent = clickContent;
        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * No event bean is used here: result and amount go into a map under two decoded keys and are
     * sent with onCustom under a decoded event name. Both values are put as given, so a null
     * amount still appears as a key mapped to null.
     */
    public static void redPacketReceiveResult(String result, String amount) {
        HashMap<String, Object> customParms = new HashMap<>();
        customParms.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        customParms.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), customParms);
    }

    /**
     * Same structure as the red-packet popup pair, but with its own event code.
     */
    public static void redPacketExchangePopupShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void redPacketExchangePopupClick(String elementContent, String clickContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.clickContent = clickContent;
        QjStatistic.Companion.onClick(eventBean);
    }
}
