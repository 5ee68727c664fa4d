package app.navigation3

import app.data.repository.PreferencesSource
import app.settings2.PreferencesRepository

// The data store FirstLaunchTimestampSaver and AppRatingReset edit: the preferences source is the
// PreferencesRepository (AppPreferencesFlow makes the same cast).
internal val PreferencesSource.dataStore get() = (this as PreferencesRepository).preferencesDataStore
