package unnamed;

/** Sets the injected fields of an existing model (the generated model members injectors); a {@link yu} by another name. */
public interface ModelInjector<T> extends yu<T> {
}
