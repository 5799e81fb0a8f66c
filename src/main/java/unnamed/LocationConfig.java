package unnamed;

/**
 * 定位的设置
 */
public class LocationConfig {
    /** 一次定位最多等待的时长（毫秒），超时按定位失败处理 */
    public static final long LOCATION_TIMEOUT = 15000L;
}
