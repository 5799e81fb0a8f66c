/*
 * Builds one click event for a permission element and hands it to the shared statistics click
 * entry point. Only the element content and position come from the caller. The event code, page
 * id, element type and event name come from decoded constants.
 */
package com.component.statistic.helper

import com.component.statistic.base.QjStatistic
import com.component.statistic.bean.QjEventBean

import unnamed.StringDecoder

class QjDeskStatisticHelper {

    companion object {

        /**
         * Callable from Java as a static method. Both arguments are copied into the bean as given,
         * so a null argument stays null there.
         */
        @JvmStatic
        fun permissionClick(elementContent: String?, elementPosition: String?) {
            val qjEventBean = QjEventBean()
            qjEventBean.eventCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            qjEventBean.pageTitle = ""
            qjEventBean.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            qjEventBean.elementContent = elementContent
            qjEventBean.elementType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            qjEventBean.elementPosition = elementPosition
            qjEventBean.eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            QjStatistic.onClick(qjEventBean)
        }
    }

}
