/*
 * Holds playback settings decoded with kotlinx.serialization; every property has a default, so
 * keys missing from the input keep these values.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The input keys cuePoints and jwt fill the renamed properties below.
 */
@Serializable
data class PlaybackMetadata(
    val controlsTimeout: Long = 6000,
    val liveControlsTimeout: Long = 10000,
    val parentalRatingTimeout: Long = 8000,
    val playbackBookmarkUpdateInterval: Long = 15,
    @SerialName("cuePoints")
    val cuePointsMetadata: CuePointsMetadata = CuePointsMetadata(),
    @SerialName("jwt")
    val playbackJwt: String = ""
)
