/*
 * Lets a popup task's handler attach, show and dismiss its dialog, and switch its loading state on
 * or off.
 */
package unnamed;

import android.app.Dialog;

/**
 * 弹窗任务的对话框控制：任务处理器经它挂上、显示、关闭对话框
 */
public interface DialogController {
    void attachDialog(Dialog dialog);

    void dismissDialog();

    void showDialog();

    void setLoadingVisible(boolean visible);
}
