/*
 * Supplies the adapter library's LoadMoreView with its footer layout and the ids of the loading,
 * failed and ended views that the library switches between inside that layout.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pelnovo.tianqi.R;

/**
 * Load-more footer using the quick view load-more layout.
 */
public final class BrvahLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
