/*
 * Both hooks take no data; the implementer decides what to report.
 */
package unnamed;

/**
 * 24 小时预报条的统计回调：展示时与横向滑动时
 */
public interface Hour24Callback {
    void showStatistic();

    void slidStatistic();
}
