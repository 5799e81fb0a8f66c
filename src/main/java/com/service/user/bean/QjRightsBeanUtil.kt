/*
 * Reports whether a list of rights grants any of three decoded right types.
 */
package com.service.user.bean

import unnamed.StringDecoder

/**
 * @Description 判断用户是否是vip
 */
fun List<QjRightsBean.RightDTO>.isShoppingVip() : Boolean{
    // find uses only the first entry of each type, so a later duplicate with a true status is
    // ignored; a missing type or a status other than true falls through to the next check.
    if (this.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }?.status == true){
        return true
    }
    if (this.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }?.status == true){
        return true
    }
    if (this.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }?.status == true){
        return true
    }
    return false
}

@JvmName("isShoppingVipOf")
fun isShoppingVip(rights: List<QjRightsBean.RightDTO>): Boolean = rights.isShoppingVip()
