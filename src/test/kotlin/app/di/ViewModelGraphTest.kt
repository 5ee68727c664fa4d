package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ElevateViewModel
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel
import tv.accedo.elevate.feature.more.MoreViewModel
import tv.accedo.elevate.feature.login.LoginViewModel
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @Test
    fun hiltFactoryBuildsViewModelsThroughTheComponents() {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        assertNotNull(app.deviceInfo)
        val appComponent = app.generatedComponent() as AppComponent
        val activityComponent = appComponent.retainedComponentBuilder().build() as ActivityComponent
        val component = activityComponent.activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)

        // Every listed key has a provider in the ViewModel component's map.
        val map = (component.viewModelComponentBuilder.savedStateHandle(androidx.lifecycle.SavedStateHandle()).build() as ServiceContainer).hiltViewModelMap
        assertEquals(component.viewModelKeys, map.keys)

        // View models whose bindings are all in the build come from the Hilt factory.
        val provider = ViewModelProvider(activity, factory)
        assertNotNull(provider[LoginViewModel::class.java])
        assertNotNull(provider[HelpAndTCViewModel::class.java])
        assertNotNull(provider[MoreViewModel::class.java].preferences)
        assertNotNull(provider[WebLoginViewModel::class.java].state.value)
        assertNotNull(provider[ProgramListViewModel::class.java].viewState.value)
        assertNotNull(provider[ElevateViewModel::class.java].applicationState.value)
        assertNotNull(provider[MainScreenViewModel::class.java].restriction.value)
        assertNotNull(provider[OnboardingViewModel::class.java].repository)
        assertNotNull(provider[MyAccountViewModel::class.java].state.value)
        assertNotNull(provider[ProfileMenuViewModel::class.java].menuUiState.value)
        assertNotNull(provider[tv.accedo.elevate.feature.profile.ProfileViewModel::class.java].userStateFlow.value)
    }
}
