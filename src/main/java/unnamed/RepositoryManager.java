package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Hands the models their Retrofit service interfaces, built on the app's Retrofit ({@link RetrofitHolder}) and kept
 * once built.
 */
public class RepositoryManager implements yl {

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
        T created = retrofit.create(service);
        services.put(service, created);
        return created;
    }

    public <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    public <T> T createService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    public <T> T getService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    public <T> T a(Class<T> service) {
        return obtainRetrofitService(service);
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /** A module's own handler set on the HTTP client config ({@link HttpClientConfig#getLogger()}). */
    public interface Delegate {
    }
}
