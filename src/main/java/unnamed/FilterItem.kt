/*
 * Holds the display fields of one filter option and a mutable selected flag, with identity based
 * on name alone.
 */
package unnamed

import android.graphics.drawable.Drawable

class FilterItem(val name: String?) {

    // 按钮标题
    var title: String? = null

    // 副标题
    var subtitle: String? = null

    // 图标
    var icon: Drawable? = null

    // 简介
    var summary: String? = null

    // 内容
    var content: String? = null

    // 是否选中
    var selected = false

    /**
     * Lists title, subtitle, summary, content and selected, but leaves out name and icon.
     */
    override fun toString(): String {
        return tx1.a(byteArrayOf(), byteArrayOf()) + title +
                tx1.a(byteArrayOf(), byteArrayOf()) + subtitle +
                tx1.a(byteArrayOf(), byteArrayOf()) + summary +
                tx1.a(byteArrayOf(), byteArrayOf()) + content +
                tx1.a(byteArrayOf(), byteArrayOf()) + selected +
                ")"
    }

    /**
     * Only name counts, so items that share a name but differ in title or selection are equal, and
     * two null names match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterItem) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Hashes only name, giving 0 when it is null, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }


}
