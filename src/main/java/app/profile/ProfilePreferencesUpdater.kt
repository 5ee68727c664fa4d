/*
 * Applies profile preferences to the local locale store and can also push the audio and subtitle
 * languages to the stored profile through the account repository. savePreferences applies the
 * locales first. Then, if asked, it reads the profile by active ID, saves an updated copy, and
 * prints any failure instead of throwing it.
 */
package app.profile

import repository.AccountRepository
import app.repository.LocaleStore
import app.repository.ProfileDao
import tv.accedo.elevate.domain.model.ProfilePreferences

class ProfilePreferencesUpdater(
    private val localeStore: LocaleStore,
    private val accountRepository: AccountRepository,
    private val profileStore: ProfileDao,
) {
    // Applies the preferences locally and, when requested, also stores them on the active profile.
    suspend fun savePreferences(
        preferences: ProfilePreferences,
        saveToProfile: Boolean
    ) {
        applyLocales(preferences)
        // Returning here leaves the stored profile as it was, so only the local settings change.
        if (!saveToProfile) return
        val result = profileStore.getProfile(preferences.activeProfileId)
        result.onSuccess { profile ->
            val saveResult = accountRepository.updateProfile(
                profile.copy(
                    subtitleConfig = profile.subtitleConfig.copy(
                        language = preferences.preferredSubtitleLocale
                    ),
                    audioLanguage = preferences.preferredAudioLocale
                )
            )
            if (saveResult.isFailure) {
                saveResult.exceptionOrNull()?.printStackTrace()
            }
        }
        // A failed lookup skips the update and is only printed, so callers never see the error.
        if (result.isFailure) {
            result.exceptionOrNull()?.printStackTrace()
        }

    }

    suspend fun applyLocales(preferences: ProfilePreferences) {
        localeStore.setActiveProfileId(preferences.activeProfileId)
        localeStore.setPreferredAudioLocale(preferences.preferredAudioLocale)
        localeStore.setPreferredSubtitleLocale(preferences.preferredSubtitleLocale)
        localeStore.setSubtitlesEnabled(preferences.isSubtitlesEnabled)
    }
}
