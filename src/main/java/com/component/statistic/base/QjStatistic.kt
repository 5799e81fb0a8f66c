/*
 * Static entry points that log an analytics event under TAG through QjStatisticHelperLog and then
 * forward it to QjStatisticApi. Methods taking a nullable bean or map do nothing at all when it is
 * null, so neither the log nor the report happens. grand is the one method that reports without
 * logging. grand and afterPrivacy build their own HashMap payloads, each stamped with the current
 * time in milliseconds as a string. The shared Gson instance only renders payloads for log text
 * and never changes what is forwarded.
 */
package com.component.statistic.base

import com.component.statistic.api.QjStatisticApi
import com.component.statistic.bean.QjEventBean
import com.component.statistic.utils.QjStatisticHelperLog
import com.google.gson.Gson
import unnamed.StringDecoder

class QjStatistic {
    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(98, 49, 65, 64, 69, 107, 80, 77, 49, 49, 119, 107, 75, 100, 67, 74),
            byteArrayOf(49, 35, 44, 44, 1, 80, 106, 88))

        /**
         * 数据事件（逻辑非框架结构，用于事件数据上报）
         * @param eventCode 事件code
         * @param customMap  逻辑框架所需数据
         */
        @JvmStatic
        fun onAdEvent(eventCode: String?, customMap: Map<Any, Any>?) {
            // A null map drops the event entirely. A null eventCode is still logged (string
            // concatenation prints it as "null") and forwarded unchanged.
            if (customMap != null) {
                QjStatisticHelperLog.w(
                    TAG,
                    StringDecoder.decode(byteArrayOf(68, 60, 74, 76, 120, 106, 100, 84, 30, 65, 13, 83, 21),
                        byteArrayOf(120, 42, 7, 32, 89))
                            + eventCode
                            + StringDecoder.decode(byteArrayOf(121, 11, 57, 66, 47, 13), byteArrayOf(91, 107, 81, 43, 82, 65))
                            + gson.toJson(customMap)
                )
                // The original map is forwarded; the JSON built above exists only for the log
                // line.
                QjStatisticApi.onDataEvent(eventCode, customMap)
            }
        }

        @JvmStatic
        fun onClick(eventBean: QjEventBean?) {
            // A null bean skips both logging and reporting.
            if (eventBean != null) {
                QjStatisticHelperLog.w(
                    TAG,
                    StringDecoder.decode(byteArrayOf(78, 60, 101, 77, 42, 104, 105, 90, 45, 76, 68, 61),
                        byteArrayOf(38, 73, 92, 69, 2, 7))
                            + eventBean.eventCode
                            + StringDecoder.decode(byteArrayOf(36, 10, 47, 107, 89, 10), byteArrayOf(11, 111, 41, 124, 58, 104))
                            + gson.toJson(eventBean)
                )
                // The log shows the whole bean as JSON, but only eventCode and events reach the
                // API.
                QjStatisticApi.onClick(eventBean.eventCode, eventBean.events)
            }
        }

        @JvmStatic
        fun onViewPageStart(pageId: String) {
            // pageId is non-null, so this method has no guard and always logs and reports.
            QjStatisticHelperLog.w(
                TAG,
                StringDecoder.decode(byteArrayOf(121, 33, 35, 74, 57, 77, 19, 2, 8, 11, 81, 3, 40, 35, 11, 9, 121, 10, 28),
                    byteArrayOf(40, 64, 68, 44, 85, 38, 112, 100, 96, 76, 34, 116, 83, 117, 101, 101, 56, 95))
                        + pageId
            )
            QjStatisticApi.onViewPageStart(pageId)
        }

        @JvmStatic
        fun onViewPageEnd(pageId: String, sourcePageId: String?) {
            // sourcePageId may be null; it appears as "null" in the log text and is passed on
            // unchanged.
            QjStatisticHelperLog.w(
                TAG,
                StringDecoder.decode(byteArrayOf(74, 104, 88, 60, 73, 44, 83, 95, 1, 70, 20, 107, 107, 72, 2, 53, 110),
                    byteArrayOf(50, 65, 116, 113, 108, 2, 25, 80, 67, 96, 88, 35, 25, 60, 51, 30, 50, 124))
                        + pageId
                        + StringDecoder.decode(byteArrayOf(36, 126, 61, 57, 66, 91, 74, 118, 21, 16, 124, 81, 35, 7, 6), byteArrayOf(110, 54, 100, 121, 85, 50, 99, 49, 117, 67, 45, 76, 72, 114, 66))
                        + sourcePageId
            )
            QjStatisticApi.onViewPageEnd(pageId, sourcePageId)
        }

        @JvmStatic
        fun onShow(eventBean: QjEventBean?) {
            // Unlike onClick, this method logs only the events field as JSON rather than the whole
            // bean.
            if (eventBean != null) {
                QjStatisticHelperLog.w(
                    TAG,
                    StringDecoder.decode(byteArrayOf(67, 94, 113, 48, 15, 81, 10, 8, 68, 127, 33, 36, 31, 116),
                        byteArrayOf(33, 63, 10, 95, 66, 34, 115, 57, 43, 48, 74, 97, 60, 63))
                            + eventBean.eventCode
                            + StringDecoder.decode(byteArrayOf(21, 37, 16, 20, 54, 64), byteArrayOf(90, 50, 106, 69, 93, 114))
                            + gson.toJson(eventBean.events)
                )
                QjStatisticApi.onShow(eventBean.eventCode, eventBean.events)
            }
        }

        /**
         * 登录
         * @param userId 登录userId
         */
        @JvmStatic
        fun onLoginEvent(userId: String?) {
            // userId is nullable and is forwarded as given, with no check.
            QjStatisticHelperLog.w(
                TAG,
                StringDecoder.decode(byteArrayOf(114, 29, 102, 57, 37, 102, 76, 86, 21, 19, 88, 67, 106, 123),
                    byteArrayOf(50, 101, 124, 12, 85, 35, 110, 116, 81, 10, 73, 98, 35, 39))
                        + userId
            )
            QjStatisticApi.onLogin(userId)
        }

        /**
         * 退出登录
         */
        @JvmStatic
        fun onLogoutEvent() {
            // No arguments, so the call is unconditional: one log line, then
            // QjStatisticApi.onLogout.
            QjStatisticHelperLog.w(
                TAG,
                StringDecoder.decode(byteArrayOf(63, 7, 70, 38, 102, 90), byteArrayOf(25, 121, 67, 80, 3, 53, 83, 52, 1, 97, 19, 10, 29))
            )
            QjStatisticApi.onLogout()
        }

        /**
         * 成功统计申请权限结果（权限名字，授权结果）
         * @param permission 权限名字
         * @param isGrand 授权结果
         */
        @JvmStatic
        fun grand(permission: String, isGrand: String) {
            // Builds a fresh three-entry payload on each call with no logging step. Both values
            // are taken as given, so an empty permission name is still reported.
            val grants = HashMap<String, Any>()
            grants[StringDecoder.decode(byteArrayOf(94, 88, 25, 68, 84, 36), byteArrayOf(58, 32, 62, 49, 107, 81, 9, 43, 42, 6, 111, 2, 1, 53))] = permission
            grants[StringDecoder.decode(byteArrayOf(95, 85, 2, 7, 59, 65, 58, 99, 118, 71, 45, 57), byteArrayOf(1, 24, 19, 118, 110, 106, 76, 64, 74, 12, 114, 98, 78, 57, 10, 96))] = isGrand
            // Prefixing "" turns the Long into its decimal string. For example, 1234 milliseconds
            // becomes "1234", so the timestamp is stored as text rather than as a number.
            grants[StringDecoder.decode(byteArrayOf(49, 103, 10, 52, 60, 3, 38, 32, 11, 15, 28, 21, 124), byteArrayOf(10, 74, 31, 77, 42, 70, 54, 91, 120, 35, 66, 38, 25, 117, 103, 32))] = "" + System.currentTimeMillis()
            QjStatisticApi.onGrand(grants)
        }

        /**
         * 滑动统计
         */
        @JvmStatic
        fun onSlide(eventBean: QjEventBean?) {
            // A null bean skips both the log and the report.
            if (eventBean != null) {
                // This log line holds only the events JSON. The eventCode is forwarded below but
                // never logged.
                QjStatisticHelperLog.w(
                    TAG,
                    StringDecoder.decode(byteArrayOf(94, 61, 108, 66, 16, 75, 100, 7, 100, 63, 55, 74, 38, 34),
                        byteArrayOf(38, 80, 32, 32, 84, 37, 2, 84, 4, 87, 19, 46, 73, 122))
                            + gson.toJson(eventBean.events)
                )
                QjStatisticApi.onSlide(eventBean.eventCode, eventBean.events)
            }
        }

        /**
         * 自定义
         */
        @JvmStatic
        fun onCustom(eventCode: String,customMap: HashMap<String, Any>?) {
            // A null map drops the event. eventCode itself is non-null, unlike in onAdEvent.
            if (customMap != null) {
                QjStatisticHelperLog.w(
                    TAG,
                    StringDecoder.decode(byteArrayOf(85, 64, 78, 41, 111, 76, 116, 9, 119, 106, 54, 113, 44, 126, 97, 49),
                        byteArrayOf(49, 54, 16, 64, 22, 80, 123, 57, 27, 2, 98, 80, 30, 89, 82, 94))
                            + eventCode
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            + gson.toJson(customMap)
                )
                // The same HashMap instance that was logged is forwarded.
                QjStatisticApi.onCustom(eventCode,customMap)
            }
        }

        @JvmStatic
        fun afterPrivacy(){
            // Logs first and then reports, with no guard.
            QjStatisticHelperLog.w(
                TAG,
                StringDecoder.decode(byteArrayOf(81, 14, 119, 32, 126, 43, 93, 47, 69, 31, 109, 19, 14, 112, 70),
                    byteArrayOf(35, 111, 3, 76, 29, 76, 57, 68, 33, 125, 8, 5, 72, 14, 52))
            )
            // The payload is a single timestamp entry, formatted the same way as in grand.
            val map= HashMap<String,Any>()
            map[StringDecoder.decode(byteArrayOf(94, 15, 78, 51, 43, 115, 38, 14, 39), byteArrayOf(55, 107, 32, 86, 101, 1, 77, 120, 84))]="" + System.currentTimeMillis()
            QjStatisticApi.onAfterPrivacy(map)
        }

        /**
         * Declared after the methods but initialised with the companion, so it exists before any
         * method here can run.
         */
        private val gson: Gson = Gson()

    }

    /**
     * Permission name constants, each decoded once when the companion loads and exposed to Java as
     * static fields. None of them is read by the methods above.
     */
    interface XNPermission {
        companion object {
            @JvmField
            val STORAGE = StringDecoder.decode(byteArrayOf(121, 120, 112, 94, 63, 8), byteArrayOf(100, 21, 3, 34, 84, 35, 96, 121, 32, 78, 35, 26))
            @JvmField
            val PHONE = StringDecoder.decode(byteArrayOf(113, 3, 24, 124, 106, 39), byteArrayOf(2, 118, 104, 64, 34, 25, 109, 87, 102, 24, 45, 31))
            @JvmField
            val LOCATION = StringDecoder.decode(byteArrayOf(18, 35, 58, 29, 81, 119, 33, 95, 73, 0, 5), byteArrayOf(90, 92, 35, 14, 51, 6, 64, 13, 71, 14, 61, 66, 12))

        }
    }
}
