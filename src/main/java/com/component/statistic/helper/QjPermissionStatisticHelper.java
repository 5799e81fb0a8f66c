/*
 * Reports permission-popup events: a click carrying the element and the chosen click content, and
 * a show carrying the element. Both build a new QjEventBean with the current QjPageId page id and
 * a StringDecoder event code, then pass it to QjStatistic.Companion.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

public class QjPermissionStatisticHelper {

    public static void jurisdictionPopupClick(String elementContent,String clickContent) {
        QjEventBean qjEventBean = new QjEventBean();
        qjEventBean.pageId = QjPageId.getInstance().getPageId();
        qjEventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // These values are assigned without the empty check used in the periphery helper, so null
        // or empty arguments are stored as given.
        qjEventBean.elementContent = elementContent;
        qjEventBean.clickContent = clickContent;
        QjStatistic.Companion.onClick(qjEventBean);
    }

    public static void jurisdictionPopupShow(String elementContent) {
        QjEventBean qjEventBean = new QjEventBean();
        qjEventBean.pageId = QjPageId.getInstance().getPageId();
        qjEventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        qjEventBean.elementContent = elementContent;
        QjStatistic.Companion.onShow(qjEventBean);
    }


}
