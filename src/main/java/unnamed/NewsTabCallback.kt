package unnamed

/**
 * The news card at the bottom of the video page: "more" clicked, its list scrolled.
 */
interface NewsTabCallback {
    fun onClickTabForMore()

    fun onScrollStateChanged(newState: Int) {}
}
