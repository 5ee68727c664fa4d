/*
 * Deserialized page of continue-watching items plus its pagination; data can be null, not just
 * empty.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTContinueWatchingListResponse(
    val data: List<SBTContinueWatchingItemResponse>?,
    val pagination: CWPagination,
)
