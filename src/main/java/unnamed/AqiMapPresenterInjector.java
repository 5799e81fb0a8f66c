/*
 * Static helpers that each write one dependency straight into a field of a QjAqiMapPresenter, so
 * the instance must already exist before any of them is called. Each call overwrites the previous
 * value, stores a null argument as is, and the four calls are independent of one another in order.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.aqimap.mvp.presenter.QjAqiMapPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AqiMapPresenterInjector {
    public static void injectAppManager(QjAqiMapPresenter instance, AppActivityManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectApplication(QjAqiMapPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectErrorHandler(QjAqiMapPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectImageLoader(QjAqiMapPresenter instance, ImageLoader3 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
