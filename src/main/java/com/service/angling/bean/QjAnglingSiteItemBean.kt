/*
 * Data classes hold a list of fishing sites, each with its address, coordinates, distance, score,
 * images and a list of weather entries. Only the weather entry type implements Serializable.
 */
package com.service.angling.bean

import java.io.Serializable

data class QjAnglingSiteItemBean(
    val fish_farm: List<AnglingSiteBeanItem>
) {

    /**
     * This class is not Serializable, so an instance can only go through Java serialization after
     * its info entries are taken out separately.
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
    )

    /**
     * Each entry is serializable on its own, with no reference back to its site.
     */
    data class Info(
        val airPress: Int,//气压
        val content: String,
        val date: Long,
        val desc: String,
        val  humidity: String,//湿度
        val skycons: String,
        val detail: String,
        val index: Int,
        val temperature: String,//气温
        val temperatureMax: Int,//最高气温
        val temperatureMin: Int,//最低气温
        val weatherCode: String,//天气Code
        val windPower: String,//风力
        val humiditys: String,
        val windDirection: String//风向
    ):Serializable
}
