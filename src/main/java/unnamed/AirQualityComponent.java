/*
 * Builds and holds the providers that create the air quality fragment's presenter, and injects
 * that presenter into QjAirQualityFragment. The Builder collects an AppComponent and an
 * AirQualityView, and the constructor runs initialize once. initialize wires small factories that
 * read shared objects from the AppComponent into a cached model provider, and then into a cached
 * presenter provider. inject asks the presenter provider for its instance and hands it to
 * FragmentInjector.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.pelnovo.weather.business.airquality.mvp.model.QjAirQutalityFragmentModel;
import com.pelnovo.weather.business.airquality.mvp.presenter.QjAirQualityFragmentPresenter;
import com.pelnovo.weather.business.airquality.mvp.ui.fragment.QjAirQualityFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 空气质量组件
 */
public final class AirQualityComponent implements AirQualityComponent2 {
  public final AirQualityComponent self = this;

  /**
   * Providers are null until initialize runs from the constructor, and they are not reassigned
   * afterwards.
   */
  public Provider<RepositoryManager> dataManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<QjAirQutalityFragmentModel> fragmentModelProvider;

  public Provider<AirQualityView> moduleProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<ImageLoader3> imageLoaderProvider;

  public Provider<AppActivityManager> commonServiceProvider;

  public Provider<QjAirQualityFragmentPresenter> presenterProvider;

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

  /**
   * Order matters here: a method reference such as dataManagerProvider::get reads the field when
   * it is created, so each provider must be assigned before the line that refers to it. Moving the
   * dataManagerProvider line below the model line would throw NullPointerException during
   * construction.
   */
  public final void initialize(final AppComponent appComponentParam, final AirQualityView moduleParam) {
    this.dataManagerProvider = new DataManagerFactory(appComponentParam);
    this.gsonProvider = new GsonFactory(appComponentParam);
    this.applicationProvider = new ApplicationFactory(appComponentParam);
    // DoubleCheck caches the first result, so one model object is built per component on first
    // demand and reused by later gets.
    this.fragmentModelProvider =
        DoubleCheck.provider(
            AirQualityModelFactory.create(dataManagerProvider::get, gsonProvider::get, applicationProvider::get));
    // The module instance is returned as-is on every get; the Builder has already rejected null.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    // Unlike the model and presenter, these factories are not cached and call the AppComponent
    // again on each get.
    this.errorHandlerProvider = new ErrorHandlerFactory(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderFactory(appComponentParam);
    this.commonServiceProvider = new CommonServiceFactory(appComponentParam);
    // Also cached, so every fragment injected through the same component instance receives the
    // same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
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
    // The first injection triggers creation of the model and presenter through their cached
    // providers.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once; build checks that both values were set and reports a missing
   * module before a missing AppComponent.
   */
  public static final class Builder implements AirQualityComponent2.Builder {
    public AppComponent appComponent;

    public AirQualityView moduleParam;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(AirQualityView module) {
      this.moduleParam = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AirQualityComponent2 build() {
      Preconditions.checkBuilderRequirement(moduleParam, AirQualityView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AirQualityComponent(appComponent, moduleParam);
    }
  }

  /**
   * Each factory keeps the AppComponent and forwards get to one of its accessors;
   * checkNotNullFromComponent throws if that accessor returns null.
   */
  public static final class DataManagerFactory implements Provider<RepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }

  public static final class GsonFactory implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson());
    }
  }

  /**
   * The Application provider feeds both the model and the presenter.
   */
  public static final class ApplicationFactory implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.application());
    }
  }

  public static final class ErrorHandlerFactory implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public ErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
    }
  }

  public static final class ImageLoaderFactory implements Provider<ImageLoader3> {
    public final AppComponent appComponent;

    public ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      return Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
    }
  }

  /**
   * Supplies appComponent.appManager() for the presenter's final argument.
   */
  public static final class CommonServiceFactory implements Provider<AppActivityManager> {
    public final AppComponent appComponent;

    public CommonServiceFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppActivityManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appManager());
    }
  }
}
