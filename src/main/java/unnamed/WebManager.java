/*
 * A stateless singleton: each createWebInterface call builds a new WebInterface, which the caller
 * owns and must destroy.
 */
package unnamed;

import android.app.Activity;

/** 网页容器的入口：为承载 H5 页面的 activity 建一个网页容器。 */
public final class WebManager {

    private static final WebManager INSTANCE = new WebManager();

    private WebManager() {
    }

    public static WebManager getInstance() {
        return INSTANCE;
    }

    public WebInterface createWebInterface(Activity activity) {
        return new WebInterface(activity);
    }
}
