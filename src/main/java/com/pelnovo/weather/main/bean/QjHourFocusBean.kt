/*
 * Mutable holder for focus text, icon and an integer haveRainSnow, defaulting to null or 0.
 */
package com.pelnovo.weather.main.bean

class QjHourFocusBean {

    var focus: String? = null
    var icon: String? = null
    var haveRainSnow: Int = 0

}
