/*
 * Describes one continue-watching entry decoded from JSON with kotlinx.serialization, where the
 * "_id" key becomes id.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present or decoding throws; seasonId, contentType and adUnit
 * become empty strings when missing.
 */
@Serializable
data class SBTContinueWatchingItemResponse(
    @SerialName("_id")
    val id: String,
    val backgroundImage: String,
    val cardImage: String,
    val duration: Long,
    val episodeId: String,
    val episodeName: String,
    val lastViewed: String,
    val parentalRating: String,
    val seasonId: String = "",
    val shortDescriptionEpisode: String,
    val shortDescriptionTitle: String,
    val stoppedAt: Long,
    val titleId: String,
    val titleName: String,
    val contentType: String = "",
    val adUnit: String = ""
)
