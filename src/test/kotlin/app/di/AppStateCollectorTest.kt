/*
 * Feeds status-and-configuration pairs into an AppStateCollector wrapped around the view model,
 * and reads the update-dialog state the view model publishes after each one. The view model is
 * built through the generated component chain (application, retained, activity, then view-model
 * scope) with a fresh SavedStateHandle, so it gets the same bindings the app uses.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ElevateViewModel
import tv.accedo.elevate.app.model.AppUpdateDialogState
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.cms.ApplicationVersionConfig

@RunWith(RobolectricTestRunner::class)
class AppStateCollectorTest {
    @Test
    fun runningVersionBelowMinimumForcesUpdateAndBelowLatestOffersIt() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val activity = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = activity.activityComponentBuilder().build() as ViewModelComponent
        val services = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        val vm = services.settingsSection.get() as ElevateViewModel
        val collector = AppStateCollector(vm, 2)
        // Runs inside runBlocking, so the dialog state is read only after emit has returned.
        suspend fun config(minimum: String, latest: String) = collector.emit(
            Pair(ApplicationStatus.ACTIVE, ApplicationConfiguration(applicationVersionConfig = ApplicationVersionConfig(minimum, "", latest))), 
        ).let { vm.appUpdateDialogState.value }

        // 1.4.1 is the running version; an unset CMS version asks for nothing.
        assertEquals(AppUpdateDialogState(), config("1.0.0", "1.4.1"))
        assertEquals(AppUpdateDialogState(), config("", ""))
        // Minimum 1.4 is below the running 1.4.1 but latest 1.5.0 is above it, so both flags come
        // out true.
        assertEquals(AppUpdateDialogState(true, true), config("1.4", "1.5.0"))
        // Raising the minimum to 1.4.2 puts the running 1.4.1 below it, and the second flag turns
        // false.
        assertEquals(AppUpdateDialogState(true, false), config("1.4.2", "1.5.0"))
        // The status half of the emitted pair ends up in the application state.
        assertEquals(ApplicationStatus.ACTIVE, vm.applicationState.value.applicationStatus)
    }
}
