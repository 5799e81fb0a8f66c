/*
 * Extracts string values from the fields of the first list item whose keys start with a given key
 * plus a decoded suffix.
 */
package unnamed

class ParamExtractor {
    companion object {

        /**
         * Returns null when no field matches.
         */
        fun getFirstValue(yywList: List<YywItem>?, key: String): String? {
            return getValues(yywList, key).getOrNull(0)
        }

        /**
         * Only the first item is searched. A null or empty list gives an empty list, and fields
         * with a null key or null value are dropped.
         */
        fun getValues(yywList: List<YywItem>?, key: String): List<String> {
            return yywList?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.getFields()
                ?.mapNotNull { item ->
                    val param = item.getKey() ?: return@mapNotNull null
                    if (!param.startsWith(key + StringDecoder.decode(byteArrayOf(), byteArrayOf()))) return@mapNotNull null
                    item.getValue()
                } ?: ArrayList()
        }

    }
}
