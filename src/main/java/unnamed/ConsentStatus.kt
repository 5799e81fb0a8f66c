package unnamed

/**
 * The voice broadcast's timed auto play: not used, every day, or every time; stored by its value.
 */
enum class ConsentStatus(val value: Int) {
    NOT_USE(0),
    EVERY_DAY(1),
    EVERY_TIME(2)
}
