/*
 * Pulls values from the first item of a YywItem list, keeping each field whose key starts with the
 * given key plus a fixed suffix. getFirstValue returns the first such value, or null if there is
 * none.
 */
package unnamed

class TextItemParser {

    companion object {
        fun getFirstValue(itemList: List<YywItem?>?, key: String): String? {
            return getValuesByKey(itemList, key).getOrNull(0)
        }

        fun getValuesByKey(itemList: List<YywItem?>?, key: String): List<String> {
            val list: MutableList<String> = ArrayList()
            // Only item 0 is read. A null or empty list, a null first item or no fields all give
            // an empty list.
            if (!itemList.isNullOrEmpty()) {
                val textItem = itemList[0]
                textItem?.getFields()?.forEach { item ->
                    val flag = item.getKey()
                    if (flag != null && flag.startsWith(key + StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        // Fields with null values are skipped, and the rest keep the field order.
                        item.getValue()?.let { list.add(it) }
                    }
                }
            }
            return list
        }
    }
}
