// Stands in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator: lays the
// adapter's titles out in a row (scrolling sideways, or sharing the width in adjust mode), puts the adapter's indicator
// over them, and tells titles and indicator how the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int SCROLL_STATE_IDLE = 0;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mAttached;

    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mTotalCount = mAdapter.getCount();
            if (mCurrentIndex >= mTotalCount) {
                mCurrentIndex = Math.max(0, mTotalCount - 1);
            }
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mTotalCount = 0;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            mTotalCount = mAdapter.getCount();
        }
        if (mAttached) {
            build();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** Whether titles the pager passes over on its way to a far page are also entered and left. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    /** The scrolling row of titles; null in adjust mode, where the titles share the width and don't scroll. */
    public HorizontalScrollView getHorizontalScrollView() {
        return mScrollView;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void build() {
        removeAllViews();
        mScrollView = null;
        mIndicator = null;
        mPositionDataList.clear();
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(context);

        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (!(titleView instanceof View)) {
                continue;
            }
            View view = (View) titleView;
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = mAdapter.getTitleWeight(context, i);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView(view, lp);
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applySelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            data.mContentLeft = data.mLeft;
            data.mContentRight = data.mRight;
            // Content edges here come from measuring a TextView's text width and centring it in
            // its cell. The library instead reads them from titles that implement
            // IMeasurablePagerTitleView, and uses the whole cell for any other title view. A plain
            // TextView title therefore gets narrower content edges in this stub than in the
            // library.
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                CharSequence text = textView.getText();
                int textWidth = text == null ? 0 : (int) textView.getPaint().measureText(text.toString());
                data.mContentLeft = data.horizontalCenter() - textWidth / 2;
                data.mContentRight = data.mContentLeft + textWidth;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (changed && mScrollState == SCROLL_STATE_IDLE) {
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    private void applySelection() {
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == mCurrentIndex) {
                titleView.onEnter(i, mTotalCount, 1f, false);
                titleView.onSelected(i, mTotalCount);
            } else {
                titleView.onLeave(i, mTotalCount, 1f, false);
                titleView.onDeselected(i, mTotalCount);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        boolean leftToRight = position >= mCurrentIndex;
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            boolean near = i == mCurrentIndex || Math.abs(i - position) <= 1;
            if (!mSkimOver && !near) {
                continue;
            }
            if (i == position) {
                titleView.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1 && positionOffset > 0f) {
                titleView.onEnter(i, count, positionOffset, leftToRight);
            } else {
                titleView.onLeave(i, count, 1f, leftToRight);
            }
        }
        scrollToTitle(position, positionOffset);
    }

    private void scrollToTitle(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int index = Math.min(mPositionDataList.size() - 1, Math.max(0, position));
        int nextIndex = Math.min(mPositionDataList.size() - 1, index + 1);
        PositionData current = mPositionDataList.get(index);
        PositionData next = mPositionDataList.get(nextIndex);
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        mCurrentIndex = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            applySelection();
            if (mIndicator != null) {
                mIndicator.onPageScrolled(position, 0f, 0);
            }
            scrollToTitle(position, 0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
