package unnamed;

/** Hands out an instance of T when asked; the generated components' providers, usable wherever a {@link la0} is. */
public interface Provider<T> extends la0<T> {
    @Override
    T get();
}
