/*
 * Builds the networking stack from builders and optional configurator callbacks: an OkHttpClient
 * with fixed timeouts and interceptors, a Retrofit instance on top of that client, an RxCache that
 * persists to a directory, and an RxErrorHandler. The usual order is newOkHttpClientBuilder, then
 * createOkHttpClient, then newRetrofitBuilder, then createRetrofit with that client. Each
 * configurator runs at a fixed point. The OkHttp one runs after all defaults and can override
 * them. The Retrofit one runs before the RxJava2 adapter and Gson converter are appended.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class HttpClientFactory {

  /**
   * Runs after the factory's timeouts, interceptors and dispatcher are set, so anything it sets
   * replaces those defaults.
   */
  public interface OkHttpConfigurator {
    void configure(@NonNull Context context,@NonNull OkHttpClient.Builder builder);
  }

  public interface RetrofitConfigurator {
    void configure(@NonNull Context context,@NonNull Retrofit.Builder builder);
  }

  /**
   * Returning null makes createRxCache fall back to Gson persistence in the given directory, while
   * a non-null result is used as is.
   */
  public interface RxCacheConfigurator {
    RxCache configure(@NonNull Context context,@NonNull RxCache.Builder builder);
  }

  /**
   * Lets the ChainInterceptor rewrite the current request before it continues down the chain, and
   * any IOException from either step propagates to the caller.
   */
  public static Response proceedWithInterceptor(ChainInterceptor interceptor, Interceptor.Chain chain)
      throws IOException {
    return chain.proceed(interceptor.processRequest(chain,
        chain.request()));
  }

  public static RxErrorHandler createErrorHandler(Application application,ResponseErrorListener responseErrorListener) {
    return RxErrorHandler
        .builder()
        .with(application)
        .responseErrorListener(responseErrorListener)
        .build();
  }

  public static OkHttpClient createOkHttpClient(Application application,
                                                @Nullable OkHttpConfigurator okHttpConfigurator,
                                                OkHttpClient.Builder builder,
                                                Interceptor networkInterceptor,
                                                @Nullable List<Interceptor> interceptors,
                                                @Nullable ChainInterceptor chainInterceptor,
                                                ExecutorService executor) {

    // Sets 10-second connect and read timeouts. The network interceptor runs only for requests
    // that actually reach the network.
    builder.connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
            .addNetworkInterceptor(networkInterceptor);
    // Added before the list below, so as an application interceptor it sees the request before any
    // of those interceptors.
    if (chainInterceptor != null) {
      builder.addInterceptor(chain -> proceedWithInterceptor(chainInterceptor, chain));
    }
    // 自定义的多个interceptor可以都放到这里面一起配置。
    if (interceptors != null) {
      for (Interceptor interceptor : interceptors) {
        builder.addInterceptor(interceptor);
      }
    }
    // Asynchronous calls run on the supplied executor instead of OkHttp's default pool.
    builder.dispatcher(new Dispatcher(executor));

    if (okHttpConfigurator != null) {
      okHttpConfigurator.configure(application, builder);
    }

    return builder.build();
  }

  /**
   * a left hook for user to config okHttpClient.Builder
   */
  public static OkHttpClient.Builder newOkHttpClientBuilder() {
    return new OkHttpClient.Builder();
  }

  /**
   * Sets the base URL and client first so the configurator can still replace them.
   */
  public static Retrofit createRetrofit(Application application,
                                        @Nullable RetrofitConfigurator retrofitConfigurator,
                                        Retrofit.Builder builder,
                                        OkHttpClient okHttpClient,
                                        HttpUrl httpUrl,
                                        Gson commonGson) {
    builder.baseUrl(httpUrl).client(okHttpClient);
    if (retrofitConfigurator != null) {
      retrofitConfigurator.configure(application, builder);
    }
    // 配置完成后，加入自己规定的内容。
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(commonGson));

    return builder.build();
  }

  /**
   * a left hook for user to config retrofit.Builder
   */
  public static Retrofit.Builder newRetrofitBuilder() {
    return new Retrofit.Builder();
  }

  public static RxCache createRxCache(Application application,
                                      @Nullable RxCacheConfigurator configurator,
                                      File cacheDirectory,
                                      Gson gson) {
    RxCache.Builder builder = new RxCache.Builder();
    RxCache rxCache = null;

    if (configurator != null) {
      rxCache = configurator.configure(application, builder);
    }
    // Builds the default Gson-backed persistence only when no configurator result exists.
    return rxCache != null ? rxCache :
            builder.persistence(cacheDirectory, new GsonSpeaker(gson));
  }

  /**
   * Resolves a decoded subdirectory name under baseDirectory and lets CacheDirUtils.ensureDir
   * create it when needed.
   */
  public static File ensureCacheDir(File baseDirectory) {
    return CacheDirUtils.ensureDir(new File(baseDirectory, StringDecoder.decode(new byte[]{}, new byte[]{})));
  }

}
