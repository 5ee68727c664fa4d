package app.settings2

import androidx.datastore.preferences.core.MutablePreferences

/** Records whether the in-app rating prompt was shown (pref_is_app_rating_ui_shown). */
class SetAppRatingUiShown(private val shown: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesRepository.appRatingUiShownKey] = shown
    }
}

/** Records the first launch time that the rating prompt waits a week from (pref_app_first_launch_date_in_millis). */
class SaveFirstLaunchTimestamp(private val epochMillis: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesRepository.firstLaunchDateKey] = epochMillis
    }
}

/** Adds one visit's time on the channel page to the total the rating prompt reads (pref_time_spent_on_canais). */
class AddTimeSpentOnCanais(private val durationMs: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = PreferencesRepository.timeSpentOnChannelsKey
        preferences[key] = (preferences[key] ?: 0L) + durationMs
    }
}
