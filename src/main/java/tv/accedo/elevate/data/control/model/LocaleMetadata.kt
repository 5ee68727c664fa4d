package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Locale configuration.
 */
@Serializable
data class LocaleMetadata(
    val defaultLocale: String = "pt-BR",
    @SerialName("dictionaryEntry")
    val localeDictionaryId: String = ""
)
