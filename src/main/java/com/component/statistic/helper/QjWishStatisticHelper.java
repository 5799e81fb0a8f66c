/*
 * Sends wish-barrage show and click events. Each method fills only a decoded eventCode on a new
 * QjEventBean, with no pageId or element data, then routes it to QjStatistic.Companion.onShow or
 * onClick.
 */
package com.component.statistic.helper;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

public class QjWishStatisticHelper {


    public static void wishBarrageButtonShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * Takes no arguments, so no elementContent is sent with the click.
     */
    public static void wishBarrageButtonClick() {
        QjEventBean eventBean = new QjEventBean();

        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(eventBean);
    }

    public static void wishBarragePopupShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        QjStatistic.Companion.onShow(eventBean);
    }

}
