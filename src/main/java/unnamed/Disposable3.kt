/*
 * Declares only the release side; Disposable2 declares the matching isDisposed query.
 */
package unnamed

/**
 * 可释放的任务
 */
interface Disposable3 {
    fun dispose()
}
