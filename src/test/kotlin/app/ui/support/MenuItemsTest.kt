/*
 * Checks that menuItemsFor turns the configured top navigation routes into the menu a user sees,
 * in two steps. First it filters six routes by sign-in state and profile type. Then it checks that
 * six plain routes get a "more" entry after the fourth. The view model comes from the app's own
 * component graph, and its configuration state is set directly before each menu is read back as a
 * list of routes.
 */
package app.ui.support

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.TopNavigationMenu

@RunWith(RobolectricTestRunner::class)
class MenuItemsTest {
    @Test
    fun menuFollowsSignInAndProfileTypeAndGetsMoreAboveFiveItems() {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val activity = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = activity.activityComponentBuilder().build() as ViewModelComponent
        // Each builder in the chain is built in order, with an empty SavedStateHandle for the last
        // one; the cast to MainScreenViewModel throws if the graph yields another type.
        val vm = (component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer).playerSection.get() as MainScreenViewModel
        // With the defaults, a route is visible to every profile type, needs no sign-in and is not
        // hidden from signed-in users.
        fun item(route: String, visibility: TopNavigationMenu.Visibility = TopNavigationMenu.Visibility.All, auth: Boolean = false,
                 guestOnly: Boolean = false, profileItem: Boolean = false) =
            TopNavigationMenu(route = route, page = Page(), requireAuthentication = auth, hiddenWhenUserAuthenticated = guestOnly,
                isProfileMenuItem = profileItem, visibility = visibility)
        vm.configurationState.value = ApplicationConfiguration(topNavigationRoutes = listOf(
            item("home"), item("sign-in", guestOnly = true), item("my-content", auth = true), item("kids", TopNavigationMenu.Visibility.Kids),
            item("adult", TopNavigationMenu.Visibility.Adult), item("profile", profileItem = true)))
        fun menu(auth: AuthState, type: ProfileType) = menuItemsFor(vm, Profile(profileType = type), auth).map { it.route }

        // Anonymous adult: "my-content" drops out because it needs sign-in, and "kids" drops out
        // because of its Kids visibility; the profile item is listed in neither case.
        assertEquals(listOf("home", "sign-in", "adult"), menu(AuthState.Anonymous, ProfileType.Adult))
        // Signed-in kid: the guest-only "sign-in" and the Adult-only "adult" drop out.
        assertEquals(listOf("home", "my-content", "kids"), menu(AuthState.LoggedIn("u"), ProfileType.Kid))
        vm.configurationState.value = ApplicationConfiguration(topNavigationRoutes = (1..6).map { item("r$it") })
        // Six routes give seven entries: "more" is inserted after r4, and r5 and r6 follow it.
        assertEquals(listOf("r1", "r2", "r3", "r4", "more", "r5", "r6"), menu(AuthState.Anonymous, ProfileType.Adult))
    }
}
