package unnamed

/** State of the current cold start: where the app was entered from. */
object LauncherState {
    @JvmStatic
    var entrySource: String = ""
}
