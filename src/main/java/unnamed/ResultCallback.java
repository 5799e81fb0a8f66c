package unnamed;

/**
 * Answer of a task that ends with one result: a loaded value (onSuccess), or whether a download worked
 * and the file it wrote (onResult). Each user takes the answer it asked for.
 */
public interface ResultCallback<T> {

    default void onSuccess(T result) {
    }

    default void onResult(boolean success, String path) {
    }
}
