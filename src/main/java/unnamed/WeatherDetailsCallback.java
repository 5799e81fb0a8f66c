/*
 * Hooks that a day page calls on its 15-day host, so that its scrolling drives refresh, the title
 * fade and the background.
 */
package unnamed;

/**
 * 天气详情页（每天一页）与其所在的15日详情页之间的联动：下拉刷新开关、滚动、背景与标题的切换。
 */
public interface WeatherDetailsCallback {

    /** 列表滚到顶部时允许下拉刷新，滚动后禁止 */
    void setEnableRefresh(boolean enable);

    void scrollStateChanged(int newState);

    /** 日期栏是否可见 */
    void onDateVisible(boolean visible);

    void onScrolled();

    /** 列表滚动的程度（0~1），用于标题栏渐变 */
    void onChildScroll(float alpha);

    /** 资讯标题是否可见 */
    void onNewsTitleVisible(boolean visible);

    /**
     * Takes the same refresh flag as setEnableRefresh, as a separate method the host implements.
     */
    void onEnalbeRefresh(boolean enable);

    /** 当前页天气对应的背景 */
    void onUpdateBackground(int position, String skycon, boolean isNight, boolean isToday);
}
