package app.screens

/**
 * An item of a screen's list, as `ScreenLambdas.itemIndex` takes it: that lambda ignores the item,
 * so any item will do.
 */
typealias ScreenItem = Any?
