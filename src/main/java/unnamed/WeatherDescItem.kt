/*
 * Holds one weather description row; each temperature getter substitutes a fixed decoded fallback
 * for a null value and appends a fixed decoded suffix.
 */
package unnamed

/**
 *天气描述
 */
data class WeatherDescItem(
    // 左边天气描述
    val leftDesc: Int?,
    // 右边最高气温
    private val highTemp: String?,
    // 右边最低气温
    private val lowTemp: String?, val position: Int?) {
    fun getHighTempText(): String = (highTemp ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getLowTempText(): String = (lowTemp ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
