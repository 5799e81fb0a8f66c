package unnamed;

/** Hands out an instance of T when asked (the generated components' providers). */
public interface la0<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
