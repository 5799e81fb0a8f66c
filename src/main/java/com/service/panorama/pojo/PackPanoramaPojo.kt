package com.service.panorama.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 数据包装类 Parcelable
 */
@Parcelize
data class PackPanoramaPojo(var content:ArrayList<PanoramaPojo>? = null):Parcelable
