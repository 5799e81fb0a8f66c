/*
 * Each state carries a fixed level. network_cache and unnetwork_cache share level 3,
 * refresh_loading and refresh_finish share level 5, and idle is lowest at 0.
 */
package com.pelnovo.weather.tips;

/**
 * 提示状态，level 为优先级（越小越先显示），同一 level 的提示互相替换
 */
public enum QjTipsStatus {
    idle(0),
    location(1),
    gps(2),
    network_cache(3),
    unnetwork_cache(3),
    time_invalidate(4),
    refresh_loading(5),
    refresh_finish(5);

    private final int level;

    QjTipsStatus(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
