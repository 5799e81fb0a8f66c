/*
 * Lazily creates one shared instance using double-checked locking on a volatile field, and
 * forwards news requests to a delegate obtained from ServiceLocator. The delegate is cached once
 * it is found, and the lookup is repeated while it is still null. Only getNewsFragment tolerates a
 * missing delegate by returning null; the other forwarding methods need the delegate to be
 * present.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.service.news.QjNewsServerDelegate;

public class NewsDebugHelper {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static volatile NewsDebugHelper instance;
    public QjNewsServerDelegate newsDelegate;

    public static NewsDebugHelper getInstance() {
        if (instance == null) {
            synchronized (NewsDebugHelper.class) {
                if (instance == null) {
                    instance = new NewsDebugHelper();
                }
            }
        }
        return instance;
    }

    public Fragment getNewsFragment() {
        return getNewsDelegate() == null ? null : getNewsDelegate().getNewsFragment();
    }

    public QjNewsServerDelegate getNewsDelegate() {
        if (newsDelegate == null) {
            newsDelegate = ServiceLocator.getInstance().getService(QjNewsServerDelegate.class);
        }
        return newsDelegate;
    }

    /**
     * Returns the tab name that the delegate gives for this index.
     */
    public String getNewsContent(Context context, int index) {
        return getNewsDelegate().getNewsTabName(context, index);
    }

    public void reportEvent(String title, String content) {
        getNewsDelegate().updateNewsTitle(title, content);
    }

    public void reportEventDetail(String filterStr, String content, String channel) {
        getNewsDelegate().setNewsFilter(filterStr, content, channel);
    }
}
