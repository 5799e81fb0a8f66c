/*
 * Static handlers for AdListener2's optional process events. Each takes the listener as its first
 * argument and does nothing, so a call has no effect on the listener or the model.
 */
package unnamed;

import com.comm.ads.lib.bean.OsAdCommModel;

/**
 * 广告回调中可选事件的默认处理：监听者未关心这些过程事件时什么也不做
 */
public final class AdListenerDefaults {

    private AdListenerDefaults() {
    }

    public static void onAdNext(AdListener2 listener, OsAdCommModel<?> model) {
    }

    public static void onAdVideoComplete(AdListener2 listener, OsAdCommModel<?> model) {
    }

    public static void onImageLoadEnd(AdListener2 listener, OsAdCommModel<?> model) {
    }

    public static void onAdAnimShowNext(AdListener2 listener, OsAdCommModel<?> model) {
    }

    /**
     * onAdSkipped and onAdStatusChanged below have no matching method in AdListener2 itself; they
     * exist only as these static no-ops.
     */
    public static void onAdSkipped(AdListener2 listener, OsAdCommModel<?> model) {
    }

    public static void onAdStatusChanged(AdListener2 listener, OsAdCommModel<?> model) {
    }

    public static void onStartActivity(AdListener2 listener, OsAdCommModel<?> model, String first, String second,
                                       String third) {
    }
}
