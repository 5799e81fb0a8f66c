package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Retrofit;

/**
 * Stands behind the proxy {@link ServiceProvider} hands out: makes the Retrofit service only when first called,
 * and for Rx answers only when they are subscribed to, then passes each call on to it.
 */
public class ServiceInvocationHandler implements InvocationHandler {
    private final Retrofit retrofit;
    private final Class<?> serviceClass;
    private Object retrofitService;

    public ServiceInvocationHandler(Retrofit retrofit, Class<?> serviceClass) {
        this.retrofit = retrofit;
        this.serviceClass = serviceClass;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getReturnType() == Observable.class) {
            return Observable.defer(() -> (Observable<?>) method.invoke(getRetrofitService(), args));
        }
        if (method.getReturnType() == Single.class) {
            return Single.defer(() -> (Single<?>) method.invoke(getRetrofitService(), args));
        }
        return method.invoke(getRetrofitService(), args);
    }

    private synchronized Object getRetrofitService() {
        if (retrofitService == null) {
            retrofitService = retrofit.create(serviceClass);
        }
        return retrofitService;
    }
}
