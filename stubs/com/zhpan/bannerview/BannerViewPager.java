// Stands in for BannerViewPager's com.zhpan.bannerview.BannerViewPager: a ViewPager2 of banner pages with an indicator,
// set up by chained setters and started by create(list); it can loop and turn its pages by itself.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    /** Indicator gravities. */
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private BaseBannerAdapter<T> mAdapter;
    private IndicatorView mIndicatorView;
    private boolean mOwnIndicator;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private int mIndicatorGravity = GRAVITY_CENTER;
    private int[] mIndicatorMargin;
    private boolean mLooping;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getData().size() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getItemCount()) {
                mViewPager.setCurrentItem(0, false);
            } else {
                mViewPager.setCurrentItem(next);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mIndicatorView != null && mAdapter != null) {
                mIndicatorView.onPageScrolled(mAdapter.getRealPosition(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mIndicatorView != null && mAdapter != null) {
                mIndicatorView.onPageSelected(mAdapter.getRealPosition(position));
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(mPageCallback);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        if (mOwnIndicator && mIndicatorView != null) {
            removeView(mIndicatorView);
        }
        mIndicatorView = indicatorView;
        mOwnIndicator = false;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorOptions.setIndicatorStyle(style);
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorOptions.setSlideMode(slideMode);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorOptions.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorOptions.setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorOptions.setSliderHeight(height);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        mIndicatorMargin = new int[]{left, top, right, bottom};
        return this;
    }

    /** Shows the pages of the list and starts turning them if auto play is on. */
    public void create(List<T> data) {
        // With no adapter set, create returns silently here and shows nothing, while the
        // BannerViewPager library throws a NullPointerException asking for an adapter to be set
        // first.
        if (mAdapter == null) {
            return;
        }
        if (mIndicatorView == null) {
            mIndicatorView = new IndicatorView(getContext());
            mOwnIndicator = true;
            addView(mIndicatorView, indicatorLayoutParams());
        }
        mViewPager.setAdapter(mAdapter);
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (mAdapter == null) {
            return;
        }
        stopLoop();
        mAdapter.setData(data, mCanLoop);
        int size = mAdapter.getData().size();
        int start = mAdapter.isLooping() ? (BaseBannerAdapter.LOOP_REPEAT / 2) * size : 0;
        mViewPager.setCurrentItem(start, false);
        if (mIndicatorView != null) {
            mIndicatorOptions.setPageSize(size);
            mIndicatorView.setIndicatorOptions(mIndicatorOptions);
            mIndicatorView.notifyDataChanged();
            mIndicatorView.onPageScrolled(0, 0f, 0);
            mIndicatorView.onPageSelected(0);
        }
        startLoop();
    }

    public void startLoop() {
        if (mLooping || !mAutoPlay || mAdapter == null || mAdapter.getData().size() <= 1) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mTurnPage, mInterval);
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mTurnPage);
    }

    private LayoutParams indicatorLayoutParams() {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        if (mIndicatorGravity == GRAVITY_START) {
            lp.addRule(ALIGN_PARENT_START);
        } else if (mIndicatorGravity == GRAVITY_END) {
            lp.addRule(ALIGN_PARENT_END);
        } else {
            lp.addRule(CENTER_HORIZONTAL);
        }
        if (mIndicatorMargin != null) {
            lp.setMargins(mIndicatorMargin[0], mIndicatorMargin[1], mIndicatorMargin[2], mIndicatorMargin[3]);
        }
        return lp;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
