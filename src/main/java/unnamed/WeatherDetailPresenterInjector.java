/*
 * Static helpers that each write one dependency straight into a public field of
 * QjWeatherDetailPresenter: the error handler, activity manager, application and image loader.
 * They do no checks, so a null argument simply leaves that field null, and the caller decides the
 * order.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.weatherdetail.mvp.presenter.QjWeatherDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeatherDetailPresenterInjector {

    public static void injectMErrorHandler(QjWeatherDetailPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }


    public static void injectMAppManager(QjWeatherDetailPresenter instance, AppActivityManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(QjWeatherDetailPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(QjWeatherDetailPresenter instance, ImageLoader3 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
