/*
 * Goes through the news service delegate held by NewsServerClient, fetched anew on each call, to
 * create a news container for a fragment, bind its callbacks, get its list and mark it selected.
 * Containers are addressed by their news flag. When no delegate is available, the setters do
 * nothing and the lookups return null.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.comm.widget.recyclerview.ChildRecyclerView;
import com.service.news.QjNewsServerDelegate;

/** The home page's news card: creates and drives a news container through the news service. */
public class NewsManager {

    /**
     * Volatile together with the double check below lets only one instance be built when several
     * threads ask at once.
     */
    private static volatile NewsManager instance;

    public static NewsManager getInstance() {
        if (instance == null) {
            synchronized (NewsManager.class) {
                if (instance == null) {
                    instance = new NewsManager();
                }
            }
        }
        return instance;
    }

    private QjNewsServerDelegate delegate() {
        return NewsServerClient.getInstance().getDelegate();
    }

    public FrameLayout createNewsView(Fragment fragment, String isFirst, int position, String newsFlag, boolean isDefaultCreate) {
        QjNewsServerDelegate delegate = delegate();
        return delegate == null ? null : delegate.createNewsFragmentContainer(fragment, isFirst, position, newsFlag, isDefaultCreate);
    }

    public void setNewsCallback(String newsFlag, NewsBindCallback callback) {
        QjNewsServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.bindNewsCallback(newsFlag, callback);
        }
    }

    public ChildRecyclerView getRecyclerView(String newsFlag) {
        QjNewsServerDelegate delegate = delegate();
        // The delegate's list is cast to ChildRecyclerView, so the delegate must hand back that
        // type.
        return delegate == null ? null : (ChildRecyclerView) delegate.getNewsRecyclerView(newsFlag);
    }

    /** The news card is the selected part of the page (its channel shows as selected). */
    public void setNewsBackground(String newsFlag, boolean selected) {
        QjNewsServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.setNewsSelected(newsFlag, selected);
        }
    }
}
