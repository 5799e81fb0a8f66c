package unnamed;

/** A generated factory: builds a new T from the providers it was created with each time it is asked. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
