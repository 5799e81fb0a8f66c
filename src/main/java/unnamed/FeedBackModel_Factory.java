/*
 * A Dagger factory that builds a new QjFeedBackModel on every get(). The repository provider feeds
 * the constructor, then the Gson and Application providers are injected as members.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.caldara.main.modules.feedback.mvp.model.QjFeedBackModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackModel_Factory implements Factory<QjFeedBackModel> {
  public final Provider<RepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public FeedBackModel_Factory(Provider<RepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Member injection runs after construction, so the model's constructor cannot rely on the
   * injected Gson or Application being set.
   */
  @Override
  public QjFeedBackModel get() {
    QjFeedBackModel instance =
        provideFeedBackModel(repositoryProvider.get());
    FeedBackModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    FeedBackModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FeedBackModel_Factory create(Provider<RepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FeedBackModel_Factory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static, so generated component code can build the model without a factory instance; it does no
   * member injection.
   */
  public static QjFeedBackModel provideFeedBackModel(RepositoryManager repositoryManager) {
    return new QjFeedBackModel(repositoryManager);
  }
}
