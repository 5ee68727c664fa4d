/*
 * Describes one content item as serializable data, encoded with its property names as keys.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

/**
 * All fifteen fields are non-null Strings without defaults, so every one must be supplied,
 * duration included.
 */
@Serializable
data class SBTMyListContentRequest(
    val backgroundImage: String,
    val cardImage: String,
    val contentFormat: String,
    val contentId: String,
    val contentName: String,
    val contentType: String,
    val duration: String,
    val genre: String,
    val parentalRating: String,
    val shortDescriptionEpisode: String,
    val shortDescriptionTitle: String,
    val titleId: String,
    val titleName: String,
    val seasonId: String,
    val adUnit: String
)
