/*
 * Horizontal tab bar bound to a ViewPager: setViewPager rebuilds one tab per adapter page and
 * registers an internal page listener. Page scroll events feed the TabStrip, which stores the
 * current position and offset and draws an indicator sliding between tab centres, while the scroll
 * view pans to keep the current tab centred. Page selection recolours the titles and marks tabs
 * selected. Tabs are built once from the adapter's count and titles, so adapter changes made after
 * binding are not shown until setViewPager is called again.
 */
package com.comm.common_sdk.widget.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

/**
 * 与 ViewPager 联动的可横向滚动页签栏：每个页签是一层背景动画容器（layout_bg_animation）加标题，
 * 选中页签标题高亮，底部指示线随翻页移动
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * A single listener instance is reused so it can be removed from the previous pager.
     */
    private final InternalPageChangeListener pageChangeListener = new InternalPageChangeListener();
    private int selectedColor;
    private int normalColor;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the bar's width when tabs are few; the tabs stay
        // wrap-content, so the spare space ends up after the last tab.
        setFillViewport(true);
        selectedColor = ContextCompat.getColor(context, R.color.app_theme_blue_color);
        normalColor = ContextCompat.getColor(context, R.color.color_262626);
        // Must come after the colours are read: TabStrip's constructor copies selectedColor into
        // its paint, which would otherwise be 0 (transparent).
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared even when the new pager is null or has no adapter, leaving the bar
        // empty.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            // Detaching from the previous pager stops it from still driving this bar.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Without an adapter, no listener is added and no tabs are built; setting the adapter
        // later needs another setViewPager call.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            populateTabStrip();
        }
    }

    public View getTabAt(int position) {
        // Returns null for an out-of-range position, as getChildAt does.
        return tabStrip.getChildAt(position);
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = dp(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            FrameLayout bgLayer = new FrameLayout(getContext());
            // Every tab's background layer gets the same id, so look it up within one tab, for
            // example getTabAt(i).findViewById, not across the whole bar.
            bgLayer.setId(R.id.layout_bg_animation);
            tab.addView(bgLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setSingleLine();
            title.setPadding(padding, padding, padding, padding);
            // The title is the tab's second child (index 1); updateSelected relies on this order.
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // A final copy of i, so each click lambda keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> {
                Tracker.onClick(v);
                // Reads the viewPager field at click time, so the click acts on whichever pager is
                // bound then.
                viewPager.setCurrentItem(position);
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Syncs the highlight and the indicator to the current page right away, because adding the
        // listener does not report the page already shown.
        updateSelected(viewPager.getCurrentItem());
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private void updateSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Every strip child must be a tab built by populateTabStrip; any other child would
            // fail these casts.
            ViewGroup tab = (ViewGroup) tabStrip.getChildAt(i);
            // ViewGroup.setSelected passes the state on to the background layer and the title, so
            // selector drawables on them react.
            tab.setSelected(i == position);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(i == position ? selectedColor : normalColor);
        }
    }

    private void scrollToTab(int position, float positionOffset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Example: a 200px tab at left 400 with offset 0.5 in a 1080px bar gives 400 + 100 - (1080
        // - 200) / 2 = 60.
        int offset = (int) (positionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Clamped at 0 on the left; HorizontalScrollView's scrollTo limits the right end itself.
        scrollTo(Math.max(0, target), 0);
    }

    private int dp(float value) {
        // The cast truncates: 12dp at density 2.625 is 31.5, which becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The last state the pager reported; it starts at 0, which is SCROLL_STATE_IDLE.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called continuously while dragging or settling, so the indicator and the scroll
            // position move together.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // The indicator and scroll position jump only when no scroll is in progress; during a
            // drag or settle, onPageScrolled keeps moving them, and a jump here would snap them
            // ahead of the animation.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0f);
            }
            // Titles are recoloured on every selection, whatever the scroll state.
            updateSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }

    /**
     * 页签容器，负责画选中指示线
     */
    private class TabStrip extends LinearLayout {

        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Fixed pixel sizes from dp (3dp tall, 16dp wide), independent of the tab width.
         */
        private final int indicatorHeight = dp(3);
        private final int indicatorWidth = dp(16);
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; enabling it lets the indicator be drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            indicatorPaint.setColor(selectedColor);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            // Only a redraw is requested; the tabs are not laid out again.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Children draw after this method, so tab content that reaches the bottom edge covers
            // the indicator.
            super.onDraw(canvas);
            View selected = getChildAt(selectedPosition);
            // An empty strip or a position past the last tab leaves nothing to draw.
            if (selected == null) {
                return;
            }
            float center = (selected.getLeft() + selected.getRight()) / 2f;
            View next = getChildAt(selectedPosition + 1);
            // With offset 0 or no next tab, the indicator stays on the current tab; for example,
            // centres 100 and 300 at offset 0.25 give 150.
            if (next != null && selectionOffset > 0f) {
                float nextCenter = (next.getLeft() + next.getRight()) / 2f;
                center += (nextCenter - center) * selectionOffset;
            }
            float bottom = getHeight();
            // Bottom-aligned, with a corner radius of half its height, which rounds the ends
            // fully.
            canvas.drawRoundRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                    center + indicatorWidth / 2f, bottom, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
        }
    }
}
