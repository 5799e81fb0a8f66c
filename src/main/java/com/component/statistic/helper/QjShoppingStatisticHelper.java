/*
 * Reports a goods-mall exposure and the show and click events of two goods popups, an entry popup
 * and a detain popup. Each method fills a new QjEventBean with a decoded event code and then
 * passes it to QjStatistic's onShow or onClick. For the popups, the bean also gets the page id
 * that QjPageId holds at call time. The click methods leave goodName out when it is null or empty.
 */
package com.component.statistic.helper;

import android.text.TextUtils;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

/**
 * 商品统计助手
 */
public class QjShoppingStatisticHelper {
    /**
     * The mall exposure carries neither a page id nor any content, only the event code.
     */
    public static void goodsMallChiShow() {
        QjEventBean eventBean = new QjEventBean();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void goodsEntryPopupShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.getEvents();
        QjStatistic.Companion.onShow(eventBean);
    }

    public static void goodsEntryPopupClick(String elementContent, String clickContent, String goodName) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.clickContent = clickContent;
        // TextUtils.isEmpty treats null and "" alike, so for either value the bean's goodName
        // keeps its default instead of being overwritten with a blank.
        if (!TextUtils.isEmpty(goodName)) {
            eventBean.goodName = goodName;
        }
        QjStatistic.Companion.onClick(eventBean);
    }

    public static void goodsDetainPopupShow(String elementContent) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.getEvents();
        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * Same flow as goodsEntryPopupClick, including the goodName guard; only the event code
     * differs.
     */
    public static void goodsDetainPopupClick(String elementContent, String clickContent, String goodName) {
        QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = QjPageId.getInstance().getPageId();
        eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBean.elementContent = elementContent;
        eventBean.clickContent = clickContent;
        if (!TextUtils.isEmpty(goodName)) {
            eventBean.goodName = goodName;
        }
        QjStatistic.Companion.onClick(eventBean);
    }
}
