package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Retrofit;

/** Hands out the app's Retrofit service interfaces ({@link ServiceProvider}). */
public interface yl {

    /** The service of the given interface, made once and kept. */
    @NonNull
    <T> T a(@NonNull Class<T> service);

    @NonNull
    Context getContext();

    /** The same as {@link #a}, under the names the models call it by. */
    default <T> T obtainRetrofitService(Class<T> service) {
        return a(service);
    }

    default <T> T obtainService(Class<T> service) {
        return a(service);
    }

    default <T> T createService(Class<T> service) {
        return a(service);
    }

    default <T> T getService(Class<T> service) {
        return a(service);
    }

    /** Lets the app make a service itself before the default proxy over Retrofit is used. */
    interface a {
        @Nullable
        Object a(Retrofit retrofit, Class<?> service);
    }
}
