/*
 * Callback run when an area is clicked; it receives the area's info entity, which may be null.
 */
package com.component.modifycity.liseners

import com.component.modifycity.entitys.QjAreaInfoResponseEntity

interface QjAreaOnClickListener {
    fun onClickArea(areaInfoResponseEntity: QjAreaInfoResponseEntity?)
}
