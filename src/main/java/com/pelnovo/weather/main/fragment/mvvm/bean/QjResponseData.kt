package com.pelnovo.weather.main.fragment.mvvm.bean

import com.comm.common_res.entity.CommItemBean

class QjResponseData {

    var list: List<CommItemBean?>? = null//视图item的数据列表

    var isCacheData: Boolean = false //是否是缓存数据 false 表示不是， true 表示是
    var isSuccess: Boolean = false //是否请求成功

}
