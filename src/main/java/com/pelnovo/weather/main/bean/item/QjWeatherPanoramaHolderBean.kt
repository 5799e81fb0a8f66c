/*
 * Item with no data of its own that reports view type 17.
 */
package com.pelnovo.weather.main.bean.item

import com.comm.common_res.entity.CommItemBean

class QjWeatherPanoramaHolderBean : CommItemBean() {
    override fun getViewType() = 17
}
