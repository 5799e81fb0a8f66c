package unnamed;

/**
 * Sets the injected fields of an existing instance (the generated members injectors). Most injectors only offer
 * their static {@code injectX(instance, value)} methods, which the components call field by field.
 */
public interface yu<T> {
    default void injectMembers(T instance) {
    }
}
