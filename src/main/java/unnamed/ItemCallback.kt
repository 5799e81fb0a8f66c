package unnamed

/** The agriculture video card's callback: the video page's card callback. */
typealias ItemCallback = VideoItemCallback
