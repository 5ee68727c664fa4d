/*
 * Holds serializable subtitle settings: an on/off flag, plus language, colours and size kept as
 * strings.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key.
 */
@Serializable
data class SBTSubtitleConfig(
    val active: Boolean,
    val language: String,
    val textColor: String,
    val backgroundColor: String,
    val size: String,
)
