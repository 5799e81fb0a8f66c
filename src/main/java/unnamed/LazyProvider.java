package unnamed;

/** Hands out the instance it stands for when first needed. */
public interface LazyProvider<T> {
    T get();
}
