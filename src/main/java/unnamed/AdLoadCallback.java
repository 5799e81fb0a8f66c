/*
 * One callback interface shared by dialog, ad, permission and result flows. Every method has an
 * empty default except onAdShown and onAdDone, which fan out to pairs of the other methods. A
 * caller overrides only the names it cares about, and an implementer of either name in a pair
 * still receives the event.
 */
package unnamed;

import java.util.List;

/**
 * 弹窗/广告/权限流程的通用回调。各调用方只实现自己关心的几项；
 * 广告加载器调用的 onAdDone/onAdShown 转给实现方的 onAdClosed/onAdClose、onAdShow/onAdLoaded。
 */
public interface AdLoadCallback {
    // 广告
    default void onAdLoaded() {
    }

    default void onAdLoaded(String adId) {
    }

    default void onAdShow() {
    }

    default void onAdClosed(boolean isShow) {
    }

    default void onAdClose(boolean goToMain) {
    }

    /**
     * Calls onAdShow before the no-argument onAdLoaded, so an implementer that overrides both is
     * told twice, in that order. The onAdLoaded(String) overload is not reached from here.
     */
    default void onAdShown() {
        onAdShow();
        onAdLoaded();
    }

    /**
     * Passes the same flag to both methods, so onAdClose's goToMain always equals isShow. For
     * example, onAdDone(true) calls onAdClosed(true) and then onAdClose(true).
     */
    default void onAdDone(boolean isShow) {
        onAdClosed(isShow);
        onAdClose(isShow);
    }

    /** 无需弹出（权限已有或条件不满足） */
    default void onSkipped() {
    }

    // 弹窗按钮
    default void b(String action) {
    }

    default void onConfirm(String action) {
    }

    default void clickCancel() {
    }

    default void onDialogShown(String dialogName) {
    }

    // 权限
    default void onPermissionsGranted(List<String> list) {
    }

    default void onPermissionsDenied() {
    }

    default void onPermissionsNeverAsk(List<String> list) {
    }

    /**
     * Takes a raw List, unlike the typed permission callbacks. The no-argument onGranted below is
     * a separate overload and is not called by this one.
     */
    default void onGranted(List list) {
    }

    default void onGranted() {
    }

    default void onPermissionFailure(List<String> denied) {
    }

    default void onPermissionNeverAskAgain(List<String> denied) {
    }

    default void onLocationTypeSelected(String permissionType) {
    }

    default void onDenied(List<String> denied) {
    }

    default void onRefused(List<String> permissions) {
    }

    default void onPermissionSuccess() {
    }

    // 结果
    default void onSuccess(String result) {
    }

    default void onFailed(String msg) {
    }

    default void onFailure() {
    }

    default void onError(String msg) {
    }

    default void onResult(String area) {
    }

    default void onComplete() {
    }
}
