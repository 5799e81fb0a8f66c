/*
 * A text view that, while isBold is true, sets its typeface from its selected state each time it
 * draws: bold default when selected, normal sans serif otherwise. When isBold is false, the view
 * keeps whatever typeface was last applied.
 */
package com.pelnovo.weather.newz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class QjBoldTextView extends AppCompatTextView {


    /**
     * Defaults to true, so new instances follow the selected state until setDefaultTextBold(false)
     * is called.
     */
    public boolean isBold = true;


    public QjBoldTextView(Context context) {
        super(context);
    }

    public QjBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QjBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied after drawing, so a change of selected state may only show on a
        // later draw.
        initSize();
    }

    /**
     * 设置是否需要设置 样式
     */
    public void setDefaultTextBold(boolean isBold){
        this.isBold = isBold;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据选中状态设置字体粗细
     */
    private void initSize() {
        if (isBold){
            if (isSelected()) {
                setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }

    }
}
