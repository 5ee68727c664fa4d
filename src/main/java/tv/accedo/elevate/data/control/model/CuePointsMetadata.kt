package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cue point configuration for playback.
 * @param nextEpisodeCuePoint Cue point for the next episode, serialized as "nextEpisode".
 * @param skipTimeout Timeout for skipping.
 */
@Serializable
data class CuePointsMetadata(
    @SerialName("nextEpisode")
    val nextEpisodeCuePoint: Long = 6000,
    val skipTimeout: Long = 6000
)
