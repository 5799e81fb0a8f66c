package unnamed;

/** A provider that always hands out the one instance it was made with (a component's bound module or view). */
public final class gn<T> implements lg<T> {

    private final T instance;

    private gn(T instance) {
        this.instance = instance;
    }

    public static <T> lg<T> a(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new gn<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
