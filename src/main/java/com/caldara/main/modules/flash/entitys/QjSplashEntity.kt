package com.caldara.main.modules.flash.entitys

/** 开屏页信息 (WeatherService.getSplashInfo)：热启动开屏页加载 imageUrl 的图片。 */
data class QjSplashEntity(
    var imageUrl: String? = null
)
