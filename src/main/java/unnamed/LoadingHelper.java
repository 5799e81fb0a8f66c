/*
 * Keeps one static loading dialog reference. hide dismisses the dialog and clears the field, so a
 * repeat call does nothing.
 */
package unnamed;

/**
 * 全局的加载中弹窗
 */
public final class LoadingHelper {

    private static LoadingDialog dialog;

    private LoadingHelper() {
    }

    /** 关掉正在显示的加载中弹窗 */
    public static void hide() {
        if (dialog != null) {
            dialog.dismissIfShowing();
            dialog = null;
        }
    }
}
