/*
 * Draws a row of circular page dots for a banner, sizing the view in onMeasure and painting in
 * onDraw from the shared config. onMeasure sets the radii and centre line that onDraw reads, so
 * drawing relies on a prior measure pass; with one item or none, both return early.
 */
package com.pelnovo.weather.main.view;

import android.graphics.Canvas;

import com.youth.banner.indicator.BaseIndicator;

public class QjRoundCircleIndicator extends BaseIndicator {

    public int centerY;
    public int normalRadius;
    public int selectedRadius;

    protected QjRoundCircleIndicator() {
        super(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemCount = config.getIndicatorSize();
        if (itemCount <= 1) {
            return;
        }
        float start = 0;
        for (int i = 0; i < itemCount; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float radius = config.getCurrentPosition() == i ? selectedRadius : normalRadius;
            canvas.drawCircle(start + radius, centerY, radius, mPaint);
            // Advancing by full dot width plus spacing gives, with normal 10, selected 20, space 5
            // and item 0 selected, centres at 10, 30 and 45.
            start += width + config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemCount = config.getIndicatorSize();
        if (itemCount <= 1) {
            return;
        }

        // Integer halving, so a width of 9 gives radius 4.
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        centerY = Math.max(selectedRadius, normalRadius);
        // Example: normal 10, selected 20, space 5 and three items give 5*2 + 20 + 10*2 = 50 wide
        // and 20 high.
        int width = config.getIndicatorSpace() * (itemCount - 1) + config.getSelectedWidth() + config.getNormalWidth() * (itemCount - 1);
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(width, height);
    }

}
