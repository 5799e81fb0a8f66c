/*
 * Fixed answers: never in foreground, and reset and change notices do nothing.
 */
package unnamed

object AppStateStub {

    fun isForeground(): Boolean = false

    fun reset() {

    }

    fun onForegroundChanged(foregrounding: Boolean, tag: String) {
        // 空实现，占位用
    }
}
