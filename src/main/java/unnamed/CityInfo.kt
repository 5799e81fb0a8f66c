/*
 * Holds one city's area code, name, coordinates kept as strings and a location flag, with equality
 * and hashing over all five fields.
 */
package unnamed

class CityInfo(
    val areaCode: String?,
    var cityName: String?,
    var longitude: String?,
    var latitude: String?,
    val locationCity: Boolean
) {
    /**
     * Strings are compared as text, so a longitude of "1.0" does not equal "1.00".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityInfo) return false

        if (areaCode != other.areaCode) return false
        if (cityName != other.cityName) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (locationCity != other.locationCity) return false

        return true
    }

    /**
     * Null fields count as 0 and the flag as 1 or 0: all-null fields with locationCity true give
     * 1. Changing the var fields changes the hash, so an instance already stored in a hash set may
     * no longer be found.
     */
    override fun hashCode(): Int {
        var result = areaCode?.hashCode() ?: 0
        result = result * 31 + (cityName?.hashCode() ?: 0)
        result = result * 31 + (longitude?.hashCode() ?: 0)
        result = result * 31 + (latitude?.hashCode() ?: 0)
        result = result * 31 + (if (locationCity) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Joins five StringDecoder.decode results with the fields in declaration order and ends
        // with ')'.
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$areaCode${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$cityName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$longitude${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$latitude${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$locationCity)"
    }
}
