package app.settings2

import app.data.repository.PreferencesSource
import fa.T
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import ld.g0_2
import java.io.IOException
import tv.accedo.elevate.domain.model.AppRatingPreferences

class PreferencesRepository(
    val preferencesDataStore: v3.i_2<z3.f_2>,
) : PreferencesSource {
    /**
     * These name strings are the stored identifiers; renaming one leaves values saved under the
     * old name unread.
     */
    companion object {
        val localeKey = g0_2.E3("pref_locale")
        val downloadOnlyWifiKey = g0_2.P0("pref_download_only_wifi")
        val subtitlesEnabledKey = g0_2.P0("pref_subtitles_enabled")
        val subtitlesPreferredKey = g0_2.E3("pref_subtitles_preferred")
        val audioPreferredKey = g0_2.E3("pref_audio_preferred")
        val activeProfileKey = g0_2.E3("pref_active_profile")
        val shouldShowOnboardingKey = g0_2.P0("pref_should_show_onboarding")
        val timeSpentOnChannelsKey = g0_2.Y2("pref_time_spent_on_canais")
        val firstLaunchDateKey = g0_2.Y2("pref_app_first_launch_date_in_millis")
        val vodPlayCountKey = g0_2.p2("pref_vod_play_count")
        val appRatingUiShownKey = g0_2.P0("pref_is_app_rating_ui_shown")

        /**
         * Only IOException is swallowed: it is printed and replaced by the single fallback
         * emission, after which the flow completes. Any other exception, including cancellation,
         * is rethrown.
         */
        fun Flow<z3.f_2>.catchIoErrors(fallback: z3.a): Flow<z3.f_2> = this
            .catch { e ->
                if (e is IOException) {
                    e.printStackTrace(); emit(fallback)
                } else throw e
            }
    }

    val localeFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 5)
    val downloadOnlyWifiFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 6)
    val subtitlesEnabledFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 7)
    val subtitlesPreferredFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 8)
    val audioPreferredFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 9)
    val activeProfileFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 10)
    val onboardingFlow: v3.v_2 =
        v3.v_2(preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()), 11)

    override suspend fun getAppRatingPreferences(): AppRatingPreferences {
        // Takes one snapshot; absent keys read as not shown and zero, so a first run yields (0L,
        // 0, 0L, false).
        val prefs = preferencesDataStore.data.catchIoErrors(qc.c_2.Q0()).first()
        val isAppUiShown = prefs[appRatingUiShownKey] ?: false
        val appFirstLaunchDate = prefs[firstLaunchDateKey] ?: 0L
        val vodPlayCount = prefs[vodPlayCountKey] ?: 0
        val timeSpentOnChannels = prefs[timeSpentOnChannelsKey] ?: 0L
        // Arguments are positional and ordered differently from the reads above; keep them
        // matching the constructor.
        return AppRatingPreferences(
            timeSpentOnChannels,
            vodPlayCount,
            appFirstLaunchDate,
            isAppUiShown
        )
    }

    suspend fun setLocale(locale: String) {
        T(preferencesDataStore) { preferences -> preferences[localeKey] = locale }
    }
}
