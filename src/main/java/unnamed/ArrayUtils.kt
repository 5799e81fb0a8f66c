/*
 * Returns the first index holding an equal string, or -1 when none matches.
 */
package unnamed

/**
 * 功能：返回元素在数组中的下标，不存在时返回 -1
 */
fun indexOf(list: Array<String>, item: String): Int {
    return list.indexOf(item);
}
