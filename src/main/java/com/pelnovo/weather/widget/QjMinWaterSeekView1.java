/*
 * Minute-level precipitation progress bar that inflates a layout holding a SeekBar and a
 * QjMinWaterTimeLayout of time labels. The SeekBar is display-only because its touch listener
 * swallows every event. After the first global layout it records the usable bar width and height
 * into public fields, then removes its listener so the measurement runs once. Callers push label
 * strings through setTimes, which passes them straight to the time layout.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

/**
 * 分钟级降水进度
 */
public class QjMinWaterSeekView1 extends RelativeLayout {
    /**
     * Log tag; the layout listener logs with its own decoded tag instead.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 滑动条
    public SeekBar seekBar;
    // 时间
    public QjMinWaterTimeLayout timeLayout;
    // 滑动条宽
    public int progressWidth;
    // 总高(滑动条高)
    public int viewHeight;

    public QjMinWaterSeekView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before initLayoutListener, because the listener is attached to the
     * seekBar that initViews looks up.
     */
    public QjMinWaterSeekView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initLayoutListener();
    }

    public final void initViews() {
        // 加载布局文件
        View inflate = View.inflate(getContext(), R.layout.qj_min_water_custom_progross, this);
        // 滑动条
        seekBar = inflate.findViewById(R.id.seekBar);
        // 禁用触屏事件
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch event keeps the user from dragging the thumb; progress
                // changes only through code.
                return true;
            }
        });
        // 时间
        timeLayout = inflate.findViewById(R.id.min_water_time_view);
    }

    /**
     * 初始化布局监听
     */
    public void initLayoutListener() {
        // Sizes are read in a global layout callback because the drawable bounds and height are
        // still zero during construction.
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取滑动条宽
                progressWidth = seekBar.getProgressDrawable().getBounds().width() - DensityUtils.dp2px(QjMainApp.getContext(), 20.0F);
                // 获取滑动条高
                viewHeight = seekBar.getHeight();
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + progressWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);

                // 设置空时间数组
                clearTimes();
                // 移除布局监听
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 获取滑动条
     *
     * @return 滑动条
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * 设置空时间数组
     */
    public void clearTimes() {
        // Passes an empty array; setTimeStrings returns at once on an empty array, leaving lines
        // and labels as they are.
        String[] times = {};
        timeLayout.setTimeStrings(times);
    }

    /**
     * 设置时间
     *
     * @param times 时间数组
     */
    public void setTimes(String[] times) {
        timeLayout.setTimeStrings(times);
    }
}
