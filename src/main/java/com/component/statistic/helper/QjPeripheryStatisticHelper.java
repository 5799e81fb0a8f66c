/*
 * Builds analytics events for one screen and hands them to the shared QjStatistic reporter as
 * slide, click or show events. Each method creates a new QjEventBean, stamps it with the page id
 * currently held by the QjPageId singleton, sets an event code from StringDecoder, and passes it
 * to the matching QjStatistic.Companion call. Slide and click attach element content only when it
 * is non-empty, and show attaches none.
 */
package com.component.statistic.helper;

import android.text.TextUtils;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

public class QjPeripheryStatisticHelper {

    public static void peripherySlide(String elementContent) {
        QjEventBean qjEventBean = new QjEventBean();
        qjEventBean.pageId = QjPageId.getInstance().getPageId();
        qjEventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null or empty argument leaves elementContent at the bean's default instead of
        // overwriting it.
        if (!TextUtils.isEmpty(elementContent)) {
            qjEventBean.elementContent = elementContent;
        }
        QjStatistic.Companion.onSlide(qjEventBean);
    }

    public static void peripheryClick(String elementContent) {
        QjEventBean qjEventBean = new QjEventBean();
        qjEventBean.pageId = QjPageId.getInstance().getPageId();
        qjEventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!TextUtils.isEmpty(elementContent)) {
            qjEventBean.elementContent = elementContent;
        }
        QjStatistic.Companion.onClick(qjEventBean);
    }

    public static void peripheryClick() {
        // Routes through peripheryClick(String), so the same empty-content check applies to the
        // decoded default.
        peripheryClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void peripheryShow() {
        QjEventBean qjEventBean = new QjEventBean();
        qjEventBean.pageId = QjPageId.getInstance().getPageId();
        qjEventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(qjEventBean);
    }
}
