/*
 * Reports user-payment show and click events through static methods that keep no state between
 * calls. Each call builds a new QjEventBean and sets its eventCode from StringDecoder.decode.
 * Depending on the method, it also stamps the current pageId from the QjPageId singleton and
 * copies caller arguments into sourceFrom, elementContent or clickContent. It then hands the bean
 * to QjStatistic.Companion: every method named ...Show goes to onShow and every ...Click goes to
 * onClick. Calls may come in any order; only the page id depends on what QjPageId holds at the
 * moment of the call.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

public class QjUserPayStatisticHelper {

    /**
     * Stamps the page and the caller's source, so the same show can be split by where the user
     * came from; sourceFrom is copied as given, with no null check.
     */
    public static void nineteenPageShow(String sourceFrom) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The page id is fetched at call time, so it reflects whichever page QjPageId reports when
        // the event fires, not when the screen was built.
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.sourceFrom = sourceFrom;

        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * Click counterpart of nineteenPageShow: it sends the same page and source fields plus
     * elementContent for the tapped element.
     */
    public static void nineteenPageClick(String elementContent,String sourceFrom) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.elementContent = elementContent;
        eventBean.sourceFrom=sourceFrom;

        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * Sends only the event code: no pageId, source or element is set here, so those fields keep
     * whatever a new QjEventBean starts with.
     */
    public static void ninePageShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * Carries elementContent but, unlike nineteenPageClick, no pageId.
     */
    public static void ninePageClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onClick(eventBean);
    }

    public static void myGoodsShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode =StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source comes from a decoded constant rather than a parameter, so callers cannot vary
        // it.
        eventBean.sourceFrom = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * Takes no arguments: event code, source and element are all decoded constants, and unlike
     * myGoodsShow it also stamps the current pageId.
     */
    public static void myGoodsClick() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.sourceFrom = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * Both retain-popup methods stamp pageId and pass elementContent through; they differ only in
     * routing to onClick here and onShow below.
     */
    public static void nineteenRetainPopupClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onClick(eventBean);
    }

    public static void nineteenRetainPopupShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onShow(eventBean);
    }

    public static void huiyuanEntryShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * The only method in this class that sets clickContent next to elementContent; both are copied
     * unchanged from the arguments.
     */
    public static void huiyuanEntryClick(String elementContent, String clickContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.clickContent = clickContent;

        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * The show side sends no pageId while feedbackPopupClick does, so only the click events carry
     * a page id.
     */
    public static void feedbackPopupShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

     public static void feedbackPopupClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * The huafei show methods set no pageId, while every matching huafei click method does; keep
     * this split in mind when adding fields.
     */
    public static void huafeiPaidSuccessPopShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

    public static void huafeiPaidSuccessPopClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{},
                new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onClick(eventBean);
    }

    public static void huafeiPaidSuccessShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

    public static void huafeiPaidSuccessClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onClick(eventBean);
    }

    public static void huafeiPaidFeedbackShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

    public static void huafeiPaidFeedbackClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onClick(eventBean);
    }

    /**
     * The only huafei show method that takes an argument: elementContent is passed through, still
     * without a pageId.
     */
    public static void huafeiPaidFailureShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onShow(eventBean);
    }

    public static void huafeiPaidFailureClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onClick(eventBean);
    }


}
