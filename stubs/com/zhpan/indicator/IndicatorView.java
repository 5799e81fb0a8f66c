// Stands in for the indicator library's com.zhpan.indicator.IndicatorView: a row of sliders, one per page, the current
// page's drawn wider and in the checked colour, following the pager as it scrolls.
package com.zhpan.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.enums.IndicatorStyle;
import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private IndicatorOptions mOptions = new IndicatorOptions();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCurrentPosition;
    private float mPositionOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mOptions.setSliderWidth((int) (8 * density), (int) (8 * density));
        mOptions.setSliderGap((int) (8 * density));
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        mOptions = options;
    }

    /** Re-reads the options (page count, sizes) and redraws. */
    public void notifyDataChanged() {
        if (mCurrentPosition >= mOptions.getPageSize()) {
            mCurrentPosition = 0;
            mPositionOffset = 0f;
        }
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        // In this stub every slide mode other than normal tracks the scroll offset the same way,
        // widening the slider and blending its colour as the page moves. The indicator library
        // draws its smooth, worm, scale and colour modes each with its own animation.
        mPositionOffset = mOptions.getSlideMode() == IndicatorOptions.SLIDE_MODE_NORMAL ? 0f : positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        if (mOptions.getSlideMode() == IndicatorOptions.SLIDE_MODE_NORMAL) {
            mCurrentPosition = position;
            mPositionOffset = 0f;
            invalidate();
        }
    }

    private float sliderHeight() {
        if (mOptions.getSliderHeight() > 0) {
            return mOptions.getSliderHeight();
        }
        return Math.max(mOptions.getNormalSliderWidth(), mOptions.getCheckedSliderWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pageSize = mOptions.getPageSize();
        int width = 0;
        if (pageSize > 0) {
            width = mOptions.getNormalSliderWidth() * (pageSize - 1) + mOptions.getCheckedSliderWidth()
                    + mOptions.getSliderGap() * (pageSize - 1);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pageSize = mOptions.getPageSize();
        if (pageSize <= 1) {
            return;
        }
        float normal = mOptions.getNormalSliderWidth();
        float checked = mOptions.getCheckedSliderWidth();
        float height = sliderHeight();
        float top = (getHeight() - height) / 2f;
        float left = getPaddingLeft();
        int next = (mCurrentPosition + 1) % pageSize;
        for (int i = 0; i < pageSize; i++) {
            float fraction;
            if (i == mCurrentPosition) {
                fraction = 1f - mPositionOffset;
            } else if (i == next) {
                fraction = mPositionOffset;
            } else {
                fraction = 0f;
            }
            float width = normal + (checked - normal) * fraction;
            mPaint.setColor((Integer) EVALUATOR.evaluate(fraction, mOptions.getNormalSliderColor(),
                    mOptions.getCheckedSliderColor()));
            mRect.set(left, top, left + width, top + height);
            if (mOptions.getIndicatorStyle() == IndicatorStyle.CIRCLE) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(width, height) / 2f, mPaint);
            } else if (mOptions.getIndicatorStyle() == IndicatorStyle.ROUND_RECT) {
                float radius = mOptions.getSliderRadius() > 0 ? mOptions.getSliderRadius() : height / 2f;
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
            } else {
                canvas.drawRect(mRect, mPaint);
            }
            left += width + mOptions.getSliderGap();
        }
    }
}
