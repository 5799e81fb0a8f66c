package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Told by a news list page how its list scrolls and how a pull-to-refresh ended. */
public interface NewsScrollListener {

    void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

    /** scrollY: the first item's top; dy: the distance it has moved from its start. */
    void onScroll(int scrollY, int dy);

    void onRefresh(boolean isSuccess);
}
