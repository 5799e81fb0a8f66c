package unnamed;

import android.app.Application;

import com.caldara.main.modules.feedback.mvp.presenter.QjFeedBackPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * QjFeedBackPresenter 工厂类，创建实例并注入依赖。
 */
public final class QjFeedBackPresenterFactory implements lg<QjFeedBackPresenter> {
    public final la0<FeedBackModel> modelProvider;

    public final la0<FeedBackModule> viewProvider;

    public final la0<RxErrorHandler> errorHandlerProvider;

    public final la0<Application> applicationProvider;

    public final la0<ImageLoader3> serviceProvider;

    public final la0<AppActivityManager> cacheProvider;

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
            la0<FeedBackModel> modelProvider,
            la0<FeedBackModule> viewProvider,
            la0<RxErrorHandler> errorHandlerProvider,
            la0<Application> applicationProvider,
            la0<ImageLoader3> serviceProvider,
            la0<AppActivityManager> cacheProvider) {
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
        QjFeedBackPresenter instance = newInstance(
                modelProvider.get(), viewProvider.get());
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
            la0<FeedBackModel> modelProvider,
            la0<FeedBackModule> viewProvider,
            la0<RxErrorHandler> errorHandlerProvider,
            la0<Application> applicationProvider,
            la0<ImageLoader3> serviceProvider,
            la0<AppActivityManager> cacheProvider) {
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
        return new QjFeedBackPresenter(model, view);
    }
}
