/*
 * A popup that lists the given strings as centered text rows and colors the row at selectIndex
 * with the theme color. Tapping a row reports that row's text and position to the listener, then
 * closes the popup. All rows are built once in the constructor and added with addView.
 */
package com.comm.widget.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.helper.BaseTopPopup;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.PopupSelectListener;

/**
 * 页签选择弹窗：列出全部页签，当前页签高亮，点中后回调并关闭
 */
public class SelectPopup extends BaseTopPopup {

    private final PopupSelectListener mListener;

    public SelectPopup(Context context, List<String> items, int selectIndex, PopupSelectListener listener) {
        this(context, items, selectIndex, listener, 0);
    }

    /**
     * @param type 样式类型，调用方只用默认样式 0
     */
    public SelectPopup(Context context, List<String> items, int selectIndex, PopupSelectListener listener, int type) {
        super(context);
        this.mListener = listener;
        // A null list leaves the popup empty; the listener is still stored.
        if (items == null) {
            return;
        }
        // 12 dp converted to pixels for the current display density, used on all four sides of
        // each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            // Final copies captured by the click lambda, so each row reports its own text and
            // index.
            final int index = i;
            final String content = items.get(i);
            TextView textView = new TextView(context);
            textView.setText(content);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // An out-of-range selectIndex such as -1 colors no row differently.
            textView.setTextColor(ContextCompat.getColor(context,
                    i == selectIndex ? R.color.app_theme_blue_color : R.color.color_262626));
            textView.setOnClickListener(v -> {
                // The clicked view is passed to Tracker before the listener runs.
                Tracker.onClick(v);
                if (mListener != null) {
                    mListener.onItemSelected(content, index);
                }
                // Dismissal follows the callback, so the listener runs while the popup is still
                // showing.
                dismiss();
            });
            addView(textView);
        }
    }
}
