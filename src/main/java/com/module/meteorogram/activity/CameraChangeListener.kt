/*
 * Records the map's zoom once each camera move finishes into a shared static field on
 * QjWeatherGraphicActivity; in-progress camera changes are ignored.
 */
package com.module.meteorogram.activity

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition

class CameraChangeListener : AMap.OnCameraChangeListener {
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        QjWeatherGraphicActivity.lastZoom = cameraPosition.zoom
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
    }
}
