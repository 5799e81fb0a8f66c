/*
 * ViewPager whose swiping is off by default: while scrollable is false it neither intercepts nor
 * handles touches, so gestures go to other views. It reports that it cannot scroll horizontally,
 * leaves drags to nested pagers, and swallows exceptions from the default touch handling.
 */
package com.pelnovo.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class QjCustomViewPager extends ViewPager {

    //是否可以进行滑动
    private boolean scrollable = false;

    public QjCustomViewPager(@NonNull Context context) {
        super(context);
    }

    public QjCustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always false in both directions, so parents that check this view never treat it as
        // horizontally scrollable.
        return false;
    }

    /**
     * 内层的ViewPager一律视为可以滚动
     */
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        //自身或非ViewPager的子view按默认实现处理
        if (v == this || !(v instanceof ViewPager)) {
            return super.canScroll(v, checkV, dx, x, y);
        }
        //如果是其他ViewPager，则需要自己处理
        return true;
    }

    //用这个专门作为判断滑动事件处理的开关
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        //不可滑动时不拦截事件
        if (!scrollable) return scrollable;
        try {
            // Any exception from the default handling is printed and the event is reported as not
            // handled.
            return super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!scrollable) return scrollable;
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
