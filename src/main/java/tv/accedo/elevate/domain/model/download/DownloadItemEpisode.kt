/*
 * An episode entry that implements DownloadItem, holding content metadata together with the
 * download's progress, state, byte count and file path.
 */
package tv.accedo.elevate.domain.model.download

/**
 * Unlike DownloadContent, the show, season and episode fields have no defaults, so each must be
 * passed explicitly.
 */
data class DownloadItemEpisode(
    override val id: String,
    override val title: String,
    override val description: String,
    override val imageUrl: String,
    val showId: String,
    val showTitle: String,
    val showDescription: String,
    val showImageUrl: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    override val duration: Long,
    override val progress: Float,
    override val state: DownloadState,
    override val downloadBytes: Long,
    override val downloadPath: String,
) : DownloadItem
