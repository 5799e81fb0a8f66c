/*
 * Holds one list choice: a fixed index and label plus a selected flag that can change.
 */
package unnamed

data class SelectableItem2(val index: Int, val desc: String, var isSelect: Boolean)
