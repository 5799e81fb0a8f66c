/*
 * Reports account-binding analytics. The show and click methods take the page id from the caller
 * rather than from QjPageId and send a QjEventBean through onShow or onClick. bindingSuccess sends
 * a custom event with an empty parameter map and then passes loginWay to QjStatistic.onLoginEvent,
 * so one success produces two reports in that order.
 */
package com.component.statistic.helper;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * 个人中心统计助手
 */
public class QjUserCenterStatisticHelper {

    public static void bindingPageShow(String pageId) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.pageId = pageId;
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void bindingClick(String pageId, String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = pageId;
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onClick(eventBean);

    }

    public static void bindingSuccess(String loginWay) {
        HashMap<String, Object> customParms = new HashMap<>();
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), customParms);
        QjStatistic.onLoginEvent(loginWay);
    }
}
