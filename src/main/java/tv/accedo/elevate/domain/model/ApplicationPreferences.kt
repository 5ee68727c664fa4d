/*
 * Immutable bundle of locale code, Wi-Fi-only download flag and onboarding flag.
 */
package tv.accedo.elevate.domain.model

data class ApplicationPreferences(
    val localeCode: String,
    val downloadOnlyOnWifi: Boolean,
    val shouldShowOnboarding: Boolean
)
