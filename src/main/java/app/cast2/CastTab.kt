package app.cast2

/** A tab of the channel picker's tab row (castTabItemContent in ChannelCardContent.kt): its label. */
data class CastTab(val title: String)
