package unnamed

/** The video tab's page as its cards' callback. */
typealias VideoPlayerCallback = VideoItemCallback
