/*
 * Static setters that give a weather-details presenter its error handler, Application, image
 * loader and activity manager. Each method writes one field and returns, so the caller decides
 * which fields are set and in what order.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.presenter.QjWeatherdetailsPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeatherDetailsPresenterInjector implements FieldInjector<QjWeatherdetailsPresenter> {

    /**
     * Stores the given RxErrorHandler reference in the presenter with no null check.
     */
    public static void injectMErrorHandler(QjWeatherdetailsPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(QjWeatherdetailsPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(QjWeatherdetailsPresenter instance, ImageLoader3 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(QjWeatherdetailsPresenter instance, AppActivityManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
