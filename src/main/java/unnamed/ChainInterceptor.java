/*
 * Hooks for one global HTTP step: the request the chain sends is whatever processRequest returns,
 * and the caller gets whatever processResponse returns.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局 Http 处理：请求发出前可改写请求，拿到结果后可改写响应
 */
public interface ChainInterceptor {

    @NonNull
    Request processRequest(@NonNull Interceptor.Chain chain, @NonNull Request request);

    @NonNull
    Response processResponse(@Nullable String url, @NonNull Interceptor.Chain chain, @NonNull Response response);
}
