/*
 * Stacks two identical white 80sp text views and swaps their roles after each animated change. The
 * current view slides up by the layout height while fading out, and the next view, holding the new
 * text, rises from that distance below while fading in, over 400 ms. setInitialText cancels any
 * running flip and shows the text at rest; it is also the fallback when nothing has been measured
 * yet. The end listener swaps the two references, resets the hidden view and brings the shown one
 * to the front.
 */
package com.pelnovo.weather.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 首页实时温度：数字变化时旧数字上翻离开、新数字从下方翻入
 */
public class FlipLayout extends FrameLayout {

    private static final long FLIP_DURATION = 400;

    private TextView mCurrentView;
    private TextView mNextView;
    private AnimatorSet mFlipAnimator;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentView = createTextView(context);
        mNextView = createTextView(context);
        mNextView.setVisibility(INVISIBLE);
        // The next view is added first so the current view draws above it.
        addView(mNextView);
        addView(mCurrentView);
    }

    private TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * 直接显示，不做动画
     */
    public void setInitialText(String text) {
        if (mFlipAnimator != null) {
            mFlipAnimator.cancel();
        }
        mCurrentView.setText(text);
        mCurrentView.setTranslationY(0);
        mCurrentView.setAlpha(1f);
        mNextView.setVisibility(INVISIBLE);
    }

    /**
     * 文字变化时翻转显示新文字
     */
    public void setTextWithFlip(String text) {
        // While a flip runs, the incoming text counts as shown, so repeating that same value does
        // not restart the animation.
        CharSequence shown = mFlipAnimator != null && mFlipAnimator.isRunning()
                ? mNextView.getText() : mCurrentView.getText();
        if (TextUtils.equals(shown, text)) {
            return;
        }
        if (mFlipAnimator != null) {
            // Cancelling runs the old listener's end callback, which swaps the views first, so
            // mCurrentView below already refers to the view that was flipping in.
            mFlipAnimator.cancel();
        }
        // Uses the layout height, or the text view's height if the layout has none yet. For
        // example, with a 120 px layout the old text moves from 0 to -120 and the new text moves
        // from 120 to 0.
        float distance = getHeight() > 0 ? getHeight() : mCurrentView.getHeight();
        if (distance <= 0) {
            setInitialText(text);
            return;
        }
        mNextView.setText(text);
        mNextView.setVisibility(VISIBLE);

        ObjectAnimator outMove = ObjectAnimator.ofFloat(mCurrentView, TRANSLATION_Y, 0, -distance);
        ObjectAnimator outAlpha = ObjectAnimator.ofFloat(mCurrentView, ALPHA, 1f, 0f);
        ObjectAnimator inMove = ObjectAnimator.ofFloat(mNextView, TRANSLATION_Y, distance, 0);
        ObjectAnimator inAlpha = ObjectAnimator.ofFloat(mNextView, ALPHA, 0f, 1f);
        mFlipAnimator = new AnimatorSet();
        mFlipAnimator.setDuration(FLIP_DURATION);
        mFlipAnimator.playTogether(outMove, outAlpha, inMove, inAlpha);
        mFlipAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 翻转结束后两个视图互换角色
                TextView finished = mCurrentView;
                mCurrentView = mNextView;
                mNextView = finished;
                mNextView.setVisibility(INVISIBLE);
                mNextView.setTranslationY(0);
                mNextView.setAlpha(1f);
                // After a cancel, the view that was flipping in may have stopped part way, so it
                // is put back at rest.
                if (canceled) {
                    mCurrentView.setTranslationY(0);
                    mCurrentView.setAlpha(1f);
                }
                bringChildToFront(mCurrentView);
            }
        });
        mFlipAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mFlipAnimator != null) {
            mFlipAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
