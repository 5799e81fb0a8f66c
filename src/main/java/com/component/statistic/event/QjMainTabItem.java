package com.component.statistic.event;

/**
 * 首页底部 tab：elementName 为 tab 名（QjMainActivity 以它找 tab 的位置，特殊 tab 以它作标题），
 * pageId / elementContent 由各 tab 页在统计前填入，交给 QjStatisticHelper.tabClick 上报。
 */
public enum QjMainTabItem {
    HOME_TAB("首页"),
    VOICE_TAB("语音"),
    EVERY_TAB("15日"),
    VIDEO_TAB("视频"),
    AQI_TAB("空气"),
    SCENIC_VOTE_TAB("景点"),
    PERSONAL_RANK_TAB("排行"),
    LUCK_DRAW_TAB("抽奖"),
    SHOPPING_TAB("商城"),
    ACTIVITY_TAB("活动"),
    SEARCH_WEATHER_TAB("查天气"),
    SET_TAB("设置");

    public final String elementName;
    public String pageId;
    public String elementContent;

    QjMainTabItem(String elementName) {
        this.elementName = elementName;
        this.elementContent = elementName;
    }
}
