/*
 * Holds an episode's stop position, duration and display metadata as a kotlinx-serializable
 * request body for adding or updating a continue-watching entry.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTUpsertContinueWatchingRequest(
    val backgroundImage: String,
    val cardImage: String,
    val duration: Long,
    val episodeId: String,
    val episodeName: String,
    val parentalRating: String,
    val seasonId: String,
    val shortDescriptionEpisode: String,
    val shortDescriptionTitle: String,
    val stoppedAt: Long,
    val titleId: String,
    val titleName: String,
    val contentType: String,
    val adUnit: String
)
