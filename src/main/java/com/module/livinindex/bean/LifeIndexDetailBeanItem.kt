/*
 * An immutable record of one life-index entry: texts, icon URL, background image, a min/max
 * temperature range, and day/night sky and wind fields.
 */
package com.module.livinindex.bean

import java.io.Serializable

/**
 * Implements java.io.Serializable, so instances can be written with Java object serialization.
 */
data class LifeIndexDetailBeanItem(

    val backgroundImg: String,
    val brief: String,
    val code: String,
    val date: Long,
    val details: String,
    val livingType: String,
    val iconUrl: String,
    val livingTypeName: String,
    val maxTemperature: Int,
    val minTemperature: Int,
    val name: String,
    val note: String,
    val orderNum: Int,
    val daySkycon: String,
    //晚上天气图标
    val nightSkycon: String,
    //风向
    val windDirection: String,
    //风力
    val windPower: String

) : Serializable
