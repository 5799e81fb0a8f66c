/*
 * Keeps a row of tabs in step with a CustomerViewPager2. setViewPager clears the strip, registers
 * one shared callback per pager, and builds one tab per page from a PagerAdapter. The callback
 * scrolls the strip with the pager, marks the selected tab through updateSelected, and forwards
 * each event to the listener from setOnPageChangeListener. scrollToTab places the given tab,
 * shifted by the scroll offset, in the middle of the view.
 */
package com.module.weathernews.widget.tablayout2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.viewpager2.CustomerViewPager2;
import com.module.weathernews.databinding.QjHotNewCustomTabBinding;
import com.pelnovo.tianqi.R;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 与 CustomerViewPager2 联动的可横向滚动页签栏：页签为 qj_hot_new_custom_tab（标题、背景动画层、底部选中条），
 * 选中页签标题高亮并滚到中间；翻页事件另转给 setOnPageChangeListener 设的监听
 */
public class SmartTabLayout2 extends HorizontalScrollView {

    /**
     * The only direct child, since HorizontalScrollView allows just one; the tabs are its children
     * in page order.
     */
    private final LinearLayout tabStrip;
    private final int selectedColor;
    private final int normalColor;
    private CustomerViewPager2 viewPager;
    private CustomerViewPager2 listenedPager;
    /**
     * Pagers that already carry pageChangeCallback; the weak keys let a discarded pager be
     * collected.
     */
    private final Set<CustomerViewPager2> registeredPagers = Collections.newSetFromMap(new WeakHashMap<>());
    private CustomerViewPager2.OnPageChangeCallback userListener;
    /**
     * Last state from onPageScrollStateChanged; onPageSelected snaps the strip only while this is
     * 0.
     */
    private int scrollState;

    private final CustomerViewPager2.OnPageChangeCallback pageChangeCallback = new CustomerViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Drops events while listenedPager differs from viewPager, which is the case after
            // setViewPager(null).
            if (listenedPager != viewPager) {
                return;
            }
            scrollToTab(position, positionOffset);
            if (userListener != null) {
                userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (listenedPager != viewPager) {
                return;
            }
            // At any other state the strip is left to onPageScrolled, which calls scrollToTab
            // itself.
            if (scrollState == 0) {
                scrollToTab(position, 0f);
            }
            updateSelected(position);
            if (userListener != null) {
                userListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listenedPager != viewPager) {
                return;
            }
            scrollState = state;
            if (userListener != null) {
                userListener.onPageScrollStateChanged(state);
            }
        }
    };

    public SmartTabLayout2(Context context) {
        this(context, null);
    }

    public SmartTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower.
        setFillViewport(true);
        selectedColor = ContextCompat.getColor(context, R.color.app_theme_blue_color);
        normalColor = ContextCompat.getColor(context, R.color.color_262626);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(CustomerViewPager2 viewPager) {
        // Cleared first, so a null pager or an adapter that is not a PagerAdapter leaves the strip
        // empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        // CustomerViewPager2 只能添加监听，同一个翻页控件只加一次
        if (listenedPager != viewPager) {
            listenedPager = viewPager;
            // add returns false for a pager seen before, as in setViewPager(A), then B, then A
            // again, so no pager gets the callback twice.
            if (registeredPagers.add(viewPager)) {
                viewPager.registerOnPageChangeCallback(pageChangeCallback);
            }
        }
        // Tabs are built once from the adapter set now, so the adapter must be in place before
        // this call.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter instanceof PagerAdapter) {
            populateTabStrip((PagerAdapter) adapter);
        }
    }

    public void setOnPageChangeListener(CustomerViewPager2.OnPageChangeCallback listener) {
        userListener = listener;
    }

    public View getTabAt(int position) {
        // Returns null for a position outside the built tabs.
        return tabStrip.getChildAt(position);
    }

    private void populateTabStrip(PagerAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            QjHotNewCustomTabBinding tab = QjHotNewCustomTabBinding.inflate(inflater, tabStrip, false);
            tab.customText.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.getRoot().setOnClickListener(v -> {
                Tracker.onClick(v);
                viewPager.setCurrentItem(position);
            });
            // These params replace the inflated ones: each tab is as wide as its content and as
            // tall as the strip.
            tabStrip.addView(tab.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int current = viewPager.getCurrentItem();
        updateSelected(current);
        // Posted because the new tabs have no position or width until they are laid out, and
        // scrollToTab reads both.
        post(() -> scrollToTab(current, 0f));
    }

    private void updateSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Binds each child afresh instead of keeping the bindings. A position with no tab
            // leaves every tab unselected.
            QjHotNewCustomTabBinding tab = QjHotNewCustomTabBinding.bind(tabStrip.getChildAt(i));
            boolean selected = i == position;
            tab.getRoot().setSelected(selected);
            tab.customText.setTextColor(selected ? selectedColor : normalColor);
            // INVISIBLE keeps the bar's space, so a tab's size does not change when it is
            // selected.
            tab.textBgBottom.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void scrollToTab(int position, float positionOffset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        int offset = (int) (positionOffset * tab.getWidth());
        // Centres the tab. Example: with tab left 300, tab width 100, offset 0.5 and view width
        // 400, the target is 300 + 50 - 150 = 200.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Math.max keeps the target from going negative; HorizontalScrollView.scrollTo clamps the
        // far end.
        scrollTo(Math.max(0, target), 0);
    }
}
