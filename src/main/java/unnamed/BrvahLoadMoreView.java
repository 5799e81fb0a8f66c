package unnamed;

import com.pelnovo.tianqi.R;

/**
 * Load-more footer using the quick view load-more layout.
 */
public final class BrvahLoadMoreView extends gr {
    @Override
    public int b() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int f() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int d() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int c() {
        return R.id.load_more_load_end_view;
    }
}
