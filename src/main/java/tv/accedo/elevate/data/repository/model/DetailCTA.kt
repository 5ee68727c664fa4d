/*
 * Describes one detail-screen call-to-action decoded by kotlinx.serialization; only contentId and
 * action are required, and other absent fields become empty, false or zero.
 */
package tv.accedo.elevate.data.repository.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cta property is read from the cta_dictionary_key JSON key rather than its own name.
 */
@Serializable
data class DetailCTA(
    val contentId: String,
    val action: String,
    @SerialName("cta_dictionary_key")
    val cta: String = "",
    val description: String = "",
    val icon: String = "",
    val orderId: String = "",
    val currency: String = "",
    val price: String = "",
    val type: String = "",
    val favourited: Boolean = false,
    val startTime: Long = 0,
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0
)
