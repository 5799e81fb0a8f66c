/*
 * Measured against a huge AT_MOST height, this grid takes the full height of all its rows. Inside
 * a scrolling parent it shows every item instead of scrolling itself.
 */
package com.jalriria.component.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 分享面板的网格：按内容撑开高度，不自行滚动
 */
public class QjShareGridview extends GridView {

    public QjShareGridview(Context context) {
        super(context);
    }

    public QjShareGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QjShareGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
