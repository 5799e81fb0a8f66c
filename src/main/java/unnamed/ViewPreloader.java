/*
 * Inflates forecast item views ahead of use and caches them in lists keyed by a string.
 * preloadViews issues one inflation for each missing view through AsyncLayoutInflater. Each
 * completion appends its view to the list that childViews points at, and that same list is stored
 * under the key. getViewsFor hands the list out and removeViews drops it. All inflations share one
 * CountDownLatch created with a count of 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.collection.SparseArrayCompat;

import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ViewPreloader {
    /**
     * Maps each layout id to the preloader that last requested it.
     */
    public static final SparseArrayCompat<ViewPreloader> instancesByLayout = new SparseArrayCompat<>();
    public static ViewPreloader sInstance;
    public final Context context;
    public View rootView;
    public final CountDownLatch loadLatch;
    public AsyncLayoutInflater inflater;
    public ViewGroup parentGroup;
    public int layoutId;
    public final HashMap<String, List<View>> viewsByKey = new HashMap<>();
    public List<View> childViews;

    public ViewPreloader(Context context) {
        this.context = context;
        loadLatch = new CountDownLatch(1);
    }

    /**
     * The first context passed creates the shared instance; later calls return that instance and
     * ignore their context.
     */
    public static ViewPreloader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ViewPreloader(context);
        }
        return sInstance;
    }

    /**
     * Only the view is used; it goes into the current childViews list.
     */
    private void onItemInflated(View view, int index, ViewGroup parent, int id) {
        addChild(view);
    }

    /**
     * Appends to whatever list childViews refers to when this runs. If callbacks from an earlier
     * preloadViews call arrive after a later call for another key, they land in the newer list.
     */
    public final void addChild(View child) {
        this.childViews.add(child);
    }

    public List<View> getViewsFor(String key) {
        return viewsByKey.get(key);
    }

    @UiThread
    public void inflateItem(@LayoutRes int layoutId, @Nullable ViewGroup parent,
                            int index, AsyncLayoutInflater.OnInflateFinishedListener l) {
        // These fields keep only the most recent request's parent and layout.
        parentGroup = parent;
        this.layoutId = layoutId;
        instancesByLayout.append(layoutId, this);
        // Without a listener, the inflated view is kept as rootView and replaces any earlier one.
        AsyncLayoutInflater.OnInflateFinishedListener listener = (l == null ?
                new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(View view, int resid, ViewGroup parent, int id) {
                        rootView = view;
                    }
                }
                : l);
        // The inflater is created once and reused for every later request.
        if (inflater == null) {
            inflater = new AsyncLayoutInflater(context);
        }
        inflater.inflate(layoutId, parent, loadLatch, listener, index);
    }

    /**
     * Counts the views already cached for key against the request: with requestCount 15 and 10
     * cached views, 5 more are inflated. When nothing is missing, no inflation runs and a newly
     * created empty list is not stored.
     */
    public void preloadViews(int requestCount, String key) {
        childViews = viewsByKey.get(key);
        if (childViews != null) {
            requestCount -= childViews.size();
        } else {
            childViews = new ArrayList<>();
        }
        long startTime = System.currentTimeMillis();
        Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCount);
        if (requestCount > 0) {
            for (int i = 0; i < requestCount; i++) {
                inflateItem(R.layout.qj_fifteen_item_forecast, null, 0,
                        (view, resid, parent, id) -> onItemInflated(view, resid, parent, id));
            }
            // The list is stored under key as soon as the requests are issued, so if callbacks
            // arrive later it holds fewer views than requested until they have all run.
            viewsByKey.put(key, childViews);
        }
    }

    public void removeViews(String key) {
        if (viewsByKey != null) {
            viewsByKey.remove(key);
        }
    }
}
