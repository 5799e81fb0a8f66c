/*
 * Linear search helpers for lists and arrays that stop at the first element the predicate accepts.
 */
@file:JvmName("CollectionsUtilKt")

package unnamed

/**
 * 返回第一个满足条件的元素，找不到时返回 null。
 */
fun <T> List<T>.findFirstInList(predicate: (T) -> Boolean): T? {
    for (element in this) {
        if (predicate(element)) return element
    }
    return null
}

fun <T> Array<T>.findFirstInArray(predicate: (T) -> Boolean): T? {
    for (element in this) {
        if (predicate(element)) return element
    }
    return null
}

fun <T> List<T>.getOrNullAt(index: Int): T? {
    return this.getOrNull(index)
}

/**
 * Counts positions by hand while iterating; returns -1 for an empty list or when nothing matches.
 */
fun <T> List<T>.indexOfFirstMatch(predicate: (T) -> Boolean): Int {
    var index = 0
    for (item in this) {
        if (predicate(item)) {
            return index
        }
        index++
    }
    return -1
}
