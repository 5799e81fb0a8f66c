/*
 * Offers a static onError that does nothing with its LocationController.LocationCallback argument.
 */
package unnamed;

/**
 * {@link LocationController.LocationCallback} 的默认实现：定位出错时无需额外处理
 */
public final class LocationCallbackDefaults {

    private LocationCallbackDefaults() {
    }

    public static void onError(LocationController.LocationCallback callback) {
    }
}
