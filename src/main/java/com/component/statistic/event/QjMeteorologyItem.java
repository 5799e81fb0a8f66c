package com.component.statistic.event;

/**
 * 气象模块里展示的组件，交给 QjStatisticHelper.meteorologyShow 上报
 */
public enum QjMeteorologyItem {
    /** 气象图表 */
    CHART
}
