package unnamed

/** A weekday of the voice broadcast's repeat setting: the selectable item its list shows. */
typealias RepeatItem = SelectableItem2
