/*
 * Stores consent, agreement, timestamp and category settings in PreferenceHelper under keys
 * produced by StringDecoder.decode, reached through one lazily created shared instance. Each
 * setting has a getter and a setter that go straight to preferences. Only the consent status is
 * also kept in memory after its first read, so setConsentStatus writes both the field and the
 * stored int to keep them the same. Categories are stored as JSON through JsonUtils, and
 * clearCache blanks two string entries.
 */
package unnamed

import com.google.gson.reflect.TypeToken

// 商品缓存管理 - 负责本地数据存储和读取
class CommodityCache private constructor() {
    /**
     * In-memory copy of the consent status, null until getConsentStatus first loads it or
     * setConsentStatus assigns it.
     */
    private var consentStatus: ConsentStatus? = null
    private var timestamp: String? = null
    private var categories: List<SelectableItem2>? = null

    companion object {
        /**
         * Created on the first call to getOrCreateInstance and kept in the companion for the rest
         * of the process.
         */
        private var instance: CommodityCache? = null

        @Synchronized
        fun requireInstance(): CommodityCache {
            // The !! holds because getOrCreateInstance assigns instance before returning it.
            return getOrCreateInstance()!!
        }

        fun getOrCreateInstance(): CommodityCache? {
            if (instance == null) {
                instance = CommodityCache()
            }
            return instance
        }
    }

    // 获取同意状态
    fun getConsentStatus(): ConsentStatus? {
        // Preferences are read only while the cached value is null, so later calls return the
        // field without touching storage.
        if (consentStatus == null) {
            val status = PreferenceHelper.getInstance().getInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0
            )
            // Stored ints map as 1 to EVERY_DAY and 2 to EVERY_TIME, while the default 0, or any
            // other value such as 5, gives NOT_USE.
            consentStatus = when (status) {
                1 -> ConsentStatus.EVERY_DAY
                2 -> ConsentStatus.EVERY_TIME
                else -> ConsentStatus.NOT_USE
            }
        }
        return consentStatus
    }

    // 读取存储的字符串值
    fun getStoredString(): String? {
        return PreferenceHelper.getInstance().getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    // 获取分类列表
    fun getCategories(): List<SelectableItem2>? {
        val jsonStr = PreferenceHelper.getInstance().getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
        // A parse failure is printed and returned as null instead of reaching the caller.
        try {
            return JsonUtils.fromJson(
                jsonStr,
                object : TypeToken<List<SelectableItem2>>() {}.type
            ) as List<SelectableItem2>?
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 检查隐私协议是否已接受
    fun isPrivacyAccepted(): Boolean {
        return PreferenceHelper.getInstance().getBoolean(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false
        )
    }

    // 清空缓存
    fun clearCache() {
        // Both entries are overwritten with an empty string, not removed.
        PreferenceHelper.getInstance().putString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
        PreferenceHelper.getInstance().putString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
    }

    // 设置同意状态
    fun setConsentStatus(checked: ConsentStatus) {
        // The field is set first, so a later getConsentStatus returns this value without reading
        // preferences again.
        consentStatus = checked
        PreferenceHelper.getInstance().putInt(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            checked.value
        )
    }

    // 设置时间戳
    fun setTimestamp(time: String) {
        this.timestamp = time
        PreferenceHelper.getInstance().putString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), time
        )
    }

    // 设置分类列表
    fun setCategories(list: List<SelectableItem2>) {
        this.categories = list
        PreferenceHelper.getInstance().putString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), JsonUtils.toJson(list)
        )
    }

    // 存储协议接受状态
    fun setAgreed(isOpen: Boolean) {
        PreferenceHelper.getInstance().putBoolean(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), isOpen
        )
    }

    // 检查用户是否已接受协议
    val isAgreed: Boolean
        get() = PreferenceHelper.getInstance().getBoolean(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false
        )

    // 标记协议已接受
    fun acceptAgreement() {
        PreferenceHelper.getInstance().putBoolean(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true
        )
    }
}
