/*
 * JvmName renames the property getter so that getHashCode below avoids a signature clash.
 */
package com.comm.common_res.entity.event

/**
 * 点赞状态变化，hashCode 标出发起刷新的列表项，它自己不用再刷新
 */
class UpdateZanViewEvent(@get:JvmName("hashCodeValue") val hashCode: String?) {
    fun getHashCode(): String? = hashCode
}
