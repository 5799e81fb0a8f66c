/*
 * Plays a 200 ms scale-up of a view from 80% to full size.
 */
package unnamed;

import android.view.View;

/**
 * 页签选中时背景层（layout_bg_animation）的放大回弹动画
 */
public class TabAnimator {

    public static void start(View view) {
        if (view == null) {
            return;
        }
        // Cancelling first makes a repeated call restart from 0.8 instead of running alongside the
        // earlier animation.
        view.animate().cancel();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
