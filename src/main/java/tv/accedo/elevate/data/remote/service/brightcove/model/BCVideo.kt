/*
 * Decodes one video record from JSON with kotlinx.serialization, where @SerialName maps snake_case
 * keys to camelCase properties. Only id is required, so a missing key falls back to an empty
 * string, zero, false or an empty collection.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BCVideo(
    val id: String,
    val name: String = "",
    val description: String = "",
    @SerialName("long_description") val longDescription: String = "",
    val duration: Long = 0,
    @SerialName("offline_enabled") val offlineEnabled: Boolean = false,
    @SerialName("published_at") val publishedAt: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
    @SerialName("reference_id") val referenceId: String = "",
    @SerialName("poster") val posterUrl: String = "",
    @SerialName("thumbnail") val thumbnailUrl: String = "",
    val tags: List<String> = emptyList(),
    @SerialName("custom_fields") val customFields: Map<String, String> = emptyMap(),
    val subtitlesList: List<String> = emptyList(),
    val episodeCount: Int = 0,
    val extraCount: Int = 0,
    val trailer: BCVideo? = null,
)
