/*
 * Picks the layout direction and strings for the current locale tag, trying the full tag, then its
 * language part, then the default tag. localeTag is Compose state, so changing it recomposes
 * whatever reads it.
 */
package tv.accedo.elevate.core.i18n.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Localizations(
    private val defaultLocaleTag: String,
    private val localizations: Map<String, Localization>,
) {

    companion object {
        private const val LANGUAGE_TAG_SEPARATOR = '-'
    }

    // Language part of the tag, e.g. "en" for "en-US"
    private fun getFallback(localeTag: String): String = localeTag
        .split(LANGUAGE_TAG_SEPARATOR)
        .first()

    var localeTag: String by mutableStateOf(defaultLocaleTag)

    val layoutDirection: Directionality
        get() = localizations[localeTag]?.layoutDirection
            ?: localizations[getFallback(localeTag)]?.layoutDirection
            ?: localizations[defaultLocaleTag]?.layoutDirection
            ?: Directionality.LTR

    /**
     * Unlike layoutDirection, which ends at LTR, this throws when none of the three tags has an
     * entry; e.g. "fr-CA" tries "fr-CA", then "fr", then the default tag.
     */
    val strings: Map<String, String>
        get() = localizations[localeTag]?.strings
            ?: localizations[getFallback(localeTag)]?.strings
            ?: localizations[defaultLocaleTag]?.strings
            ?: throw IllegalStateException("Strings for language tag $localeTag not found")
}
