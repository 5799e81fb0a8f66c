/*
 * Fixed click events for the typhoon page. Each item carries an event code, an empty element
 * position and an element content for QjStatisticHelper.clickEvent.
 */
package com.component.statistic.event;

import com.component.statistic.constant.QjConstant;

import java.util.Locale;

/**
 * 带固定事件码和元素内容的点击统计项，交给 QjStatisticHelper.clickEvent 上报
 */
public enum QjStatisticItem {
    /** 台风页：回到定位 */
    TYPHOON_LOCATION(QjConstant.EventCode.TYPHOON_CLICK, null),
    /** 台风页：刷新 */
    TYPHOON_REFRESH(QjConstant.EventCode.TYPHOON_CLICK, QjConstant.ElementContent.REFRESH),
    /** 台风页：地图放大 */
    TYPHOON_PLUS(QjConstant.EventCode.TYPHOON_CLICK, null),
    /** 台风页：地图缩小 */
    TYPHOON_MINUS(QjConstant.EventCode.TYPHOON_CLICK, null);

    public final String eventCode;
    public final String elementPosition;
    public final String elementContent;

    /**
     * With null content the item's name is used, so TYPHOON_PLUS reports "typhoon_plus" while
     * TYPHOON_REFRESH keeps its constant.
     */
    QjStatisticItem(String eventCode, String elementContent) {
        this.eventCode = eventCode;
        this.elementPosition = "";
        // 没有专门的元素内容常量时以统计项名区分
        this.elementContent = elementContent != null ? elementContent : name().toLowerCase(Locale.ROOT);
    }
}
