// Stands in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.header.ClassicsHeader (a customised build with
// title/dot colours and a success mark), built on the 2.x classics header that is on the class path: while refreshing
// the title is followed by dots that advance, and a successful finish can show a check mark before the title.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    private static final long DOT_INTERVAL = 300;

    private final Handler dotHandler = new Handler(Looper.getMainLooper());
    private int dotColor;
    private boolean needSuccessLogo = true;
    private int dotCount;

    private final Runnable advanceDots = new Runnable() {
        @Override
        public void run() {
            dotCount = dotCount % 3 + 1;
            showTitleWithDots(mTextRefreshing, dotCount);
            dotHandler.postDelayed(this, DOT_INTERVAL);
        }
    };

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotColor = mTitleText.getCurrentTextColor();
    }

    public void setTitleColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mTitleText.setTextColor(color);
        if (mLastUpdateText != null) {
            mLastUpdateText.setTextColor(color);
        }
    }

    public void setDotColor(int colorRes) {
        dotColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setIsNeedSuccessLogo(boolean needSuccessLogo) {
        this.needSuccessLogo = needSuccessLogo;
    }

    private void showTitleWithDots(CharSequence title, int dots) {
        SpannableStringBuilder text = new SpannableStringBuilder(title == null ? "" : title);
        int start = text.length();
        for (int i = 0; i < dots; i++) {
            text.append('.');
        }
        text.setSpan(new ForegroundColorSpan(dotColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitleText.setText(text);
    }

    private void stopDots() {
        dotHandler.removeCallbacks(advanceDots);
        dotCount = 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            if (dotCount == 0) {
                dotHandler.post(advanceDots);
            }
        } else {
            stopDots();
        }
        if (newState == RefreshState.PullDownToRefresh) {
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        stopDots();
        int delay = super.onFinish(layout, success);
        if (success && needSuccessLogo) {
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_on_background, 0, 0, 0);
        } else {
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return delay;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDots();
        super.onDetachedFromWindow();
    }
}
