/*
 * Serializable audio track entry; fields missing from the input fall back to false and an empty
 * language.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioTrack(
    val default: Boolean = false,
    val language: String = ""
)
