package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Retrofit;

/** Hands out the app's Retrofit service interfaces ({@link ServiceProvider}). */
public interface IRepositoryManager {

    /** The service of the given interface, made once and kept. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    Context getContext();

    default <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T createService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T getService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    /** Lets the app make a service itself before the default proxy over Retrofit is used. */
    interface ObtainServiceDelegate {
        @Nullable
        Object createRetrofitService(Retrofit retrofit, Class<?> service);
    }
}
