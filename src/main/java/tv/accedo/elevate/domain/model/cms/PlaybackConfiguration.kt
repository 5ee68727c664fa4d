/*
 * Carries playback timing values and a token string, decoded with kotlinx.serialization.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input keep those values.
 */
@Serializable
data class PlaybackConfiguration(
    val bookmarkUpdateIntervalInSeconds: Long = 15,
    val controlsTimeout: Long = 6000L,
    val liveControlsTimeout: Long = 10000L,
    val parentalRatingTimeout: Long = 8000L,
    val nextEpisodeTimeout: Long = 6000L,
    val skipIntroTimeout: Long = 6000L,
    val playbackJwt: String = "",
)
