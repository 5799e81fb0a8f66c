package unnamed

/**
 * Guards click handlers against repeated taps: a click that comes too soon after the previous one is
 * reported as blocked so the handler can ignore it. Shares its last-click time with [ClickFrequencyUtils].
 */
class ClickGuard {

    object ClickGuardState {
        private const val DOUBLE_CLICK_INTERVAL = 800L

        fun isFastClick(): Boolean = ClickFrequencyUtils.isTooFrequent()

        fun isBlocked(): Boolean = ClickFrequencyUtils.isTooFrequent()

        fun isRapidClick(): Boolean = ClickFrequencyUtils.isTooFrequent()

        fun isFastDoubleClick(): Boolean = ClickFrequencyUtils.isFrequentClick(DOUBLE_CLICK_INTERVAL)
    }

    companion object {
        @JvmField
        val state = ClickGuardState

        @JvmStatic
        fun isFastClick(): Boolean = state.isFastClick()

        @JvmStatic
        fun isBlocked(): Boolean = state.isBlocked()

        @JvmStatic
        fun isRapidClick(): Boolean = state.isRapidClick()

        @JvmStatic
        fun isFastDoubleClick(): Boolean = state.isFastDoubleClick()
    }
}
