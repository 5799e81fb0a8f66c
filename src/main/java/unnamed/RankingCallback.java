/*
 * Button hooks of a ranking dialog, each given the dialog and each a no-op by default.
 */
package unnamed;

import android.app.Dialog;

/**
 * 排行榜弹窗的按钮回调：取消、关闭、确认
 */
public interface RankingCallback {

    default void onCancel(Dialog dialog) {
    }

    default void onClose(Dialog dialog) {
    }

    default void onConfirm(Dialog dialog) {
    }
}
