/*
 * Runs a vertical show or hide animation through one shared static ObjectAnimator. It animates the
 * view property named by a decoded string between the view's height and 0 over 260 ms. Starting a
 * new animation cancels a running one, after removing its listeners. slideView returns false when
 * the view is null or translationY is already at the target.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import me.majiajie.pagerbottomtabstrip.NavigationController;

public class ViewSlideAnimator {
    public static ObjectAnimator animator;

    public static ObjectAnimator getAnimator() {
        return animator;
    }

    public static boolean slideView(final View view, boolean open, final NavigationController selectState) {
        if (view == null) {
            return false;
        }
        // Removing the listeners before cancelling keeps the old update listener from acting
        // during the cancel.
        if (animator != null && animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Read at call time. A view that is not laid out yet has height 0, so with translationY 0
        // the close check returns false.
        int height = view.getHeight();
        int distance;

        if (open) {
            if (view.getTranslationY() == 0) {//已展开
                return false;
            }
            animator = ObjectAnimator.ofFloat(view,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), height, 0);

        } else {
            if (view.getTranslationY() == height) {//已折叠
                return false;
            }
            distance = height;
            animator = ObjectAnimator.ofFloat(view,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), 0, distance);

        }
        animator.setDuration(260);


        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With no controller, the animation runs to its end.
                if (selectState != null) {
                    // When the selected tab is 0, 1 or 2, the animation is left alone. On any
                    // other tab, once translationY passes 1 the animator is cancelled and the view
                    // is moved back to 0, so the view cannot be hidden there.
                    if (selectState.getSelected() == 0 || 1 == selectState.getSelected() || 2 == selectState.getSelected()) {
                        return;
                    }
                    if (view.getTranslationY() > 1) {
                        // getAnimator returns the shared field, which here is the animator calling
                        // this listener.
                        getAnimator().removeAllListeners();
                        getAnimator().cancel();
                        view
                                .animate()
                                .translationY(0);

                    }
                }


            }
        });
        animator.start();
        return true;
    }
}
