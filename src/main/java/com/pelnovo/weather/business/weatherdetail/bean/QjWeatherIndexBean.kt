/*
 * Mutable holder for one index entry: a value with its bounds, a centre colour, four texts with
 * three colours, an optional drawable icon and two selection flags.
 */
package com.pelnovo.weather.business.weatherdetail.bean

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import unnamed.SelectableItem

/**
 * Defaults give min 1, max 9 and current 6, but nothing here keeps currentValue within that range.
 */
data class QjWeatherIndexBean(
    var minValue: Float = 1f,
    var maxValue: Float = 9f,
    var currentValue: Float = 6f,
    @ColorInt var circleCenterColor: Int = 0,
    var text1: String = "",
    @ColorInt var text1Color: Int = 0,
    var text2: String = "",
    @ColorInt var text2Color: Int = 0,
    var text3: String = "",
    @ColorInt var text3Color: Int = 0,
    var text4: String = "",
    @DrawableRes var icon: Int? = null,
    var needSelected: Boolean = false,
    override var selected: Boolean = false
) : SelectableItem
