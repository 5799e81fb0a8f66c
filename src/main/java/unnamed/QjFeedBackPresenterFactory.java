/*
 * Builds a QjFeedBackPresenter through Dagger's Factory contract. The six providers are stored at
 * construction. Each get() call passes the model and view values to the constructor through
 * newInstance, then sets the error handler, application, image loader and app manager through
 * FeedBackPresenterInjector. Construction always comes first, so the presenter's constructor runs
 * before any of those four values are set. The static create method builds the factory itself.
 */
package unnamed;

import android.app.Application;

import com.caldara.main.modules.feedback.mvp.presenter.QjFeedBackPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * QjFeedBackPresenter 工厂类，创建实例并注入依赖。
 */
public final class QjFeedBackPresenterFactory implements Factory<QjFeedBackPresenter> {
    /**
     * Provider whose value becomes the presenter's first constructor argument; the next provider
     * supplies the second.
     */
    public final Provider<FeedBackModel> modelProvider;

    public final Provider<FeedBackModule> viewProvider;

    /**
     * The remaining four providers feed member injection only, after the presenter already exists.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader3> serviceProvider;

    public final Provider<AppActivityManager> cacheProvider;

    /**
     * QjFeedBackPresenterFactory 构造函数。
     *
     * @param modelProvider        提供FeedBackModel的Provider对象
     * @param viewProvider         提供FeedBackModule的Provider对象
     * @param errorHandlerProvider 提供异常处理的Provider对象
     * @param applicationProvider  提供应用对象的Provider对象
     * @param serviceProvider      提供ImageLoader3的Provider对象
     * @param cacheProvider        提供AppActivityManager的Provider对象
     */
    public QjFeedBackPresenterFactory(
            Provider<FeedBackModel> modelProvider,
            Provider<FeedBackModule> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader3> serviceProvider,
            Provider<AppActivityManager> cacheProvider) {
        // Providers are stored as given, not invoked, so nothing is created until get() runs.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * 根据提供的依赖创建 QjFeedBackPresenter 实例。
     *
     * @return 返回一个新的 QjFeedBackPresenter 实例
     */
    @Override
    public QjFeedBackPresenter get() {
        // Each call invokes every provider once and returns a presenter built from those values;
        // whether two calls share dependencies depends on what the providers return.
        QjFeedBackPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
        // Each injector call writes one field on the already constructed instance, in the order
        // shown here.
        FeedBackPresenterInjector.injectMErrorHandler(
                instance, errorHandlerProvider.get());
        FeedBackPresenterInjector.injectMApplication(
                instance, applicationProvider.get());
        FeedBackPresenterInjector.injectMImageLoader(
                instance, serviceProvider.get());
        FeedBackPresenterInjector.injectMAppManager(
                instance, cacheProvider.get());
        return instance;
    }

    /**
     * 创建 QjFeedBackPresenterFactory 工厂对象。
     *
     * @param modelProvider        提供FeedBackModel的Provider对象
     * @param viewProvider         提供FeedBackModule的Provider对象
     * @param errorHandlerProvider 提供异常处理的Provider对象
     * @param applicationProvider  提供应用对象的Provider对象
     * @param serviceProvider      提供ImageLoader3的Provider对象
     * @param cacheProvider        提供AppActivityManager的Provider对象
     * @return 返回 QjFeedBackPresenterFactory 工厂对象
     */
    public static QjFeedBackPresenterFactory create(
            Provider<FeedBackModel> modelProvider,
            Provider<FeedBackModule> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader3> serviceProvider,
            Provider<AppActivityManager> cacheProvider) {
        // Equivalent to the constructor, taking the providers in the same order.
        return new QjFeedBackPresenterFactory(
                modelProvider, viewProvider, errorHandlerProvider, applicationProvider, serviceProvider, cacheProvider);
    }

    /**
     * 创建 QjFeedBackPresenter 实例。
     *
     * @param model FeedBackModel对象
     * @param view  FeedBackModule对象
     * @return 返回 QjFeedBackPresenter 实例
     */
    public static QjFeedBackPresenter newInstance(
            FeedBackModel model, FeedBackModule view) {
        // Plain constructor call with no member injection, so an instance made here lacks the four
        // values that get() sets afterwards.
        return new QjFeedBackPresenter(model, view);
    }
}
