/*
 * Holds the active profile's ID and its subtitle and audio language choices.
 */
package tv.accedo.elevate.domain.model

data class ProfilePreferences(
    val activeProfileId: String,
    val isSubtitlesEnabled: Boolean,
    val preferredSubtitleLocale: String,
    val preferredAudioLocale: String,
)
