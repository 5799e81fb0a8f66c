package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Retrofit;

/**
 * Hands the models their Retrofit service interfaces, built on the app's Retrofit ({@link RetrofitHolder}) and kept
 * once built. A call that answers an Observable, Flowable or Single is made when it is subscribed to, so a request
 * that can't be built reaches the subscriber's error path rather than the caller.
 */
public class RepositoryManager implements IRepositoryManager {

    private final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object cached = services.get(service);
        if (cached != null) {
            return (T) cached;
        }
        Retrofit retrofit = RetrofitHolder.getInstance().getRetrofit();
        if (retrofit == null) {
            throw new IllegalStateException("no Retrofit for " + service.getName());
        }
        final T real = retrofit.create(service);
        T created = (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == Observable.class) {
                        return Observable.defer(() -> (Observable<?>) call(real, method, args));
                    }
                    if (type == Flowable.class) {
                        return Flowable.defer(() -> (Flowable<?>) call(real, method, args));
                    }
                    if (type == Single.class) {
                        return Single.defer(() -> (Single<?>) call(real, method, args));
                    }
                    return call(real, method, args);
                });
        services.put(service, created);
        return created;
    }

    private static Object call(Object target, Method method, Object[] args) throws Exception {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /** A module's own handler set on the HTTP client config ({@link HttpClientConfig#getLogger()}). */
    public interface Delegate {
    }
}
