/*
 * Reads values out of the fields of the first YywItem in a list by key prefix. firstValue reduces
 * the matches from valuesForKey to the first one, or null.
 */
package unnamed

/**
 * 键值解析工具。
 */
class SpeechResultParser {

    companion object {

        /**
         * 返回 [valuesForKey] 的第一个值，没有则为 null。
         */
        fun firstValue(yywList: List<YywItem>?, key: String): String? {
            return valuesForKey(yywList, key).firstOrNull()
        }

        /**
         * 在 [yywList] 第一项的条目中，收集键匹配 [key] 前缀的条目的非空值。
         */
        fun valuesForKey(yywList: List<YywItem>?, key: String): List<String> {
            val out = mutableListOf<String>()
            // A null or empty list returns an empty result, which makes firstValue return null.
            if (yywList.isNullOrEmpty()) return out
            val yw = yywList[0]
            // Only the first item's fields are searched, and any later items are ignored.
            val gifts: List<YywField>? = yw?.fields
            // The match string is key plus a decoded suffix. Since startsWith is used, every field
            // key that begins with it counts as a match.
            val prefix = key + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            gifts?.forEach { g ->
                val k = g.key
                if (k != null && k.startsWith(prefix)) {
                    // Fields with a null value are skipped, and the matches keep the order of
                    // fields.
                    val v = g.value ?: return@forEach
                    out.add(v)
                }
            }
            return out
        }
    }
}
