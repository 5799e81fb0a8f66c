package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** A page that reloads its list when pulled down (the refresh layout's refresh listener). */
public interface NewsLoadListener extends OnRefreshListener {
}
