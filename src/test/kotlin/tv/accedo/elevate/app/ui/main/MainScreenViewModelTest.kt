/*
 * Gets MainScreenViewModel from the app's own generated dependency components and checks two
 * rules: which ratings may start playback for guests and for signed-in profiles, and which page
 * containers are shown for each sign-in state and profile type.
 */
package tv.accedo.elevate.app.ui.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.containers.ContainerStateManager
import app.contentblocked.ContentBlockType
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import app.navigation3.OpenPlayerAction
import app.usecase.ChannelTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class MainScreenViewModelTest {
    /**
     * Walks the component chain from the application component to a retained activity component,
     * then a view-model component, then a service container seeded with an empty SavedStateHandle.
     * JUnit makes a new test instance for each test, so each test builds its own view model.
     */
    private val vm: MainScreenViewModel by lazy {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val activity = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = activity.activityComponentBuilder().build() as ViewModelComponent
        val services = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        services.playerSection.get() as MainScreenViewModel
    }

    @Test
    fun guestsPlayOnlyFreeRatingsAndProfilesNothingAboveTheirMaximum() {
        val played = mutableListOf<String>()
        // Each movie's id is its rating, so played records the ratings whose playback callback
        // ran. The result is the blocked dialog type only while the dialog is visible.
        fun play(rating: String, loggedIn: Boolean, max: String = "12"): ContentBlockType? {
            val movie = Movie(id = rating, parentalRatingString = rating)
            vm.checkAccessAndPlay(movie, Profile(maxParentalRating = max), loggedIn, OpenPlayerAction({ played += rating }, MovieMedia(movie), 0))
            return vm.restriction.value.let { if (it.isDialogVisible) it.blockedDialogType else null }
        }
        assertEquals(null, play("L", loggedIn = false))
        assertEquals(null, play("AL", loggedIn = false))
        assertEquals(ContentBlockType.LoginRequired, play("10", loggedIn = false))
        // An empty rating is treated like a non-free one for guests.
        assertEquals(ContentBlockType.LoginRequired, play("", loggedIn = false))
        assertEquals(ContentBlockType.ContentRestricted, play("14", loggedIn = true))
        // This null comes right after a blocked call, so checkAccessAndPlay must leave the dialog
        // hidden when it allows playback.
        assertEquals(null, play("12", loggedIn = true))
        // Only the allowed calls ran the callback, in call order.
        assertEquals(listOf("L", "AL", "12"), played)
    }

    @Test
    fun profileContainersAreHiddenFromGuestsAndRailsFollowTheProfileType() {
        val template = Container.Template.Carousel(Container.ItemType.Portrait)
        val ovp = Container(id = "ovp", template = template)
        val profile = Container(id = "cw", template = template, contentEndpointType = Container.ContentEndpointType.PROFILE)
        val kids = Container(id = "kids", template = template, showIfKids = true)
        val page = Page(id = "home", containerList = listOf(ovp, profile, kids))
        // The containers manager is replaced before onPageSelected so that it works on these three
        // containers only.
        vm.containersStateManager = ContainerStateManager(page.containerList, vm.viewModelScope, false, ChannelTheme(null, null))
        fun shown(auth: AuthState, type: ProfileType) =
            vm.onPageSelected(page, auth, Profile(profileType = type)).value.containers.keys.map { it.id }

        // Guests see neither the profile-endpoint rail nor the kids-only one.
        assertEquals(listOf("ovp"), shown(AuthState.Anonymous, ProfileType.Adult))
        assertEquals(listOf("ovp", "cw"), shown(AuthState.LoggedIn("u"), ProfileType.Adult))
        assertEquals(listOf("kids"), shown(AuthState.LoggedIn("u"), ProfileType.Kid))
        // A forced logout hides the profile rail just as being signed out does.
        assertFalse(shown(AuthState.ForcedLogout, ProfileType.Adult).contains("cw"))
    }
}
