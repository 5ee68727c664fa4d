/*
 * Serializable theme metadata whose serialized key "default" fills defaultThemeId, otherwise
 * empty.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThemeMetadata(
    @SerialName("default") val defaultThemeId: String = "",
)
