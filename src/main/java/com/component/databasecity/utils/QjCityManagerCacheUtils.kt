/*
 * Reads and writes two boolean flags about the default city in an MMKV store opened by ID, used
 * through the SharedPreferences interface that MMKV implements. Each call fetches the store again
 * with mmkvWithID; reads go straight to getBoolean, writes go through getEditor, and a key never
 * written reads as false.
 */
package com.component.databasecity.utils

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import unnamed.StringDecoder

class QjCityManagerCacheUtils {
    companion object {
        @JvmField
        val FILE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun getEditor(): SharedPreferences.Editor {
            val sharedPreferences = getSharedPreferences()
            // The !! throws NullPointerException if the store lookup returns null; every reader
            // below relies on the same assertion.
            return sharedPreferences!!.edit()
        }

        private fun getSharedPreferences(): SharedPreferences? {
            return MMKV.mmkvWithID(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), Context.MODE_PRIVATE
            )
        }

        /**
         * 是否已经设置过默认展示城市
         *
         */
        fun getDefaultAttentionCityFlag(): Boolean {
            // Unlike its neighbours it has no @JvmStatic, so Java code must reach it through
            // QjCityManagerCacheUtils.Companion.
            val sharedPreferences = getSharedPreferences()
            return sharedPreferences!!.getBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
            )
        }

        /**
         * 用户是否手动设置过默认城市
         *
         */
        @JvmStatic
        val userManualSetDefaultCityFlag: Boolean
            get() {
                // With @JvmStatic on this property, Java callers get a static
                // getUserManualSetDefaultCityFlag() getter.
                val sharedPreferences = getSharedPreferences()
                return sharedPreferences!!.getBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                )
            }

        /**
         * 保存是否已经设置过默认展示城市
         */
        @JvmStatic
        fun saveDefaultAttentionCityFlag(default_attention_city_flag: Boolean) {
            getEditor().putBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), default_attention_city_flag
            )
        }

        /**
         * 保存用户是否手动设置过默认城市
         */
        @JvmStatic
        fun saveUserManualSetDefaultCityFlag(default_attention_city_flag: Boolean) {
            getEditor().putBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), default_attention_city_flag
            )
        }
    }
}
