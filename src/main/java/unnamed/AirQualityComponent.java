package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.airquality.mvp.model.QjAirQutalityFragmentModel;
import com.pelnovo.weather.business.airquality.mvp.presenter.QjAirQualityFragmentPresenter;
import com.pelnovo.weather.business.airquality.mvp.ui.fragment.QjAirQualityFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 空气质量组件
 */
public final class AirQualityComponent implements AirQualityComponent2 {
  public final AirQualityComponent self = this;

  public la0<RepositoryManager> dataManagerProvider;

  public la0<Gson> gsonProvider;

  public la0<Application> applicationProvider;

  public la0<QjAirQutalityFragmentModel> fragmentModelProvider;

  public la0<AirQualityView> moduleProvider;

  public la0<RxErrorHandler> errorHandlerProvider;

  public la0<ImageLoader3> imageLoaderProvider;

  public la0<AppActivityManager> commonServiceProvider;

  public la0<QjAirQualityFragmentPresenter> presenterProvider;

  public AirQualityComponent(AppComponent appComponentParam, AirQualityView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static AirQualityComponent2.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(QjAirQualityFragment injectFragment) {
    injectFragment(injectFragment);
  }

  public final void initialize(final AppComponent appComponentParam, final AirQualityView moduleParam) {
    this.dataManagerProvider = new DataManagerFactory(appComponentParam);
    this.gsonProvider = new GsonFactory(appComponentParam);
    this.applicationProvider = new ApplicationFactory(appComponentParam);
    this.fragmentModelProvider =
        yd.b(
            AirQualityModelFactory.create(dataManagerProvider::get, gsonProvider::get, applicationProvider::get));
    this.moduleProvider = gn.a(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerFactory(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderFactory(appComponentParam);
    this.commonServiceProvider = new CommonServiceFactory(appComponentParam);
    this.presenterProvider =
        yd.b(
            AirQualityPresenterFactory.create(
                fragmentModelProvider::get,
                moduleProvider::get,
                errorHandlerProvider::get,
                applicationProvider::get,
                imageLoaderProvider::get,
                commonServiceProvider::get));
  }

  @CanIgnoreReturnValue
  public final QjAirQualityFragment injectFragment(QjAirQualityFragment instance) {
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements AirQualityComponent2.Builder {
    public AppComponent appComponent;

    public AirQualityView moduleParam;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = x90.b(appComponent);
      return this;
    }

    @Override
    public Builder setModule(AirQualityView module) {
      this.moduleParam = x90.b(module);
      return this;
    }

    @Override
    public AirQualityComponent2 build() {
      x90.a(moduleParam, AirQualityView.class);
      x90.a(appComponent, AppComponent.class);
      return new AirQualityComponent(appComponent, moduleParam);
    }
  }

  public static final class DataManagerFactory implements la0<RepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return x90.d(appComponent.repositoryManager());
    }
  }

  public static final class GsonFactory implements la0<Gson> {
    public final AppComponent appComponent;

    public GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return x90.d(appComponent.gson());
    }
  }

  public static final class ApplicationFactory implements la0<Application> {
    public final AppComponent appComponent;

    public ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return x90.d(appComponent.application());
    }
  }

  public static final class ErrorHandlerFactory implements la0<RxErrorHandler> {
    public final AppComponent appComponent;

    public ErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return x90.d(appComponent.rxErrorHandler());
    }
  }

  public static final class ImageLoaderFactory implements la0<ImageLoader3> {
    public final AppComponent appComponent;

    public ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      return x90.d(appComponent.imageLoader());
    }
  }

  public static final class CommonServiceFactory implements la0<AppActivityManager> {
    public final AppComponent appComponent;

    public CommonServiceFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppActivityManager get() {
      return x90.d(appComponent.appManager());
    }
  }
}
