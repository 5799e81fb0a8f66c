package unnamed;

/** Wraps a provider so that it builds its instance once and hands the same instance out afterwards. */
public final class yd<T> implements la0<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile la0<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private yd(la0<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /** The memoizing form of the provider (returned as is when it already is one). */
    public static <T> la0<T> b(la0<T> provider) {
        if (provider instanceof yd) {
            return provider;
        }
        return new yd<>(provider);
    }
}
