package unnamed;

/** Hands out an instance of T when asked; the generated components' providers, usable wherever a {@link javax.inject.Provider} is. */
public interface Provider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
