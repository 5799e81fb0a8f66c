package unnamed

/** Told when the located city has been matched to an area (true) or could not be (false). */
interface LocationCityCallback {
    fun onFinish(success: Boolean)
}
