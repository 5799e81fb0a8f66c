/*
 * Blank placeholder list item that carries no data and always reports item type 0.
 */
package com.module.fortyfivedays.mvp.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * @description 空白item，用于占位
 */
class TsCalendarItemEmptyEntity : MultiItemEntity, Serializable {
    override fun getItemType(): Int = 0
}
