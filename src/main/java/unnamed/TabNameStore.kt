/*
 * Stores tab names and a tab index in PreferenceHelper under keys prefixed with the current page
 * id, so each page keeps its own values.
 */
package unnamed

import com.component.statistic.QjPageId

object TabNameStore {

    @JvmStatic
    fun readTabName(): String {
        val pageId = QjPageId.instance.pageId
        // The key is the page id followed by a decoded suffix; readTabName defaults to "", while
        // readTabNameOrDefault uses a decoded default.
        val key = pageId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return PreferenceHelper.getInstance().getString(key, "")!!
    }

    @JvmStatic
    fun readTabNameOrDefault(): String {
        val pageId = QjPageId.instance.pageId
        val key = pageId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val defaultValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return PreferenceHelper.getInstance().getString(key, defaultValue)!!
    }

    @JvmStatic
    fun saveTabName(tabName: String) {
        val pageId = QjPageId.instance.pageId
        val key = pageId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PreferenceHelper.getInstance().putString(key, tabName)
    }

    @JvmStatic
    fun saveTabIndex(index: Int) {
        val pageId = QjPageId.instance.pageId
        val key = pageId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The index is stored as text, so 2 is saved as "2".
        PreferenceHelper.getInstance().putString(key, index.toString())
    }
}
