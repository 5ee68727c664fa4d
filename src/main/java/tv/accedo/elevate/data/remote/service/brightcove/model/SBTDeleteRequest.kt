/*
 * Serializable request body holding a single required activateAccount flag.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTDeleteRequest(
    val activateAccount: Boolean,
)
