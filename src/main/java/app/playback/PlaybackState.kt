package app.playback

/**
 * Remote playback state published by CastDelegate. state: 1 idle/finished, 2 idle (other reason),
 * 3 loading, 4 buffering, 5 playing, 6 paused.
 */
data class PlaybackState(
    val mediaItem: MediaItem,
    val state: Int,
    val isPlayingAd: Boolean,
    val isLive: Boolean,
    val positionMs: Long,
    val durationMs: Long,
) {
    val isPlaying: Boolean get() = state == 5

    /** The receiver's media, under the name the live player's cast sync reads (PlaybackStateSyncer). */
    val mediaAsset: MediaItem get() = mediaItem

    /** The receiver's state, under the name the live player's cast sync reads (1: idle, finished). */
    val autoRotateState: Int get() = state

    companion object {
        val INITIAL = PlaybackState(MediaItem.EMPTY, 1, false, false, 0L, 0L)
    }
}
