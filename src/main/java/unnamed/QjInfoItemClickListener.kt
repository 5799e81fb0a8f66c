/*
 * Wraps a callback so a click on a QjInfoItemBean is forwarded to it.
 */
package unnamed

import com.module.voicebroadcast.bean.QjInfoItemBean

class QjInfoItemClickListener(val clickListener: (QjInfoItemBean) -> Unit) {
    fun onClick(infoItemBean: QjInfoItemBean) {
        clickListener(infoItemBean)
    }
}
