/*
 * Keeps user and app settings in one Preferences DataStore and exposes them as flows and suspend
 * setters. Each flow reads the store's data, swaps an IOException for empty preferences, and maps
 * one key to its value or a default. Each setter edits a single key, so the other keys keep their
 * values. The profile flow combines four of these flows, and preferences() and
 * getAppRatingPreferences() each take one value from the store rather than watching it.
 */
package app.settings2

import app.data.repository.PreferencesSource
import app.repository.LocaleStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException
import session.SessionManager
import tv.accedo.elevate.domain.model.AppRatingPreferences
import tv.accedo.elevate.domain.model.ProfilePreferences

/**
 * One store backs all three interfaces, so locale, profile and rating values written through any
 * of them land in the same Preferences.
 */
class PreferencesRepository(
    val preferencesDataStore: DataStore<Preferences>,
) : PreferencesSource, LocaleStore, SessionManager {
    /**
     * The strings are the names stored on disk; changing one makes values saved under the old name
     * unreadable by these keys.
     */
    companion object {
        val localeKey = stringPreferencesKey("pref_locale")
        val downloadOnlyWifiKey = booleanPreferencesKey("pref_download_only_wifi")
        val subtitlesEnabledKey = booleanPreferencesKey("pref_subtitles_enabled")
        val subtitlesPreferredKey = stringPreferencesKey("pref_subtitles_preferred")
        val audioPreferredKey = stringPreferencesKey("pref_audio_preferred")
        val activeProfileKey = stringPreferencesKey("pref_active_profile")
        val shouldShowOnboardingKey = booleanPreferencesKey("pref_should_show_onboarding")
        val timeSpentOnChannelsKey = longPreferencesKey("pref_time_spent_on_canais")
        val firstLaunchDateKey = longPreferencesKey("pref_app_first_launch_date_in_millis")
        val vodPlayCountKey = intPreferencesKey("pref_vod_play_count")
        val appRatingUiShownKey = booleanPreferencesKey("pref_is_app_rating_ui_shown")

        /**
         * Only IOException is replaced by the fallback; anything else is rethrown. Because catch
         * ends the upstream, the fallback is the last value, and that collector sees no later
         * edits.
         */
        fun Flow<Preferences>.catchIoErrors(fallback: Preferences): Flow<Preferences> = this
            .catch { e ->
                if (e is IOException) {
                    e.printStackTrace(); emit(fallback)
                } else throw e
            }
    }

    val dataStore: DataStore<Preferences> get() = preferencesDataStore

    /**
     * These flows are cold, so each collector starts its own read of the store; a missing key
     * yields an empty string or false, except for onboarding.
     */
    override val localeFlow: Flow<String> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[localeKey] ?: "" }
    val downloadOnlyWifiFlow: Flow<Boolean> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[downloadOnlyWifiKey] ?: false }
    val subtitlesEnabledFlow: Flow<Boolean> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[subtitlesEnabledKey] ?: false }
    val subtitlesPreferredFlow: Flow<String> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[subtitlesPreferredKey] ?: "" }
    val audioPreferredFlow: Flow<String> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[audioPreferredKey] ?: "" }
    val activeProfileFlow: Flow<String> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[activeProfileKey] ?: "" }
    /**
     * With no stored value this reports true, so a fresh store asks for onboarding.
     */
    val onboardingFlow: Flow<Boolean> =
        preferencesDataStore.data.catchIoErrors(emptyPreferences()).map { it[shouldShowOnboardingKey] ?: true }

    /**
     * Reads one snapshot; with nothing stored, or after an IOException, the result is
     * AppRatingPreferences(0L, 0, 0L, false). The constructor takes the values in a different
     * order from the one they are read in here.
     */
    override suspend fun getAppRatingPreferences(): AppRatingPreferences {
        val prefs = preferencesDataStore.data.catchIoErrors(emptyPreferences()).first()
        val isAppUiShown = prefs[appRatingUiShownKey] ?: false
        val appFirstLaunchDate = prefs[firstLaunchDateKey] ?: 0L
        val vodPlayCount = prefs[vodPlayCountKey] ?: 0
        val timeSpentOnChannels = prefs[timeSpentOnChannelsKey] ?: 0L
        return AppRatingPreferences(
            timeSpentOnChannels,
            vodPlayCount,
            appFirstLaunchDate,
            isAppUiShown
        )
    }

    /**
     * Each setter writes one key inside edit, a read-modify-write step that returns once the value
     * is stored.
     */
    override suspend fun setLocale(locale: String) {
        preferencesDataStore.edit { preferences -> preferences[localeKey] = locale }
    }

    override suspend fun setActiveProfileId(profileId: String) {
        preferencesDataStore.edit { preferences -> preferences[activeProfileKey] = profileId }
    }

    override suspend fun setPreferredAudioLocale(locale: String) {
        preferencesDataStore.edit { preferences -> preferences[audioPreferredKey] = locale }
    }

    override suspend fun setPreferredSubtitleLocale(locale: String) {
        preferencesDataStore.edit { preferences -> preferences[subtitlesPreferredKey] = locale }
    }

    override suspend fun setSubtitlesEnabled(enabled: Boolean) {
        preferencesDataStore.edit { preferences -> preferences[subtitlesEnabledKey] = enabled }
    }

    suspend fun setDownloadOnlyWifi(enabled: Boolean) {
        preferencesDataStore.edit { preferences -> preferences[downloadOnlyWifiKey] = enabled }
    }

    /** Onboarding is shown until this is set to false. */
    suspend fun setShouldShowOnboarding(show: Boolean) {
        preferencesDataStore.edit { preferences -> preferences[shouldShowOnboardingKey] = show }
    }

    /** The stored active profile and its track preferences, combined as ProfilePreferencesBuilder does, again after each change. */
    val profilePreferencesFlow: Flow<ProfilePreferences> =
        kotlinx.coroutines.flow.combine(
            activeProfileFlow, subtitlesEnabledFlow, subtitlesPreferredFlow, audioPreferredFlow,
            @Suppress("UNCHECKED_CAST")
            (app.account.ProfilePreferencesBuilder(null) as suspend (String, Boolean, String, String) -> ProfilePreferences)
        )

    /**
     * combine waits until all four flows have emitted once, so this suspends until then.
     * profilePreferencesFlow must stay declared after those four flows, because property
     * initializers run in order.
     */
    override suspend fun preferences(): ProfilePreferences = profilePreferencesFlow.first()
}
