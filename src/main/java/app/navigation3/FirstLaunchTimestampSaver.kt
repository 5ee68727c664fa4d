/*
 * Records the app's first-launch time for the rating check, reading rating preferences through the
 * view model's data source. Nothing is written once the rating UI has been shown, or when a
 * timestamp is already stored. Only a stored 0 counts as missing, and then the current time in
 * epoch millis is saved via SaveFirstLaunchTimestamp.
 */
package app.navigation3

import app.settings2.SaveFirstLaunchTimestamp
import androidx.datastore.preferences.core.edit
import timber.log.Timber
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.extension.getNowDateTime
import tv.accedo.elevate.domain.extension.toEpochMillis

class FirstLaunchTimestampSaver(private val viewModel: MainScreenViewModel) {
    suspend fun save() {
        with(viewModel) {
            val dataSource = applicationPreferencesRepository.dataSource
            val preferences = dataSource.getAppRatingPreferences()
            when {
                !preferences.isAppRatingUiShownToUser() -> {
                    when (preferences.getAppFirstLaunchDateTime()) {
                        0L -> {
                            Timber.d("[SBT] First Launch Timestamp is not saved. Saving current time")
                            dataSource.dataStore.edit(SaveFirstLaunchTimestamp(getNowDateTime().toEpochMillis()))
                        }
                        else -> Timber.d("[SBT] first launch timestamp already saved ${preferences.getAppFirstLaunchDateTime()}. Skipping")
                    }
                }
            }
        }
    }

}
