package unnamed;

/** Sets the injected fields of an existing instance (the generated members injectors); a {@link yu} by another name. */
public interface MembersInjector<T> extends yu<T> {
}
