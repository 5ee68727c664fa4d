package tv.accedo.elevate.domain.model.account

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Subtitle Config model.
 */
@Serializable
data class SubtitleConfig(
    val active: Boolean = true,
    val language: String = "",
    val textColor: String = "",
    val backgroundColor: String = "",
    val size: String = "",
) : JavaSerializable
