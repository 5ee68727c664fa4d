package app.delays

/** A scrolling list or pager of the guide, as the guide's collectors read it: the index shown first. */
interface Delays {
    fun currentIndex(): Int

    /** Brings the item at [index] into view. */
    suspend fun scrollToIndex(index: Int)
}
