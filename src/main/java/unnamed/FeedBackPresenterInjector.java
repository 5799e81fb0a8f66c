/*
 * Static setters that place dependencies into a feedback presenter's fields: error handler,
 * activity manager, application and image loader. Each one writes a single field directly, with no
 * null check, and overwrites any earlier value. The presenter must already exist, and its fields
 * are ready only after the caller has invoked every setter it needs.
 */
package unnamed;

import android.app.Application;

import com.caldara.main.modules.feedback.mvp.presenter.QjFeedBackPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterInjector {

    public static void injectMErrorHandler(QjFeedBackPresenter qjFeedBackPresenter,
                                           RxErrorHandler mErrorHandler) {
        qjFeedBackPresenter.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(QjFeedBackPresenter qjFeedBackPresenter,
                                         AppActivityManager mAppManager) {
        qjFeedBackPresenter.mAppManager = mAppManager;
    }

    public static void injectMApplication(QjFeedBackPresenter qjFeedBackPresenter,
                                          Application mApplication) {
        qjFeedBackPresenter.mApplication = mApplication;
    }

    public static void injectMImageLoader(QjFeedBackPresenter qjFeedBackPresenter,
                                          ImageLoader3 mImageLoader) {
        qjFeedBackPresenter.mImageLoader = mImageLoader;
    }
}
