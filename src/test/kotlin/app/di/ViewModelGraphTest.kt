/*
 * Checks that the generated components and HiltViewModelFactory agree with each other. The key set
 * the view-model component advertises must match the providers in its ViewModel map, and resolving
 * each key through a ViewModelProvider must give an instance of the class the key names.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @Test
    fun hiltFactoryBuildsViewModelsThroughTheComponents() {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        // The application object Robolectric creates must already carry its device info.
        assertNotNull(app.deviceInfo)
        val appComponent = app.generatedComponent() as AppComponent
        val activityComponent = appComponent.retainedComponentBuilder().build() as ActivityComponent
        val component = activityComponent.activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)

        // Every listed key has a provider in the ViewModel component's map.
        val map = (component.viewModelComponentBuilder.savedStateHandle(androidx.lifecycle.SavedStateHandle()).build() as ServiceContainer).hiltViewModelMap
        // The sets are equal, so no listed key lacks a provider and no provider goes unlisted.
        assertEquals(component.viewModelKeys, map.keys)

        // Every listed view model comes from the Hilt factory, each of the class its key names.
        val provider = ViewModelProvider(activity, factory)
        for (key in component.viewModelKeys) {
            // Keys are fully qualified class names; asSubclass throws for any key that names a
            // class which is not a ViewModel.
            val type = Class.forName(key).asSubclass(ViewModel::class.java)
            // The key is the failure message, so a mismatch names the class concerned.
            assertTrue(key, type.isInstance(provider[type]))
        }
    }
}
