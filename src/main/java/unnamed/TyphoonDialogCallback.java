/*
 * Tells which of the typhoon dialog's two buttons the user pressed.
 */
package unnamed;

/**
 * 台风提示弹窗的按钮：确认（查看台风详情）与关闭。
 */
public interface TyphoonDialogCallback {

    void onConfirm();

    void onCancel();
}
