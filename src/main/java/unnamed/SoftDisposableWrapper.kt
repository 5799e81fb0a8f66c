/*
 * Holds a Disposable3 through a SoftReference and forwards dispose while it is reachable. It
 * reports disposed only once the garbage collector has cleared it.
 */
package unnamed

import java.lang.ref.SoftReference

/**
 * 软引用 Disposable 包装类
 */
class SoftDisposableWrapper(styleable: Disposable3) : Disposable3, Disposable2 {

    private var ref: SoftReference<Disposable3> = SoftReference(styleable)

    override fun dispose() {
        ref.get()?.dispose()
    }

    override fun hashCode(): Int {
        return ref.get()?.hashCode() ?: super.hashCode()
    }

    override fun isDisposed(): Boolean {
        return ref.get() == null
    }
}
