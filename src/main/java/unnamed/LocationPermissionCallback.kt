package unnamed

/** Answers a request for the real-time weather of the current place: the data, or a failure. */
interface LocationPermissionCallback {
    fun onSuccess(model: FilterItem)
    fun onFailed()
}
