package tv.accedo.elevate.domain.model.download

/**
 * Represents a movie item in the download list.
 */
data class DownloadItemMovie(
    override val id: String,
    override val title: String,
    override val description: String,
    override val duration: Long,
    override val imageUrl: String,
    override val progress: Float,
    override val state: DownloadState,
    override val downloadBytes: Long,
    override val downloadPath: String
) : DownloadItem
