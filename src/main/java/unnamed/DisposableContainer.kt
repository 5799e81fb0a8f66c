/*
 * Groups Disposable3 items without duplicates so that one dispose call reaches them all.
 */
package unnamed

import java.util.ArrayList

class DisposableContainer : Disposable3 {

    private val items = ArrayList<Disposable3>()

    /**
     * Already-disposed Disposable2 items are dropped first, and the rest stay listed afterwards,
     * so only clear empties the container.
     */
    override fun dispose() {
        removeDisposed()
        items.forEach(Disposable3::dispose)
    }

    fun add(disposable: Disposable3) {
        if (!items.contains(disposable)) {
            items.add(disposable)
        }
    }

    fun clear() {
        items.clear()
    }

    private fun removeDisposed() {
        items.removeAll { isDisposedItem(it) }
    }

    private fun isDisposedItem(disposable: Disposable3) =
        disposable is Disposable2 && disposable.isDisposed
}
