/*
 * Keeps, for each page flag, whether that page's news area is shown; the setter is synchronized on
 * the tracker, and a repeated flag overwrites its earlier value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录各页面（按页面标识）的资讯区是否露出
 */
public class NewsExposureTracker {

    private static final NewsExposureTracker instance = new NewsExposureTracker();

    private final Map<String, Boolean> visibleByPage = new HashMap<>();

    public static NewsExposureTracker getInstance() {
        return instance;
    }

    public synchronized void setNewsVisible(boolean visible, String pageFlag) {
        visibleByPage.put(pageFlag, visible);
    }
}
