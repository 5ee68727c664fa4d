/*
 * Holds two link strings decoded with kotlinx.serialization; keys absent from the input fall back
 * to their defaults.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val helpLink: String = "",
    val tcLink: String = ""
)
