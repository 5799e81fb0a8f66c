/*
 * A list row that carries an optional video-weather bean and always reports the same view type.
 */
package com.pelnovo.weather.main.bean

import com.comm.common_res.entity.CommItemBean
import com.service.video.bean.QjVideoWeatherBean

/**
 * 天气页视频卡片行模型。
 *
 * @property videoWeatherBean 要展示的视频与天气组合数据。
 */
class QjHomeWeatherVideoItemBean(
    var videoWeatherBean: QjVideoWeatherBean?
) : CommItemBean() {

    /**
     * The constant does not depend on whether videoWeatherBean is null.
     */
    override fun getViewType(): Int {
        return 4
    }
}
