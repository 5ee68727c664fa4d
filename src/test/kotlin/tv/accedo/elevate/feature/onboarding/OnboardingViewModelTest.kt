/*
 * Checks under Robolectric that starting onboarding clears the stored flag saying onboarding
 * should be shown. The DI graph is built step by step, from the application component down to a
 * service container. From it the test takes the view model and the preferences store behind it,
 * sets the flag to true and calls startOnboarding. It then pumps the main looper until the write
 * lands and reads the flag back.
 */
package tv.accedo.elevate.feature.onboarding

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.account.AppPreferencesFlow
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import app.settings2.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    @Test
    fun startingOnboardingStopsShowingItAgain() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val activity = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = activity.activityComponentBuilder().build() as ViewModelComponent
        val services = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        val vm = services.parentalSection.get() as OnboardingViewModel
        // The store is reached through the view model's own repository, so the flag read at the
        // end is the same store the view model writes.
        val preferences = (vm.repository.recentSearchesRepository as AppPreferencesFlow).dataSource as PreferencesRepository
        preferences.setShouldShowOnboarding(true)

        vm.startOnboarding()

        // The launched effect resumes on the main looper after the DataStore write.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(preferences.onboardingFlow.first())
    }
}
