/*
 * Static helpers that each assign one dependency straight to a field of a
 * QjAirQualityFragmentPresenter. Nothing is checked, so passing null stores null. Each setter is
 * independent of the others, so their order does not matter.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.airquality.mvp.presenter.QjAirQualityFragmentPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AirQualityPresenterInjector {
    public static void injectAppManager(QjAirQualityFragmentPresenter instance, AppActivityManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(QjAirQualityFragmentPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectErrorHandler(QjAirQualityFragmentPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectImageLoader(QjAirQualityFragmentPresenter instance, ImageLoader3 imageLoader) {
        instance.mImageLoader = imageLoader;
    }
}
