package unnamed

/** Told which item of the 24-hour list the user picked. */
interface PositionSelectCallback {
    fun onPositionSelected(position: Int)
}
