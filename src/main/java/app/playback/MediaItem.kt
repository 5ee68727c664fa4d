package app.playback

/**
 * What the Cast receiver is playing. mediaType: 1 generic, 2 movie, 3 TV show, 4 music track.
 */
data class MediaItem(
    val id: String,
    val mediaType: Int,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
) {
    companion object {
        val EMPTY = MediaItem("", 1, "", "", "")
    }
}
