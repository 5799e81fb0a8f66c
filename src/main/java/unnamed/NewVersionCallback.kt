package unnamed

/** Told when the user has acted on the upgrade dialog (or it could not be shown), so the caller can go on. */
interface NewVersionCallback {
    fun onAction()
}
