package tv.accedo.elevate.domain.model.download

/**
 * Represents a TV show item in the download list.
 * Contains a list of downloaded episodes.
 */
data class DownloadItemShow(
    override val id: String,
    override val title: String,
    override val imageUrl: String,
    override val progress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long,
    override val downloadPath: String = "",
    override val description: String,
    override val duration: Long = 0,

    val downloadedEpisodes: List<DownloadItemEpisode>
) : DownloadItem
