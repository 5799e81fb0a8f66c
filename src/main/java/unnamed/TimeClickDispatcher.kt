/*
 * Passes each dispatched time item straight to the lambda given at construction.
 */
package unnamed

class TimeClickDispatcher(private val clickListener: (SelectableItem2) -> Unit) {

    fun dispatch(timeEntity: SelectableItem2) {
        clickListener.invoke(timeEntity)
    }
}
