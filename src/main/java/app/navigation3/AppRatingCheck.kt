/*
 * Decides whether to start the app rating flow, reading rating preferences through the view
 * model's preferences repository. It skips when the rating UI was already shown. Otherwise it
 * requires the stored first-launch time to be more than seven days old, plus more than seven VOD
 * plays or more than 7200000 ms spent on Canais. Only when all of these pass does it set the view
 * model's loadingState to true.
 */
package app.navigation3

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.update
import timber.log.Timber
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.extension.getNowDateTime

class AppRatingCheck(private val viewModel: MainScreenViewModel) {
    suspend fun check() {
        with(viewModel) {
            val dataSource = applicationPreferencesRepository.dataSource
            val preferences = dataSource.getAppRatingPreferences()

            when (preferences.isAppRatingUiShownToUser()) {
                true -> {
                    Timber.d("[SBT] App Rating UI already shown to user. Skipping")
                    return
                }
                else -> {
                    val appFirstLaunchDateTime = preferences.getAppFirstLaunchDateTime()

                    // A stored value of 0 or less counts as not yet recorded, so the week test is
                    // false.
                    val isOverAWeek = when {
                        appFirstLaunchDateTime > 0L -> {
                            val timeStampAsLocalDateTime = LocalDateTime.ofInstant(
                                Instant.ofEpochMilli(appFirstLaunchDateTime), ZoneId.of("UTC"))
                            // The stored millis are read as a UTC local time and compared with
                            // getNowDateTime(); the test passes only once now is strictly after
                            // launch plus seven days.
                            getNowDateTime() > timeStampAsLocalDateTime.plusDays(7)
                        }
                        else -> false
                    }

                    when {
                        isOverAWeek -> {
                            // Returns unless at least one usage exceeds its limit: 8 plays with 0
                            // ms on Canais triggers the flow, but 7 plays with exactly 7200000 ms
                            // does not.
                            if (preferences.getVodPlayCount() <= 7
                                && preferences.getTimeSpentOnCanais() <= 7200000L) {
                                return
                            } else {
                                Timber.d("[SBT] Its been 7 days since 1st app launch. Checking other conditions")
                                Timber.d("[SBT] VOD Play Count: ${preferences.getVodPlayCount()}," +
                                        " Time Spent on Canais: ${preferences.getTimeSpentOnCanais()}")
                                Timber.d("[SBT] Triggering App Rating flow")
                                loadingState.update { true }
                            }
                        }
                        else -> return
                    }
                }
            }
        }
    }
}
