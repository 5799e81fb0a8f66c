package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.caldara.main.modules.feedback.mvp.model.QjFeedBackModel;

public final class FeedBackModel_Factory implements lg<QjFeedBackModel> {
  public final la0<RepositoryManager> repositoryProvider;

  public final la0<Gson> gsonProvider;

  public final la0<Application> applicationProvider;

  public FeedBackModel_Factory(la0<RepositoryManager> repositoryProvider,
      la0<Gson> gsonProvider, la0<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QjFeedBackModel get() {
    QjFeedBackModel instance =
        provideFeedBackModel(repositoryProvider.get());
    FeedBackModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    FeedBackModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FeedBackModel_Factory create(la0<RepositoryManager> repositoryProvider,
      la0<Gson> gsonProvider, la0<Application> applicationProvider) {
    return new FeedBackModel_Factory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static QjFeedBackModel provideFeedBackModel(RepositoryManager repositoryManager) {
    return new QjFeedBackModel(repositoryManager);
  }
}
