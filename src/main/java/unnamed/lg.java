package unnamed;

/** A provider that builds a new T from the providers it was created with (the generated factories). */
public interface lg<T> extends la0<T> {
}
