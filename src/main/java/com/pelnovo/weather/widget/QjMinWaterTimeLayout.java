/*
 * Row of five time labels and five tick lines for the minute-level precipitation view, inflated
 * from a layout and cached in fixed-size arrays. setTimeStrings fills labels in order, shows the
 * matching lines and hides the lines past the last string. The first and last lines are also kept
 * separately so callers can get their horizontal centres, for example to line content up with the
 * first and last tick.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

/**
 * 分钟级降水时间Layout
 */
public class QjMinWaterTimeLayout extends FrameLayout {
    // 五个时间控件
    public final TextView[] timeViews = new TextView[5];
    // 五个线控件
    public final View[] lineViews = new View[5];
    // 第一条线控件
    public View firstLine;
    // 最后一条线控件
    public View lastLine;

    /**
     * Views are looked up during construction, so every method can use the arrays and line fields
     * right away.
     */
    public QjMinWaterTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // 加载布局文件
        View inflate = View.inflate(getContext(), R.layout.qj_min_water_time_view, this);
        // 获取五个时间控件
        timeViews[0] = inflate.findViewById(R.id.tvTime1);
        timeViews[1] = inflate.findViewById(R.id.tvTime2);
        timeViews[2] = inflate.findViewById(R.id.tvTime3);
        timeViews[3] = inflate.findViewById(R.id.tvTime4);
        timeViews[4] = inflate.findViewById(R.id.tvTime5);
        // 获取五条线控件
        lineViews[0] = inflate.findViewById(R.id.viewFirstLine);
        lineViews[1] = inflate.findViewById(R.id.viewSecondLine);
        lineViews[2] = inflate.findViewById(R.id.viewThirdLine);
        lineViews[3] = inflate.findViewById(R.id.viewForthLine);
        lineViews[4] = inflate.findViewById(R.id.viewLastLine);

        // These are the same views held in lineViews[0] and lineViews[4], kept under their own
        // names for the position getters.
        firstLine = inflate.findViewById(R.id.viewFirstLine);
        lastLine = inflate.findViewById(R.id.viewLastLine);
    }

    /**
     * 获取第一个时间X坐标
     */
    public int getFirstTimePosX() {
        // Centre in parent coordinates: left edge plus half the measured width, so a line at x =
        // 40 with width 2 gives 41. Before layout both values are zero.
        return (int) firstLine.getX() + firstLine.getMeasuredWidth() / 2;
    }

    /**
     * 获取最后一个时间X坐标
     */
    public int getLastTimePosX() {
        return (int) lastLine.getX() + lastLine.getMeasuredWidth() / 2;
    }

    /**
     * 设置时间头
     *
     * @param timeStrings 时间数组
     */
    public void setTimeStrings(String[] timeStrings) {
        // Null or empty input changes nothing, so labels and lines keep their previous state.
        if (timeStrings == null || timeStrings.length == 0) return;
        // 遍历设置
        for (int i = 0; i < timeStrings.length; i++) {
            // Strings past the fifth have no view and are ignored; returning also skips the hiding
            // loop, which would do nothing once all five are filled.
            if (timeViews.length <= i) return;
            // 显示线
            lineViews[i].setVisibility(View.VISIBLE);
            // 设置时间
            timeViews[i].setText(timeStrings[i]);
        }
        // 隐藏多余的线
        for (int i = timeStrings.length; i < lineViews.length; i++) {
            lineViews[i].setVisibility(View.GONE);
        }
    }
}
