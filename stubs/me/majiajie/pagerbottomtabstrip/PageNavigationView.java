// Stands in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.PageNavigationView: a bottom bar that lays its
// tab items out side by side with equal widths and checks the one tapped.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class PageNavigationView extends FrameLayout {

    private final LinearLayout container;
    private final List<BaseTabItem> items = new ArrayList<>();
    private OnTabItemSelectedListener listener;
    private int selected = -1;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CustomBuilder builder() {
        return new CustomBuilder();
    }

    List<BaseTabItem> getItems() {
        return items;
    }

    int getSelectedIndex() {
        return selected;
    }

    void setListener(OnTabItemSelectedListener listener) {
        this.listener = listener;
    }

    void addTab(int index, final BaseTabItem item) {
        if (index < 0 || index > items.size()) {
            index = items.size();
        }
        items.add(index, item);
        container.addView(item, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = items.indexOf(item);
                if (position >= 0) {
                    select(position);
                }
            }
        });
        if (selected >= index) {
            selected++;
        }
    }

    void select(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int old = selected;
        if (old == index) {
            if (listener != null) {
                listener.onReselected(index);
            }
            return;
        }
        selected = index;
        if (old >= 0 && old < items.size()) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        if (listener != null) {
            listener.onSelected(index, old);
        }
    }

    public class CustomBuilder {
        private final List<BaseTabItem> pending = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            pending.add(item);
            return this;
        }

        public NavigationController build() {
            container.removeAllViews();
            items.clear();
            selected = -1;
            for (BaseTabItem item : pending) {
                addTab(items.size(), item);
            }
            if (!items.isEmpty()) {
                selected = 0;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(i == 0);
                }
            }
            return new NavigationController(PageNavigationView.this);
        }
    }
}
