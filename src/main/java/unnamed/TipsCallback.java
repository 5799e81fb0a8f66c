/*
 * Callbacks for the user's two choices on a guidance tip.
 */
package unnamed;

/** 引导提示的回调：去设置，或取消 */
public interface TipsCallback {

    void onConfirm();

    void cancel();
}
