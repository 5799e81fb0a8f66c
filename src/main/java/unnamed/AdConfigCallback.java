/*
 * Both hooks default to no-ops, so implementers override only what they need.
 */
package unnamed;

/**
 * 广告配置/SDK 初始化结果
 */
public interface AdConfigCallback {
    default void onSuccess() {
    }

    default void onFailed(int code, String eventId) {
    }
}
