/*
 * Reports show and click events for the yyw element. Both methods stamp a new QjEventBean with the
 * current page id from QjPageId and a decoded event code, copy elementContent, and pass the bean
 * to QjStatistic.Companion.onShow or onClick.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

public class QjYywStatisticHelper {

    public static void yywShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{},
                new byte[]{});
        eventBean.elementContent = elementContent;

        QjStatistic.Companion.onShow(eventBean);
    }

    public static void yywClick(String elementContent, String clickContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{},
                new byte[]{});
        eventBean.elementContent = elementContent;
        // clickContent is the one field the click adds over the show; it is copied as given, null
        // included.
        eventBean.clickContent = clickContent;

        QjStatistic.Companion.onClick(eventBean);
    }


  }
