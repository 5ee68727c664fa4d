package app.data.repository

import kotlinx.coroutines.flow.Flow
import tv.accedo.elevate.domain.model.AppRatingPreferences

/** The user's app preferences (app.settings2.PreferencesRepository). */
interface PreferencesSource {
    /** The stored locale code, empty when none is stored. */
    val localeFlow: Flow<String>

    suspend fun setLocale(locale: String)

    suspend fun getAppRatingPreferences(): AppRatingPreferences
}
