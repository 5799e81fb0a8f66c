package unnamed;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** A page that loads the next part of its list when pulled up (the refresh layout's load-more listener). */
public interface LoadMoreListener extends OnLoadMoreListener {
}
