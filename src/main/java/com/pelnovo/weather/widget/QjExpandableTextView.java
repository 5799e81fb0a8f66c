/*
 * Each click toggles between a three-line limit with a trailing ellipsis and an effectively
 * unlimited line count; the current state is kept in one flag.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 长文本默认收起为几行，点击展开或收起
 */
public class QjExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean mExpanded = false;

    public QjExpandableTextView(Context context) {
        this(context, null);
    }

    public QjExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public QjExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // A click listener set later by a caller replaces this one and stops the toggling.
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
