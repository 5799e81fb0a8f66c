package unnamed;

/** Marks the generated classes that set a type's injected fields (their static inject… methods). */
public interface FieldInjector<T> {
}
