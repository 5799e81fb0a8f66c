package unnamed;

/** Sets the injected fields of an existing instance (the generated members injectors). */
public interface yu<T> {
    void injectMembers(T instance);
}
