/*
 * Serializable EPG settings; every field has a default, so missing keys decode to empty values and
 * a 10000 timeout.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class EPGConfiguration(
    val playlistId: String = "",
    val epgUrl: String = "",
    val epgKidsFilter: List<String> = emptyList(),
    val simulcastChannelId: String = "",
    val controlsTimeout: Long = 10000L
)
