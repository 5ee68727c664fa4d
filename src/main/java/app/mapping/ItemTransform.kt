package app.mapping

/** What an item of a list becomes (a row's content, a key); IndexedItemMapper applies it by index. */
typealias ItemTransform = (Any?) -> Any?
