/*
 * Static setters assign the error handler, the Application, the image loader and the app manager
 * straight into the public fields of a QjAlertWarnDetailPresenter, one method per dependency. No
 * checks are made, so each value is stored exactly as passed.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.alertDetail.mvp.presenter.QjAlertWarnDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QjAlertWarnDetailPresenterInjector {

    public static void injectErrorHandler(QjAlertWarnDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(QjAlertWarnDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(QjAlertWarnDetailPresenter instance, ImageLoader3 imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(QjAlertWarnDetailPresenter instance, AppActivityManager appManager) {
        instance.mAppManager = appManager;
    }
}
