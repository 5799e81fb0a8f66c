/*
 * Counts calls per operation and identifier in stored preferences, and invokes the callback only
 * for the first ten calls of each pair.
 */
package unnamed;

/**
 * 调用次数记录
 * 按 key 在偏好设置中计数，调用次数不超过 10 时回调
 */
public class RateLimiter {

    public static String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 记录一次调用
     *
     * @param operationType 操作类型
     * @param identifier    标识符
     * @param callback      回调函数，参数为当前调用次数
     */
    public static void checkAndRecord(String operationType, String identifier, LimitCallback callback) {
        String key = operationType + identifier;
        int currentCount = PreferenceHelper.getInstance().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, 1);

        // A missing entry reads as 1, so the first call reports "1". The tenth call reports "10"
        // and stores 11, after which the callback stops while the count keeps rising.
        if (currentCount <= 10 && callback != null) {
            callback.onRateLimited(operationType, "" + currentCount);
        }

        int newCount = currentCount + 1;
        PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, newCount);
    }

    /**
     * 回调接口
     */
    public interface LimitCallback {
        void onRateLimited(String operationType, String currentCount);
    }
}
