/*
 * Two no-argument notifications marking when the upgrade dialog appears and goes.
 */
package unnamed;

/** 升级弹窗的显示与关闭回调。 */
public interface UpdateCallback {

    void onShow();

    void onClose();
}
