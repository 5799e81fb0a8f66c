/*
 * Data beans for a list of angling sites: the outer bean wraps a list of site items, each site
 * carries its location, score, images and a list of Info weather entries. All three classes
 * override equals, hashCode and toString by hand. Each one checks, hashes or prints its fields in
 * constructor order. The site item extends CommItemBean so it can report a view type, and Info is
 * Serializable.
 */
package com.module.fishing.bean

import com.comm.common_res.entity.CommItemBean
import unnamed.StringDecoder
import java.io.Serializable

data class QjAnglingSiteBean(
    val fish_farm: List<AnglingSiteBeanItem>
) {
    /**
     * Checks whether the other object is equal to the receiver.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QjAnglingSiteBean) return false
        // List equality compares elements pairwise in order through AnglingSiteBeanItem.equals, so
        // the same sites in a different order make the beans unequal.
        if (fish_farm != other.fish_farm) return false
        return true
    }

    /**
     * Returns a hash representation of the receiver.
     */
    override fun hashCode(): Int {
        // Delegates to the list hash, which folds each item's hashCode in order, so beans equal
        // under equals always hash equal.
        return fish_farm.hashCode()
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        // Builds the text from a StringDecoder.decode result followed by the list. The list prints
        // each item through that item's own toString. It closes with ")".
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fish_farm + ")"
    }

    /**
     * A single site entry. Its equality and hash cover all ten constructor fields, so any
     * differing field, including the order of imgUrl or info, makes two items unequal.
     */
    data class AnglingSiteBeanItem(
        val address: String,
        val distance: Double,
        val fishingType: String,
        val imgUrl: List<String>,
        val info: List<Info>,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val score: Int,
        val tese: String

    ) : CommItemBean(){
        /**
         * Checks whether the other object is equal to the receiver.
         * Doubles are compared by their boxed value, so NaN equals NaN.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnglingSiteBeanItem) return false
            if (address != other.address) return false
            // compareTo uses a total order, so 0.0 and -0.0 count as different here while == on
            // doubles would treat them as equal.
            if (distance.compareTo(other.distance) != 0) return false
            if (fishingType != other.fishingType) return false
            if (imgUrl != other.imgUrl) return false
            if (info != other.info) return false
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false
            if (name != other.name) return false
            if (score != other.score) return false
            if (tese != other.tese) return false
            return true
        }

        /**
         * Returns a hash representation of the receiver.
         */
        override fun hashCode(): Int {
            var result = address.hashCode()
            // Double.hashCode is derived from the bit pattern, which agrees with the compareTo
            // checks in equals: 0.0 and -0.0 hash differently, just as they compare unequal.
            result = 31 * result + distance.hashCode()
            result = 31 * result + fishingType.hashCode()
            result = 31 * result + imgUrl.hashCode()
            result = 31 * result + info.hashCode()
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + name.hashCode()
            // The Int score is added directly instead of through hashCode. The multiply-by-31
            // steps may overflow and wrap silently, which keeps the result a valid Int.
            result = 31 * result + score
            result = 31 * result + tese.hashCode()
            return result
        }

        /**
         * Returns a string representation of the object.
         */
        override fun toString(): String {
            // Alternates StringDecoder.decode results with field values in constructor order.
            // Doubles and lists use their default string form, and the text ends with ")".
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    address + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + distance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    fishingType + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + imgUrl +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + latitude +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + longitude +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + score +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    tese + ")"
        }

        /**
         * Every site item returns the same constant, whatever its field values.
         */
        override fun getViewType(): Int {
            return 1
        }
    }

    /**
     * One weather entry for a site. It is Serializable, so every field type here (Int, Long,
     * String) is serializable as well.
     */
    data class Info(
        val airPress: Int,
        val content: String,
        val date: Long,
        val desc: String,
        val humidity: String,
        val skycons: String,
        val detail: String,
        val index: Int,
        val temperature: String,
        val temperatureMax: Int,
        val temperatureMin: Int,
        val weatherCode: String,
        val windPower: String,
        val humiditys: String,
        val windDirection: String

    ) : Serializable {
        /**
         * Checks whether the other object is equal to the receiver.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Info) return false
            if (airPress != other.airPress) return false
            if (content != other.content) return false
            // The Long date is compared by value, so two entries differ as soon as their
            // timestamps differ at all.
            if (date != other.date) return false
            if (desc != other.desc) return false
            if (humidity != other.humidity) return false
            if (skycons != other.skycons) return false
            if (detail != other.detail) return false
            if (index != other.index) return false
            if (temperature != other.temperature) return false
            if (temperatureMax != other.temperatureMax) return false
            if (temperatureMin != other.temperatureMin) return false
            if (weatherCode != other.weatherCode) return false
            if (windPower != other.windPower) return false
            if (humiditys != other.humiditys) return false
            if (windDirection != other.windDirection) return false
            return true
        }

        /**
         * Returns a hash representation of the receiver.
         */
        override fun hashCode(): Int {
            // Seeds the hash with the raw airPress value. For example, airPress 1013 gives 31 *
            // 1013 = 31403 before content's hash is added.
            var result = airPress
            result = 31 * result + content.hashCode()
            // Long.hashCode XORs the high and low 32 bits, so a date of 1 contributes 1.
            result = 31 * result + date.hashCode()
            result = 31 * result + desc.hashCode()
            result = 31 * result + humidity.hashCode()
            result = 31 * result + skycons.hashCode()
            result = 31 * result + detail.hashCode()
            // Ints such as index and the temperature bounds are added as-is, the same way score is
            // in the site item.
            result = 31 * result + index
            result = 31 * result + temperature.hashCode()
            result = 31 * result + temperatureMax
            result = 31 * result + temperatureMin
            result = 31 * result + weatherCode.hashCode()
            result = 31 * result + windPower.hashCode()
            result = 31 * result + humiditys.hashCode()
            result = 31 * result + windDirection.hashCode()
            return result
        }

        /**
         * Returns a string representation of the object.
         */
        override fun toString(): String {
            // Follows the same pattern as the site item: decoded pieces interleaved with all
            // fifteen fields, ending with ")".
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    airPress + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    content + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    date + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    desc + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    humidity + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    skycons + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    detail + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    index + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    temperature + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    temperatureMax + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    temperatureMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    weatherCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    windPower + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    humiditys + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    windDirection + ")"
        }
    }
}
