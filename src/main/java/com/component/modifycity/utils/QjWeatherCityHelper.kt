/*
 * Converts three kinds of city records into AttentionCityEntity objects for saving as followed
 * cities. Each converter copies area code, name, city type and parent area code, stamps the
 * attention time from DateUtils7.currentTime() and sets insertFrom to 1. Callers pick a converter
 * by argument type.
 */
package com.component.modifycity.utils

import com.comm.common_res.entity.SearchCityResponseEntity
import com.component.modifycity.entitys.QjAreaEntity
import com.component.modifycity.entitys.QjAreaInfoResponseEntity
import com.service.dbcitys.entity.AttentionCityEntity

import kotlin.jvm.JvmStatic

import unnamed.DateUtils7

/**
 *  des:   天气保存用户关注的城市辅助类
 *
 */
class QjWeatherCityHelper {

    companion object {
        /**
         *    将QjAreaInfoResponseEntity 对象转为AttentionCityEntity
         * @param areaInfoResponseEntity
         */
        @JvmStatic
        fun getUserAttentionCityEntity(areaInfoResponseEntity: QjAreaInfoResponseEntity): AttentionCityEntity {
            // A new entity is built on each call, and the source values are copied as they are,
            // without checks.
            return AttentionCityEntity().apply {
                setAreaCode(areaInfoResponseEntity.areaCode)
                setCityName(areaInfoResponseEntity.areaName)
                setAttentionTime(DateUtils7.currentTime())
                setCityType(areaInfoResponseEntity.cityType)
                setParentAreaCode(areaInfoResponseEntity.parentAreaCode)
                setInsertFrom(1)
            }
        }

        @JvmStatic
        fun getUserSearchAttentionCityEntity(searchCityResponseEntity: SearchCityResponseEntity): AttentionCityEntity {
            return AttentionCityEntity().apply {
                setAreaCode(searchCityResponseEntity.getAreaCode())
                setCityName(searchCityResponseEntity.getAreaName())
                setAttentionTime(DateUtils7.currentTime())
                setInsertFrom(1)
                setParentAreaCode(searchCityResponseEntity.getParentAreaCode())
                setCityType(searchCityResponseEntity.getCityType())
            }
        }

        /**
         * 将QjAreaEntity 对象转为AttentionCityEntity
         * @param areaEntity
         */
        @JvmStatic
        fun getUserAttentionCityEntity(areaEntity: QjAreaEntity): AttentionCityEntity {
            return AttentionCityEntity().apply {
                setAreaCode(areaEntity.areaCode)
                setCityName(areaEntity.name)
                setAttentionTime(DateUtils7.currentTime())
                setInsertFrom(1)
                setCityType(areaEntity.cityType)
                setParentAreaCode(areaEntity.parentAreaCode)
            }
        }
    }
}
