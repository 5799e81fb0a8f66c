/*
 * Hands fetched POIs to the recommend adapter, replacing its data on success; a failed fetch
 * leaves the list unchanged.
 */
package com.module.panorama.delegate

import com.module.panorama.adapter.QjScenicRecommendAdapter
import com.service.panorama.pojo.QjBaiduPoiPojo
import unnamed.FetchCallback

class PoiListUpdater(
    private val adapter: QjScenicRecommendAdapter
) : FetchCallback {

    override fun success(dataList: List<QjBaiduPoiPojo>) {
        adapter.setNewData(dataList)
    }

    override fun fail() {
    }
}
