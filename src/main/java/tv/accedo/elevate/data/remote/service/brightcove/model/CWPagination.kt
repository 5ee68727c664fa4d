/*
 * Serializable paging flag; hasNextPage has no default, so decoded input must include it.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class CWPagination(
    val hasNextPage: Boolean
)
