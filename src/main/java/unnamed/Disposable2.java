/*
 * Declares only the query side of disposal; Disposable3 declares the release itself.
 */
package unnamed;

/**
 * 可查询是否已释放
 */
public interface Disposable2 {
    boolean isDisposed();
}
