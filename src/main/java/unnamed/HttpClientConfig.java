/*
 * Holds the settings used to build the app's HTTP stack. A Builder collects values, and build()
 * copies each one through the Builder's static accessors into this object's public fields. The
 * getters then apply defaults where a field is null. The base URL is chosen from
 * ServerEnvironment, then the provider, then the builder value, then a string from StringDecoder.
 * Cache, cache directory, executor, request listener, transformer and error listener fall back to
 * built-in objects, while the other getters return null when unset.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.internal.Util;

/** 扩展配置 */
public class HttpClientConfig {
  /** 线程池 */
  public ExecutorService executorService;

  /** BaseUrl */
  public HttpUrl baseUrl;

  /** BaseUrl提供器 */
  public BaseUrlProvider baseUrlProvider;

  public RepositoryManager.Delegate logger;

  public ModuleConfig commonParams;

  public ChainInterceptor eventListener;

  /** 应用拦截器 */
  public List<Interceptor> interceptors;

  public Cache.Factory httpClientFactory;

  /** 处理所有Rxjava操作错误 */
  public ResponseErrorListener errorListener;

  /** 缓存文件夹 */
  public File cacheDirectory;

  /**
   * Each of these is read back by the getter of the same name, whatever its type: getCacheFactory
   * returns the RequestListener2, getResponseListener the RetrofitConfigurator, getRetryPolicy the
   * OkHttpConfigurator and getConnectionListener the RxCacheConfigurator.
   */
  public RequestListener2 cacheFactory;
  public HttpClientFactory.RetrofitConfigurator responseListener;
  public HttpClientFactory.OkHttpConfigurator retryPolicy;
  public HttpClientFactory.RxCacheConfigurator connectionListener;

  /** 转换器 */
  public ConverterModule.Factory converterFactory;

  public RequestTransformer.Strategy requestTransformer;

  /**
   * Copies every builder field once; the builder itself is not kept. The interceptor list is the
   * same object the builder holds, so a later addInterceptor on that builder also shows up here.
   */
  public HttpClientConfig(Builder builder) {
    this.baseUrl = Builder.getBaseUrl(builder);
    this.baseUrlProvider = Builder.getBaseUrlProvider(builder);
    this.commonParams = Builder.getCommonParams(builder);
    this.eventListener = Builder.getEventListener(builder);
    this.interceptors = Builder.getInterceptors(builder);
    this.errorListener = Builder.getErrorListener(builder);
    this.cacheDirectory = Builder.getCacheDirectory(builder);
    this.responseListener = Builder.getResponseListener(builder);
    this.retryPolicy = Builder.getRetryPolicy(builder);
    this.connectionListener = Builder.getConnectionListener(builder);
    this.converterFactory = Builder.getConverterFactory(builder);
    this.requestTransformer = Builder.getRequestTransformer(builder);
    this.cacheFactory = Builder.getCacheFactory(builder);
    this.httpClientFactory = Builder.getHttpClientFactory(builder);
    this.executorService = Builder.getExecutorService(builder);
    this.logger = Builder.getLogger(builder);
  }

  /** 优先使用提供器给出的BaseUrl */
  public HttpUrl getBaseUrl() {
    // A non-null ServerEnvironment.standInUrl() wins over every other source. If the provider is
    // missing or returns null, resolution falls through to the builder's baseUrl and then to the
    // decoded string. HttpUrl.parse returns null for malformed input, so this method can return
    // null.
    if (ServerEnvironment.standInUrl() != null) return HttpUrl.parse(ServerEnvironment.standInUrl());
    if (baseUrlProvider != null) {
      final HttpUrl url = baseUrlProvider.getUrl();
      if (url != null) {
        return url;
      }
    }

    if (baseUrl != null) {
      return baseUrl;
    }

    return HttpUrl.parse(StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public Cache.Factory getHttpClientFactory(Application context) {
    // When no factory is set, a lambda is returned that calls createCache with the given
    // Application, so each cache is made on demand from its own size strategy.
    return httpClientFactory == null ? (u) -> createCache(context, u) : httpClientFactory;
  }

  /**
   * Types 2, 3 and 4 get a PrefixedCache and any other type gets an LruCache, both sized by
   * getCacheSize(context); type 1, for example, yields an LruCache.
   */
  public static Cache createCache(Application context, CacheSizeStrategy ignored) {
    int type = ignored.getType();
    if (type != 2 && type != 3 && type != 4) {
      return new LruCache<>(ignored.getCacheSize(context));
    }
    return new PrefixedCache<>(ignored.getCacheSize(context));
  }

  /** 缓存路径 */
  public File getCacheDirectory(Application context) {
    return cacheDirectory == null ? CacheDirUtils.getCacheDir(context) : cacheDirectory;
  }

  /** 未设置时使用内置线程池 */
  public ExecutorService getExecutorService() {
    // The default pool has 0 core threads, an unbounded maximum, a 60-second keep-alive and a
    // SynchronousQueue, so each task reuses an idle thread or starts a new non-daemon one. The
    // default is not stored, so each call while the field is null builds a new pool.
    return executorService == null
        ? new AppThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            Util.threadFactory(
                StringDecoder.decode(new byte[] {}, new byte[] {}), false),
            StringDecoder.decode(new byte[] {}, new byte[] {}), true)
        : executorService;
  }

  public RequestListener2 getCacheFactory() {
    // The fallback is not stored, so each call while the field is null returns a new
    // RequestLogger.
    return cacheFactory == null ? new RequestLogger() : cacheFactory;
  }

  @Nullable
  public ChainInterceptor getEventListener() {
    return eventListener;
  }

  @Nullable
  public ConverterModule.Factory getConverterFactory() {
    return converterFactory;
  }

  @Nullable
  public ModuleConfig getCommonParams() {
    return commonParams;
  }

  @Nullable
  public List<Interceptor> getInterceptors() {
    return interceptors;
  }

  @Nullable
  public RepositoryManager.Delegate getLogger() {
    return logger;
  }

  @Nullable
  public HttpClientFactory.OkHttpConfigurator getRetryPolicy() {
    return retryPolicy;
  }

  public RequestTransformer.Strategy getRequestTransformer() {
    return requestTransformer == null ? RequestTransformer.Strategy.DEFAULT : requestTransformer;
  }

  public ResponseErrorListener getErrorListener() {
    return errorListener == null ? ResponseErrorListener.EMPTY : errorListener;
  }

  @Nullable
  public HttpClientFactory.RetrofitConfigurator getResponseListener() {
    return responseListener;
  }

  @Nullable
  public HttpClientFactory.RxCacheConfigurator getConnectionListener() {
    return connectionListener;
  }

  /**
   * Fields with no setter method here stay null unless assigned directly, and the matching
   * HttpClientConfig getter then applies its default or returns null.
   */
  public static final class Builder {

    public HttpUrl baseUrl;

    public BaseUrlProvider baseUrlProvider;

    public ConverterModule.Factory converterFactory;

    public RequestTransformer.Strategy requestTransformer;

    public RequestListener2 cacheFactory;

    public Cache.Factory httpClientFactory;

    public ExecutorService executorService;

    public RepositoryManager.Delegate logger;

    public ModuleConfig commonParams;

    public ChainInterceptor eventListener;

    public List<Interceptor> interceptors;

    public ResponseErrorListener errorListener;

    public File cacheDirectory;

    public HttpClientFactory.RetrofitConfigurator responseListener;

    public HttpClientFactory.OkHttpConfigurator retryPolicy;

    public HttpClientFactory.RxCacheConfigurator connectionListener;

    public Builder() {}

    public static HttpUrl getBaseUrl(Builder builder) {
      return builder.baseUrl;
    }

    public static BaseUrlProvider getBaseUrlProvider(Builder builder) {
      return builder.baseUrlProvider;
    }

    public static ConverterModule.Factory getConverterFactory(Builder builder) {
      return builder.converterFactory;
    }

    public static RequestTransformer.Strategy getRequestTransformer(Builder builder) {
      return builder.requestTransformer;
    }

    public static RequestListener2 getCacheFactory(Builder builder) {
      return builder.cacheFactory;
    }

    public static Cache.Factory getHttpClientFactory(Builder builder) {
      return builder.httpClientFactory;
    }

    public static ExecutorService getExecutorService(Builder builder) {
      return builder.executorService;
    }

    public static RepositoryManager.Delegate getLogger(Builder builder) {
      return builder.logger;
    }

    public static ModuleConfig getCommonParams(Builder builder) {
      return builder.commonParams;
    }

    public static ChainInterceptor getEventListener(Builder builder) {
      return builder.eventListener;
    }

    public static List getInterceptors(Builder builder) {
      return builder.interceptors;
    }

    public static ResponseErrorListener getErrorListener(Builder builder) {
      return builder.errorListener;
    }

    public static File getCacheDirectory(Builder builder) {
      return builder.cacheDirectory;
    }

    public static HttpClientFactory.RetrofitConfigurator getResponseListener(Builder builder) {
      return builder.responseListener;
    }

    public static HttpClientFactory.OkHttpConfigurator getRetryPolicy(Builder builder) {
      return builder.retryPolicy;
    }

    public static HttpClientFactory.RxCacheConfigurator getConnectionListener(Builder builder) {
      return builder.connectionListener;
    }

    /**
     * The list is created on first use; interceptors keep insertion order and duplicates are kept.
     */
    public Builder addInterceptor(Interceptor interceptor) {
      if (interceptors == null) {
        interceptors = new ArrayList<>();
      }
      interceptors.add(interceptor);
      return this;
    }

    /**
     * A null or empty string throws NullPointerException before parsing. A non-empty string that
     * HttpUrl.parse rejects leaves baseUrl null, so getBaseUrl moves on to its later fallbacks.
     */
    public Builder baseUrl(String baseUrl) {
      if (TextUtils.isEmpty(baseUrl)) {
        throw new NullPointerException(
            StringDecoder.decode(new byte[] {},
                new byte[] {}));
      }

      this.baseUrl = HttpUrl.parse(baseUrl);
      return this;
    }

    /**
     * Each call builds a new config from the builder's current values.
     */
    public HttpClientConfig build() {
      return new HttpClientConfig(this);
    }

    /** 设置事件监听器 */
    public Builder eventListener(ChainInterceptor eventListener) {
      this.eventListener = eventListener;
      return this;
    }

    /** 自定义转换器 */
    public Builder converterFactory(ConverterModule.Factory converterFactory) {
      this.converterFactory = converterFactory;
      return this;
    }

    public Builder commonParams(ModuleConfig commonParams) {
      this.commonParams = commonParams;
      return this;
    }

    public Builder retryPolicy(HttpClientFactory.OkHttpConfigurator retryPolicy) {
      this.retryPolicy = retryPolicy;
      return this;
    }

    /** 不允许传入null */
    public Builder requestTransformer(RequestTransformer.Strategy requestTransformer) {
      this.requestTransformer =
          Preconditions2.requireNonNullWithMessage(
              requestTransformer,
              StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public Builder errorListener(ResponseErrorListener errorListener) {
      this.errorListener = errorListener;
      return this;
    }

    public Builder connectionListener(HttpClientFactory.RxCacheConfigurator connectionListener) {
      this.connectionListener = connectionListener;
      return this;
    }
  }

  /** 获取建造者 */
  public static Builder newBuilder() {
    return new Builder();
  }
}
