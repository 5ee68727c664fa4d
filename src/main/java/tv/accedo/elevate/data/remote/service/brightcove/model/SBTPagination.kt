/*
 * Carries a single paging flag for serialized data.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

/**
 * A missing hasNextPage key decodes as false.
 */
@Serializable
data class SBTPagination(
    val hasNextPage: Boolean = false
)
