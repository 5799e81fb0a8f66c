/*
 * Lazily created singleton that forwards two reporting calls to a QjNewsServerDelegate taken from
 * ServiceLocator on first use.
 */
package unnamed;

import com.service.news.QjNewsServerDelegate;

public class NewsServerClient {

    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static volatile NewsServerClient instance;
    public QjNewsServerDelegate delegate;

    public static NewsServerClient getInstance() {
        if (instance == null) {
            synchronized (NewsServerClient.class) {
                if (instance == null) {
                    instance = new NewsServerClient();
                }
            }
        }

        return instance;
    }

    public QjNewsServerDelegate getDelegate() {
        // The looked-up delegate is kept. If the lookup yields null, it is retried on the next
        // call.
        if (delegate == null) {
            delegate = ServiceLocator.getInstance().getService(QjNewsServerDelegate.class);
        }

        return delegate;
    }

    public void reportPair(String key, String value) {
        // reportPair maps to updateNewsTitle and reportTriple to setNewsFilter, passing the
        // arguments unchanged.
        getDelegate().updateNewsTitle(key, value);
    }

    public void reportTriple(String key, String value, String metadata) {
        getDelegate().setNewsFilter(key, value, metadata);
    }

}
