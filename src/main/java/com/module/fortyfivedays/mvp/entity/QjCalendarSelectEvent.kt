/*
 * Immutable event carrying the chosen D45WeatherX with its select position and current page, each
 * copied in by init.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.D45WeatherX

class QjCalendarSelectEvent(weatherX: D45WeatherX, selectPosition: Int, currentPage: Int) {
    val selectPosition: Int
    val weatherX: D45WeatherX

    val currentPage: Int

    init {
        this.weatherX = weatherX
        this.selectPosition = selectPosition
        this.currentPage = currentPage
    }
}
