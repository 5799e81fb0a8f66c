/*
 * Keeps the followed-city table holding one default city and keeps the push tags derived from it.
 * Writes go through QjGreenDaoManager. The volatile hasDefaultAttentionCity flag decides whether a
 * batch write must first promote one city to default, and each successful default write triggers
 * reportDefaultCityTag. refreshGetuiTag rebuilds the push tags from the stored default city.
 */
package com.component.databasecity.db

import android.util.Log
import com.component.databasecity.QjDBServerDelegateService
import com.component.databasecity.utils.QjCityManagerCacheUtils
import com.google.gson.Gson
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.getui.GetuiSeverDelegate
import java.util.Collections
import unnamed.PreferenceHelper
import unnamed.ServiceLocator
import unnamed.StringDecoder

/**
 * 关于关注城市信息DB的帮助类
 */
object QjAttentionCityHelper {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Read from the cached flag when the object initializes, and changed later only by a
     * successful promotion or by setHasDefaultAttentionCity.
     */
    @Volatile
    private var hasDefaultAttentionCity = QjCityManagerCacheUtils.getDefaultAttentionCityFlag()

    @JvmStatic
    fun protectInsertAttentionCity(attentionCityEntity: AttentionCityEntity): Boolean {
        val result = QjGreenDaoManager.getInstance().insertAttentionCity(attentionCityEntity)
        // Side effects run only after the insert succeeds, so a failed insert returns false with
        // no preference write or tag report.
        if (result && attentionCityEntity.isPositionCity) {
            addPositionUnified()
        }
        if (result && attentionCityEntity.isDefaultCity) {
            reportDefaultCityTag()
        }
        return result
    }

    private fun addPositionUnified() {
        // Stores 0L, while deletePositionUnified stores the current time in milliseconds.
        PreferenceHelper.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0L)
    }

    private fun deletePositionUnified() {
        PreferenceHelper.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis())
    }

    /**
     * 插入或者更新列表数据
     *
     * @param attentionCityWeatherEntityList 列表内容
     */
    @JvmStatic
    fun insertOrReplaceAttentionCitys(attentionCityWeatherEntityList: List<AttentionCityEntity>?): Boolean {
        Log.d(TAG, TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Null or empty input returns false without touching the database.
        if (attentionCityWeatherEntityList != null && !attentionCityWeatherEntityList.isEmpty()) {
            if (hasDefaultAttentionCity) {
                Log.d(TAG, TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                //有默认城市才能进行关注城市添加操作
                return QjGreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(attentionCityWeatherEntityList)
            } else {
                Log.d(TAG, TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Sorts the caller's list in place by the entities' own ordering, so the caller
                // also sees the reordered list.
                Collections.sort(attentionCityWeatherEntityList)
                val defaultCity = attentionCityWeatherEntityList[0]
                val tempIsDefaultCity: Int = defaultCity.isDefault
                // Example: a list sorted to [A, B] with A.isDefault 0 is written with A at 1. If
                // that write fails, A is reset to 0 and false is returned.
                defaultCity.isDefault = 1
                if (QjGreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(attentionCityWeatherEntityList)) {
                    Log.d(TAG, TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultCity.cityName
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    hasDefaultAttentionCity = true
                    // The flag is saved as well, so later batches write directly without promoting
                    // another city.
                    QjCityManagerCacheUtils.saveDefaultAttentionCityFlag(true)
                    reportDefaultCityTag()
                } else {
                    defaultCity.isDefault = tempIsDefaultCity
                    return false
                }
                return hasDefaultAttentionCity
            }
        }
        return false
    }

    /**
     * 查询所有关注城市
     */
    fun selectAllAttentionCity(): List<AttentionCityEntity>? {
        return QjGreenDaoManager.getInstance().selectAllAttentionCity()
    }

    /**
     * 如果当前用户关注的城市中有默认城市，则上报该城市的推送标签
     */
    fun refreshGetuiTag() {
        // With no registered GetuiSeverDelegate the method returns before reading the database or
        // changing tags.
        val sever = ServiceLocator.getInstance().get(GetuiSeverDelegate::class.java)
                ?: return
        val cityEntityList = selectAllAttentionCity()
        var attentionCityDefault: AttentionCityEntity? = null
        if (cityEntityList != null) {
            //for循环去拿出需要用的由于默认
            for (cityEntity in cityEntityList) {
                if (cityEntity.isDefaultCity) {
                    attentionCityDefault = cityEntity
                    break
                }
            }
        }
        val tags: MutableList<String> = ArrayList()
        //把标签上传
        if (attentionCityDefault != null) {
            // Builds up to three tags from three prefixes and the area code, and the contains
            // checks drop any tag equal to an earlier one.
            val block: ((String) -> Unit) = { areaMapCityCode ->
                val firstTag = sever.formatTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()), areaMapCityCode)
                if (!tags.contains(firstTag)) {
                    tags.add(firstTag)
                }
                val secondTag = sever.formatTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()), areaMapCityCode)
                if (!tags.contains(secondTag)) {
                    tags.add(secondTag)
                }
                val thirdTag = sever.formatTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()), areaMapCityCode)
                if (!tags.contains(thirdTag)) {
                    tags.add(thirdTag)
                }
            }
            // A null areaCode, like a missing default city, leaves tags empty.
            attentionCityDefault.areaCode?.let { block.invoke(it) }
        }

        Log.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Gson().toJson(tags))
        // setTag is still called when the list is empty.
        sever.setTag(tags, "")
    }

    @JvmStatic
    fun reportDefaultCityTag() {
        // Does nothing when no delegate service instance exists.
        QjDBServerDelegateService.getInstance()?.reportPushTag()
    }

    @JvmStatic
    fun setHasDefaultAttentionCity(hasDefaultAttentionCity: Boolean) {
        // Only the in-memory flag changes, and the cached flag it was seeded from stays as it was.
        QjAttentionCityHelper.hasDefaultAttentionCity = hasDefaultAttentionCity
    }
}
