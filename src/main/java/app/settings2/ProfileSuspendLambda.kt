/*
 * Copies an application configuration and preferences into the view model's avatarState in two
 * separate compare-and-set loops: first the avatar list, then the selected locale, the locale list
 * and the Wi-Fi download flag. Each loop rereads the state and retries until no other writer
 * changed it between the read and the write.
 */
package app.settings2

import profile.ProfileState
import profile.copy
import tv.accedo.elevate.domain.model.ApplicationPreferences
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.LocaleData
import tv.accedo.elevate.feature.profile.ProfileViewModel

class ProfileSuspendLambda(private val `this`: ProfileViewModel) {

    suspend operator fun invoke(value: ApplicationConfiguration, `data`: ApplicationPreferences) {
        var temp: ProfileState
        val avatars = value.avatarImageList
        do {
            temp = `this`.avatarState.value
        } while (!`this`.avatarState.compareAndSet(
                temp,
                temp.copy(availableAvatars = avatars)
            )
        )

        val locales = value.availableLocales
        // The chosen locale is recomputed on every retry: a locale whose code matches
        // data.localeCode wins, otherwise the first listed locale is used.
        do {
            temp = `this`.avatarState.value
            var working = temp
            // Preferred locale, else the first available one, else an empty placeholder
            val selected = locales.firstOrNull { it.code == data.localeCode }
                ?: locales.firstOrNull() ?: LocaleData("", "")
        } while (!`this`.avatarState.compareAndSet(
                temp,
                working.copy(
                    selectedLocale = selected,
                    availableLocales = locales,
                    isDownloadOnlyOnWifi = data.downloadOnlyOnWifi
                )
            )
        )
    }
}
