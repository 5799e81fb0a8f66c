/*
 * Resolves service interfaces to instances and keeps one instance per interface in a cache keyed
 * by its canonical name. On a miss, the optional delegate gets first try with the Retrofit
 * instance. If it returns nothing, a dynamic proxy backed by ServiceInvocationHandler is built.
 * Whatever is produced is cached, so later calls for the same interface return the same object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.Lazy;

import io.rx_cache2.internal.RxCache;

import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

/**
 * Creates and caches service instances, asking the optional delegate first and falling back
 * to a proxy over the Retrofit instance.
 */
public class ServiceProvider implements IRepositoryManager {
    public Lazy<Retrofit> retrofitProvider;
    public Lazy<RxCache> rxCacheProvider;
    /**
     * Built lazily on the first lookup, so proxyFactory must be set before that lookup.
     */
    public Cache<String, Object> serviceCache;
    public Cache.Factory proxyFactory;
    public Application application;
    @Nullable
    public IRepositoryManager.ObtainServiceDelegate proxyListener;

    @Override
    @NonNull
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        if (serviceCache == null) {
            serviceCache = proxyFactory.build(CacheSizeStrategy.LOW_MEMORY_CACHE);
        }
        Preconditions2.requireNonNullWithMessage(serviceCache, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tempService = serviceCache.get(service.getCanonicalName());
        if (tempService == null) {
            IRepositoryManager.ObtainServiceDelegate listener = proxyListener;
            if (listener != null) {
                // The delegate's result is cached like a proxy would be, so the delegate is asked
                // at most once per service while the entry stays in the cache.
                tempService = listener.createRetrofitService(retrofitProvider.get(), service);
            }
            if (tempService == null) {
                tempService = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                        new ServiceInvocationHandler(retrofitProvider.get(), service));
            }
            serviceCache.put(service.getCanonicalName(), tempService);
        }
        // An unchecked cast; it holds because each entry was created for the same interface whose
        // name is its key.
        return (T) tempService;
    }

    @NonNull
    @Override
    public Context getContext() {
        // Returns whatever Application was assigned to the field, which may be null until it is
        // set.
        return application;
    }
}
