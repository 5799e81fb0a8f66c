/*
 * Implements CityPageCallback by finishing the activity passed in when finishActivity is called.
 */
package com.component.modifycity.widget

import android.app.Activity

import unnamed.CityPageCallback

/**
 * 查询地区页定位成功后关闭页面
 */
class QjSearchWeatherLocationCallback(private val activity: Activity) : CityPageCallback {

    override fun finishActivity() {
        activity.finish()
    }
}
