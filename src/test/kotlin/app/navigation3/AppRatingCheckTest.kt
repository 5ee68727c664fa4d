/*
 * Checks the app-rating prompt rule on the real MainScreenViewModel, which the test gets by
 * building the Hilt component chain by hand from the application. The helper asks() rewrites the
 * first-launch date and the VOD play count in the preferences DataStore, runs AppRatingCheck and
 * returns the view model's loading flag as the answer. The cases show that a fresh install does
 * not ask, and that after eight days 7 plays do not ask but 8 do. Once AppRatingReset has run, the
 * same usage no longer asks.
 */
package app.navigation3

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import app.settings2.PreferencesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

@RunWith(RobolectricTestRunner::class)
class AppRatingCheckTest {
    @Test
    fun promptAsksOnlyAfterAWeekWithEnoughUseAndNeverOnceShown() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val activity = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = activity.activityComponentBuilder().build() as ViewModelComponent
        val services = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        val vm = services.playerSection.get() as MainScreenViewModel
        // The DataStore behind the preferences repository, written directly so each case sets its
        // own inputs.
        val store = (vm.applicationPreferencesRepository.dataSource as PreferencesRepository).preferencesDataStore
        // One day in milliseconds: 86,400,000.
        val day = 24 * 3600 * 1000L
        suspend fun asks(launchedDaysAgo: Long?, vodPlays: Int): Boolean {
            // Clearing the first-launch date first keeps the previous case's date from leaking in.
            store.edit {
                it.remove(PreferencesRepository.firstLaunchDateKey)
                it[PreferencesRepository.vodPlayCountKey] = vodPlays
            }
            // With null the saver records the launch time itself; otherwise the date is set that
            // many days back, e.g. 8 days is now minus 691,200,000 ms.
            if (launchedDaysAgo == null) FirstLaunchTimestampSaver(vm).save()
            else store.edit { it[PreferencesRepository.firstLaunchDateKey] = System.currentTimeMillis() - launchedDaysAgo * day }
            // Cleared before every check so the returned value reflects only this call.
            vm.loadingState.value = false
            AppRatingCheck(vm).check()
            return vm.loading.value
        }
        assertEquals(false, asks(launchedDaysAgo = null, vodPlays = 9))
        // The saver stored a positive timestamp, read back through the repository.
        assertTrue(vm.applicationPreferencesRepository.dataSource.getAppRatingPreferences().appFirstLaunchDateTime > 0)
        assertEquals(false, asks(launchedDaysAgo = 8, vodPlays = 7))
        assertEquals(true, asks(launchedDaysAgo = 8, vodPlays = 8))
        AppRatingReset(vm, true).reset()
        assertEquals(false, vm.loading.value)
        assertEquals(false, asks(launchedDaysAgo = 8, vodPlays = 8))
    }
}
