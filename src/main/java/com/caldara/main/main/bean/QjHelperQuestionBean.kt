/*
 * Immutable record of one helper question: title, question URL, icon, sort order, status, and
 * creation and modification audit fields.
 */
package com.caldara.main.main.bean

data class QjHelperQuestionBean(
    val appId: Int,
    val createTime: Long,
    val createUser: String,
    val deviceType: Int,
    val iconUrl: String,
    val id: Int,
    val modifyTime: Long,
    val modifyUser: String,
    val questionTitle: String,
    val questionUrl: String,
    val sort: Int,
    val status: Int
)
