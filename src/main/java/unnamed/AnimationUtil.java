/*
 * Animates views in and out by driving their layout margins from animator progress. slideOut and
 * expand run a 500 ms animator from 1 to 0 or from 0 to 1. Each frame's value is rounded to two
 * decimals and passed through applyMargins to applyMarginsTo, which turns it into negative top and
 * bottom margins based on half the view height. slideIn and slideInWithSpinner instead set a
 * RelativeLayout bottom margin from the animated fraction. slideInWithSpinner keeps its animator
 * in the static slideAnimator, so a new call is refused while the previous one runs.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 动画工具类
 */
public class  AnimationUtil {

    /**
     * 按动画进度通过负的 margin 值调整 view 的位置
     *
     * @param view 目标view
     * @param height view高度
     * @param startFraction 动画进度
     * @param horizontalMargin 左右边距
     * @param bottomMargin bottom距离
     */
    public static void applyMarginsTo(View view, int height, float startFraction,
                                       int horizontalMargin, int bottomMargin) {
        // Without layout params the view is not in a parent yet, so nothing is changed.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        if (params instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams marginParams = (RecyclerView.LayoutParams) params;
            // Example: height 200 and fraction 0.25 give 100 − 25 = 75, so the top margin is −75.
            // At fraction 1 the offset is 0 and the view sits at its full position. Odd heights
            // lose a pixel to the integer division (201 / 2 = 100).
            int offset = (height / 2) - ((int) ((height / 2) * startFraction));
            // Only this branch scales the bottom margin by progress. With bottomMargin 20 at
            // fraction 0.25, the bottom margin is −(75 − 5) = −70. The other branches give −(75 −
            // 20) = −55.
            marginParams.setMargins(horizontalMargin, -(offset), horizontalMargin,
                    -(offset - ((int) (startFraction * bottomMargin)))); // 通过将 margin 值设为负数实现向上偏移效果
            view.setLayoutParams(marginParams);
        }else if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) params;
            int offset = (height / 2) - ((int) ((height / 2) * startFraction));
            marginParams.setMargins(horizontalMargin, -(offset), horizontalMargin, -(offset - bottomMargin));
            view.setLayoutParams(marginParams);
        } else {
            // Any other parent must use MarginLayoutParams, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            int offset = (height / 2) - ((int) ((height / 2) * startFraction));
            marginParams.setMargins(horizontalMargin, -(offset), horizontalMargin, -(offset - bottomMargin)); // 通过将 margin 值设为负数实现向上偏移效果
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * Hides the view with the default collapsing animation.
     *
     * @param view the view to animate with the default animation.
     */
    public static void hideWithDefaults(View view) {
        // Both margins are 10 dp, converted to pixels for this view's display.
        slideOut(view, DensityUtils.dp2px(view.getContext(), 10), DensityUtils.dp2px(view.getContext(), 10));
    }

    /**
     *
     * @param view 目标view
     * @param topMargin 左右边距
     * @param bottomMargin bottom距离
     */
    public static void slideOut(final View view, final int topMargin, final int bottomMargin) {
        // Only a visible view is collapsed, so repeated hides do nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The height is captured once at the start, so every frame computes from the same size.
        final int finalHeight = view.getHeight();
        ObjectAnimator slideMarginAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{-75, 116, 33, -69, -6, -80, -14, Byte.MAX_VALUE, -25, 87, 40}, new byte[]{-99, 17, 72, -45, -106, -43, -97, 22}), 1, 0f);
        slideMarginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                    // The last frame yields exactly 0, which removes the view from layout before
                    // the final margins are applied.
                    if (value == 0) {
                        view.setVisibility(View.GONE);
                    }
                    // Rounds to two decimals; for example 0.337 becomes 34 / 100 = 0.34.
                    value = Math.round(value * 100) / 100f;
                    // The value received as topMargin is used by applyMarginsTo as the left and
                    // right margin.
                    applyMargins(view, finalHeight, value, topMargin, bottomMargin);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideMarginAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public static void showWithDefaults(View view) {
        expand(view, DensityUtils.dp2px(view.getContext(), 10), DensityUtils.dp2px(view.getContext(), 10));
    }

    public static void expand(final View view, final int topMargin, final int bottomMargin) {
        // Runs only while the view has no height, that is, before layout or after collapse.
        if (view.getHeight() != 0) {
            return;
        }
        // The view is measured rather than read, because a zero-height view has no laid-out height
        // to use.
        final int finalHeight = measureHeight(view);
        ObjectAnimator slideMarginAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{-118, 90, -85, -86, -86, -113, 23, -9, -32, 68, -45}, new byte[]{-48, 33, -56, -36, -53, -6, 121, -110}), 0, 1f);
        slideMarginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                    value = Math.round(value * 100) / 100f;
                    applyMargins(view, finalHeight, value, topMargin, bottomMargin);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideMarginAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public static void applyMargins(View view, int finalHeight, float value, int topMargin, int bottomMargin) {
        applyMarginsTo(view, finalHeight, value, topMargin, bottomMargin);
    }

    /**
     * Measures the height of this view.
     *
     * @return the measured height of the view in pixels.
     */
    public static int measureHeight(View view) {
        // UNSPECIFIED on both axes lets the view report its full natural size with no parent
        // limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * 滑动效果实现
     */
    public static ObjectAnimator slideIn(View view) {
        if (view == null) {
            return null;
        }
        // Example: a view 300 px tall moves its bottom margin from 0 to −300 over 500 ms, reaching
        // −150 at fraction 0.5.
        final int finalHeight = view.getHeight();
        ObjectAnimator slideAnimatorOut =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{28, 100, 112, 42, -1, 107, -43, -31, -4}, new byte[]{120, 9, 30, 95, -110, 10, -73, -125}), new float[] { 0, -finalHeight});
        slideAnimatorOut.setDuration(500);
        view.setVisibility(View.VISIBLE);
        slideAnimatorOut.start(); // 执行动画

        slideAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float startFraction = valueAnimator.getAnimatedFraction(); // 动画进度百分比 (0f~1f)
                if(view != null){
                    // The view must sit in a RelativeLayout, or this cast throws.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    params.bottomMargin = -(int) (finalHeight * startFraction);
                    view.setLayoutParams(params);
                }
            }
        });
        // The animator is returned so the caller can cancel it or attach listeners.
        return slideAnimatorOut;
    }

    /**
     * Shared by every caller and view; it holds the most recent slideInWithSpinner animation.
     */
    public static ObjectAnimator slideAnimator = null;
    /**
     * 滑入加旋转效果实现
     */
    public static boolean slideInWithSpinner(final View view, ImageView spinnerView) {
        if (view == null) {
            return false;
        }
        // A running slide blocks a new one, and the caller learns of it from the false result.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return false;
        }
        view.setVisibility(View.VISIBLE);
        final int finalHeight = view.getHeight();
        slideAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{-36, 108, -73, 114, -11, 122, -128, 90, -20}, new byte[]{-90, 25, -29, 30, -115, 22, -30, 40}), new float[] { -finalHeight, 0 });
        slideAnimator.setDuration(500);
        // 在监听中根据 ValueAnimator 的进度更新 margin
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if(view != null) {
                    float startFraction = valueAnimator.getAnimatedFraction(); // 动画进度百分比 (0f~1f)
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // The bottom margin shrinks toward 0. For height 300 at fraction 0.25 it is
                    // −(300 × 0.75) = −225.
                    params.bottomMargin = (int) -(finalHeight * (1f - startFraction)); // 反向的动画
                    view.setLayoutParams(params);
                }
            }
        });

        if (spinnerView != null) {
            // Spins the image through a full turn every 1300 ms. The linear interpolator keeps the
            // speed steady, and the infinite repeat count keeps it turning until it is cancelled
            // elsewhere.
            ObjectAnimator spinnerAnimator =
                    ObjectAnimator.ofFloat(spinnerView, StringDecoder.decode(new byte[]{18, -103, 53, 67, -39, -33, -64, -27, 11}, new byte[]{75, -4, 83, 42, -87, -67, -85, -103}), new float[] { 0f, 360f })
                            .setDuration(1300);
            spinnerAnimator.setInterpolator(new LinearInterpolator());
            spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            spinnerAnimator.start();
        }
        slideAnimator.start(); // 执行动画

        return true;
    }
}
