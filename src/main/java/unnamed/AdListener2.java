/*
 * Callbacks for one ad request, each taking the SDK's result model. Every method has an empty
 * default, so a listener overrides only the events it uses and ignores the rest.
 */
package unnamed;

import com.comm.ads.lib.bean.OsAdCommModel;

/**
 * 广告请求的回调：成功、曝光、点击、关闭、失败，以及视频/动效/跳转等过程事件
 */
public interface AdListener2 {
    default void onAdSuccess(OsAdCommModel<?> model) {
    }

    default void onAdExposed(OsAdCommModel<?> model) {
    }

    default void onAdClicked(OsAdCommModel<?> model) {
    }

    default void onAdClose(OsAdCommModel<?> model) {
    }

    /**
     * code and msg describe the failure; AdRequestCallback resumes its waiting coroutine with
     * false here.
     */
    default void onAdError(OsAdCommModel<?> model, int code, String msg) {
    }

    default void onAdNext(OsAdCommModel<?> model) {
    }

    default void onAdVideoComplete(OsAdCommModel<?> model) {
    }

    default void onImageLoadEnd(OsAdCommModel<?> model) {
    }

    default void onAdAnimShowNext(OsAdCommModel<?> model) {
    }

    /**
     * The three strings are passed through as the caller gives them.
     */
    default void onStartActivity(OsAdCommModel<?> model, String first, String second, String third) {
    }
}
