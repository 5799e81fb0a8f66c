package unnamed

/** 可选中的列表项（SelectAdapter 用） */
interface SelectableItem {
    var selected: Boolean
}
