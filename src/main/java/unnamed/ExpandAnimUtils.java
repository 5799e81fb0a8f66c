/*
 * Animates a view's layout-params height between zero and its natural height over 300 ms. expand
 * measures the view, pins its height to 0, makes it visible and grows it; collapse shrinks the
 * view from its current height and then hides it. Both finish by restoring WRAP_CONTENT.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开、收起一块区域：高度在 0 与内容高度之间渐变；展开完成后执行给定的动作，收起完成后隐藏该区域。
 */
public final class ExpandAnimUtils {

    private static final long DURATION = 300;

    private ExpandAnimUtils() {
    }

    public static void expand(final View view, final Runnable onExpanded) {
        // UNSPECIFIED in both directions asks for the content's full natural height, and that
        // value becomes the animation's end point.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        // Height goes to 0 before the view turns VISIBLE so it never shows at full size for a
        // frame.
        setHeight(view, 0);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setHeight(view, (Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT replaces the fixed pixel value so the view follows later content
                // changes; the callback runs only after that.
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (onExpanded != null) {
                    onExpanded.run();
                }
            }
        });
        animator.start();
    }

    public static void collapse(final View view) {
        // A view that is GONE or INVISIBLE is left alone: no animation and no visibility change.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Starts from the laid-out height, so a view not yet laid out animates from 0 to 0 and is
        // simply hidden.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setHeight(view, (Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        animator.start();
    }

    /**
     * Without layout params the height is not touched, though the animator still runs.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
