/*
 * Home list item that carries a nullable list of surrounding entities and reports view type 22.
 */
package com.pelnovo.weather.main.bean.item

import com.comm.common_res.entity.CommItemBean
import com.service.surrounding.bean.QjSurroundingEntity

class QjHomeSurroundingBean : CommItemBean() {

    override fun getViewType() = 22

    //周边list
    var surroundingList: List<QjSurroundingEntity>? = null

}
