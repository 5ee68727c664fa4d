package tv.accedo.elevate.domain.model.download

/**
 * An entry of the download list: a movie, a show with its episodes, or an episode.
 */
sealed interface DownloadItem {
    val id: String
    val title: String
    val description: String
    val imageUrl: String
    val duration: Long
    val progress: Float
    val state: DownloadState
    val downloadBytes: Long
    val downloadPath: String
}
