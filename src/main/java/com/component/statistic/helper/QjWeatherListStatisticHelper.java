/*
 * Reports show and click events for the weather list page. Each method builds a new QjEventBean
 * stamped with the current QjPageId page id and a decoded event code, and the click also copies
 * elementContent. The bean then goes to QjStatistic.Companion.onShow or onClick.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

public class QjWeatherListStatisticHelper {

    //天气-列表页展示
    public static void weatherlistShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{},
                new byte[]{});
        QjStatistic.Companion.onShow(eventBean);
    }
    //天气-列表页点击
    public static void weatherlistClick(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{},
                new byte[]{});
        eventBean.elementContent = elementContent;
        QjStatistic.Companion.onClick(eventBean);
    }
}
