/*
 * Serializable metadata for one piece of downloadable content; the show, season and episode fields
 * default to empty or zero, so content outside a show can leave them out.
 */
package tv.accedo.elevate.domain.model.download

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization makes defaulted properties optional when decoding.
 */
@Serializable
data class DownloadContent(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val showId: String = "",
    val showTitle: String = "",
    val showDescription: String = "",
    val showImageUrl: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val duration: Long,
)
