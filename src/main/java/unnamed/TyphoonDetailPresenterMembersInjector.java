/*
 * Static setters that each assign one dependency field on a QjTyphoonDetailPresenter after the
 * factory constructs it; each stores the given value without checks.
 */
package unnamed;

import android.app.Application;

import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TyphoonDetailPresenterMembersInjector {
  public static void injectErrorHandler(QjTyphoonDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(QjTyphoonDetailPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(QjTyphoonDetailPresenter instance,
      ImageLoader3 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(QjTyphoonDetailPresenter instance,
      AppActivityManager appManager) {
    instance.mAppManager = appManager;
  }
}
