package app.ui

import app.ui3.ScrollStateHolder

/**
 * The collapsing header's scroll state under the name ProfileCreateRequestBlock's saver (type 1)
 * reads: its height, scroll value and offset, the three entries of ScrollStateHolder.Saver.
 */
typealias ScrollHeightState = ScrollStateHolder

val ScrollStateHolder.scrollValue: Float get() = value.value

val ScrollStateHolder.scrollOffset: Int get() = offset.value
