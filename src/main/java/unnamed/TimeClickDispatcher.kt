package unnamed

class TimeClickDispatcher(private val clickListener: (TimeEntity) -> Unit) {

    fun dispatch(timeEntity: TimeEntity) {
        clickListener.invoke(timeEntity)
    }
}
