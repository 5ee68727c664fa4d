/*
 * Gets the view model from HiltViewModelFactory with a real Robolectric activity as owner, then
 * checks how two updateControlAppId calls combine in the stored control preferences. The second
 * call replaces the app id, and its null gid leaves the earlier gid in place.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ElevateViewModel

@RunWith(RobolectricTestRunner::class)
class ControlAppIdUpdaterTest {
    @Test
    fun settingsDialogStoresTheControlAppIdAndKeepsTheGidWhenNoneIsGiven() {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val component = ((app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent)
            .activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The factory gets the component's key set and builder, and the activity's default factory
        // as its fallback.
        val vm = ViewModelProvider(activity, HiltViewModelFactory(component.viewModelKeys,
            activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder))[ElevateViewModel::class.java]

        vm.updateControlAppId("app-2", "gid-1")
        // A null gid must not clear the gid stored by the previous call.
        vm.updateControlAppId("app-3", null)
        val stored = vm.appUpdateUseCase.value.controlPreferences
        assertEquals("app-3", stored.appId)
        assertEquals("gid-1", stored.gid)
    }
}
