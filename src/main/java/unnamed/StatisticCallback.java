/*
 * Each default passes the call one step down its chain, and the last step does nothing. A page
 * that overrides only onClick still gets report(position, target), while one that overrides
 * onStatisticClick stops the call before onClick.
 */
package unnamed;

/**
 * 运营位（yyw）的曝光与点击统计回调。
 * 卡片调用 {@link #reportShow} / {@link #report}；页面覆写 onStatisticShow/onStatisticClick 或 onShow/onClick 之一，
 * 默认实现依次往下转，直到被覆写的那个。
 */
public interface StatisticCallback {

    default void reportShow(String position) {
        onStatisticShow(position);
    }

    default void onStatisticShow(String position) {
        onShow(position);
    }

    default void onShow(String position) {
    }

    default void report(String position, String target) {
        onStatisticClick(position, target);
    }

    default void onStatisticClick(String position, String target) {
        onClick(position, target);
    }

    default void onClick(String position, String target) {
    }
}
