/*
 * Adapts a RecyclerView with a linear layout manager to ListViewWrapper. Visible positions come
 * from the layout manager, and child views come from the RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView（线性布局）的可见项
 */
public class ItemPositionGetter implements ListViewWrapper {
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public ItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getFirstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public View getChildAt(int index) {
        // The index counts currently attached children, not adapter positions. A null RecyclerView
        // gives null, but the layout manager above is used unchecked.
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }
}
