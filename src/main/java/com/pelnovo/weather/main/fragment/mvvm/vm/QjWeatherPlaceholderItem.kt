/*
 * A CommItemBean with no fields of its own whose view type is fixed at -1.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.CommItemBean

class QjWeatherPlaceholderItem :CommItemBean(){
    override fun getViewType(): Int = -1
}
