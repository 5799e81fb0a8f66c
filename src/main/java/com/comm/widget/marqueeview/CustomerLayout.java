/*
 * Scrolls a single line of text horizontally in an endless loop inside a scroll view that ignores
 * touch. configure stores the text, size, duration, color and optional animator set, then calls
 * initContent. initContent clears the old content, measures the first copy and hands off to
 * startScroll, which adds a second copy and starts a repeating linear animator on the container.
 * stopScroll empties the container and cancels a running animator, and setSelectColor recolors
 * both copies in place.
 */
package com.comm.widget.marqueeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class CustomerLayout extends HorizontalScrollView {

    public LinearLayout container;
    public String text;
    public TextView firstText, secondText;
    public ObjectAnimator animator;
    public AnimatorSet animatorSet;
    public float textSize = 18.0f;
    public int duration = 6000;

    /**
     * Spacing between the two copies, taken from DensityUtils.dpToPx for 40. It is also part of
     * the scroll distance, so changing it changes the loop length.
     */
    public final int gap = DensityUtils.dpToPx(getContext(), 40F);

    public int textWidth;
    public int colorRes = R.color.color_black_a80;

    public CustomerLayout(Context context) {
        super(context);
        disableScrollBar();
    }

    public final void disableScrollBar() {
        this.setHorizontalScrollBarEnabled(false);
    }

    /**
     * A textSize or duration of zero or less keeps the previous value, which starts at 18 and
     * 6000. colorRes and animatorSet are always replaced, and a null animatorSet makes the
     * animator run on its own.
     */
    public void configure(String text, int duration, float textSize, int colorRes, AnimatorSet animatorSet) {
        this.text = text;
        if (textSize > 0) {
            this.textSize = textSize;
        }
        if (duration > 0) {
            this.duration = duration;
        }
        this.animatorSet = animatorSet;
        this.colorRes = colorRes;
        initContent();
    }

    public final void initContent() {
        //添加父容器
        stopScroll();
        removeAllViews();
        container = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(container, params);

        //添加第一个显示的文本
        firstText = new TextView(getContext());
        firstText.setText(text);
        firstText.setTextSize(textSize);
        firstText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        //计算textview初始宽度
        firstText.measure(0, 0);
        //拿到真实宽度（不包含space）
        textWidth = firstText.getMeasuredWidth();
        startScroll();
    }

    public final void startScroll() {
        container.addView(firstText);
        //添加第二个显示的文本
        secondText = new TextView(getContext());
        secondText.setText(text);
        secondText.setTextSize(textSize);
        secondText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = gap; // 分隔两个文本，看的美观
        container.addView(secondText, textParams);
        // The second copy starts textWidth + gap to the right of the first, so moving the
        // container that far left puts it exactly where the first began, and restarting from 0
        // then looks seamless. With textWidth 300 and gap 100, the container travels from 0 to
        // -400 every duration milliseconds.
        float distance = -(textWidth + gap);
        animator = ObjectAnimator.ofFloat(container, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, distance);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(duration);
        animator.setupStartValues();
        if (animatorSet != null) {
            animatorSet.playTogether(animator);
            animatorSet.start();
        } else {
            animator.start();
        }
    }

    /**
     * Only a running animator is cancelled, and only then is the container's horizontal
     * translation reset to 0. A container that was never built is left alone.
     */
    public void stopScroll() {
        if (container != null) {
            container.removeAllViews();
            if (animator != null) {
                if (animator.isRunning()) {
                    animator.cancel();
                    container.setTranslationX(0);
                }
            }
        }
    }

    public ObjectAnimator getCurrentAnimator() {
        return animator;
    }

    public void setSelectColor(boolean select) {
        if (select) {
            colorRes = R.color.color_black_a80;
        } else {
            colorRes = R.color.widget_white;
        }
        if (firstText != null) {
            firstText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        if (secondText != null) {
            secondText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * Returning false leaves touches unconsumed, so a drag never scrolls the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
