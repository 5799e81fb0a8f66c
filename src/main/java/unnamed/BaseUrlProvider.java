package unnamed;

import okhttp3.HttpUrl;

/**
 * 运行时提供 BaseUrl；返回 null 时用配置的 BaseUrl（{@link HttpClientConfig#getBaseUrl()}）
 */
public interface BaseUrlProvider {
    HttpUrl getUrl();
}
