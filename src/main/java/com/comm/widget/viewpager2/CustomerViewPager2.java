/*
 * Wraps an androidx ViewPager2 in a FrameLayout so that paging behaviour can be extended through
 * this class. Adapter, current item, offscreen limit and input settings are forwarded directly to
 * the inner pager. The inner pager has one page callback, registered in the constructor, which
 * passes every scroll, selection and scroll-state event to a CompositePageChangeListener. This
 * class gives no access to the inner pager. Callers therefore add either an OnPageChangeCallback
 * subclass or a PageChangeListener, which is wrapped in an adapter callback, and the dispatcher
 * relays events to them.
 */
package com.comm.widget.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 可改造的 ViewPager2（androidx 的 ViewPager2 不能继承）：包一层 androidx ViewPager2 做翻页，
 * 翻页回调经 CompositePageChangeListener 分发给各个监听者
 */
public class CustomerViewPager2 extends FrameLayout {

    /**
     * Built in code and sized to fill this layout; it does all of the paging and scrolling.
     */
    private final ViewPager2 viewPager2;
    /**
     * Receives the inner pager's events and relays them to the callbacks added through
     * registerOnPageChangeCallback or addPageChangeListener.
     */
    private final CompositePageChangeListener pageChangeEventDispatcher = new CompositePageChangeListener(3);

    public CustomerViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public CustomerViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Forwards all three events unchanged, so listeners see positions and states exactly as
        // ViewPager2 reports them.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageChangeEventDispatcher.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pageChangeEventDispatcher.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pageChangeEventDispatcher.onPageScrollStateChanged(state);
            }
        });
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        viewPager2.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return viewPager2.getAdapter();
    }

    public void setCurrentItem(int item) {
        viewPager2.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    /**
     * 两侧各保留的页数；小于 1 时交给 RecyclerView 默认的缓存
     */
    public void setOffscreenPageLimit(int limit) {
        // ViewPager2 throws IllegalArgumentException for any value below 1 other than
        // OFFSCREEN_PAGE_LIMIT_DEFAULT, so 0 or a negative value is mapped to the default. For
        // example, 0 becomes the default, while 2 keeps two pages on each side.
        viewPager2.setOffscreenPageLimit(limit < 1 ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : limit);
    }

    public void setUserInputEnabled(boolean enabled) {
        viewPager2.setUserInputEnabled(enabled);
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        // Adds the callback to the dispatcher, not to the inner pager.
        pageChangeEventDispatcher.addListener(callback);
    }

    public void addPageChangeListener(@NonNull final PageChangeListener listener) {
        // Adapts the interface to an OnPageChangeCallback so the dispatcher deals with one
        // callback type; the wrapper is anonymous, so the caller keeps no handle to it.
        pageChangeEventDispatcher.addListener(new OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return viewPager2.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return viewPager2.canScrollVertically(direction);
    }

    /**
     * Every method has an empty default, so subclasses override only the events they need.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Unlike OnPageChangeCallback, implementers must handle all three events.
     */
    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(@NonNull View page, float position);
    }
}
