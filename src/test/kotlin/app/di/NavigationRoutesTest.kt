/*
 * Drives NavigationRoutes and NavigateAction, each built from a controller and an index, against a
 * NavHostController whose graph holds only route strings, and checks the back stack each leaves.
 * JUnit builds a new instance for each test, so every test starts from a fresh controller at
 * "splash".
 */
package app.di

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.navigation2.ApplicationStatusFilters
import app.navigation6.NavigateAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationRoutesTest {
    private val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        // Added before the graph is set, because composable destinations need the Compose
        // navigator to be registered.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "splash") {
            listOf("splash", "onboarding", "main", "help", "myAccount", "deleteAccount", "deleteAccountSuccess").forEach { composable(it) {} }
            // Only the NamedNavArgument entries of the filter list are declared, which gives the
            // route its applicationStatus argument.
            composable("init-error?status={applicationStatus}", ApplicationStatusFilters.arguments.filterIsInstance<NamedNavArgument>()) {}
        }
    }

    /**
     * Back stack routes, oldest first; mapNotNull drops entries that have no route, such as the
     * graph's own entry.
     */
    private fun stack() = nav.currentBackStack.value.mapNotNull { it.destination.route }

    @Test
    fun startRoutesReplaceTheSplashAndErrorCarriesTheStatus() {
        NavigationRoutes(nav, 2).invoke()
        NavigationRoutes(nav, 5).invoke()
        NavigationRoutes(nav, 0).invoke()
        // Each start route replaced the one before it, so only the last one, onboarding, is left.
        assertEquals(listOf("onboarding"), stack())
        NavigationRoutes(nav, 6).invoke()
        // Index 6 opens the error route with the status argument filled in as ERROR.
        assertEquals("ERROR", nav.currentBackStackEntry!!.arguments!!.getString("applicationStatus"))
        // Going to "main" pops everything up to the splash, the splash included.
        nav.navigate("splash")
        NavigationRoutes(nav, 1).invoke()
        assertEquals(listOf("onboarding", "init-error?status={applicationStatus}", "main"), stack())
    }

    @Test
    fun accountDeletionStepsThenReturnToMyAccount() {
        nav.navigate("myAccount")
        NavigateAction(nav, 0).invoke()
        NavigateAction(nav, 1).invoke()
        assertEquals(listOf("splash", "myAccount", "deleteAccount", "deleteAccountSuccess"), stack())
        NavigateAction(nav, 2).invoke()
        // Index 2 pops both deletion steps and leaves myAccount on top.
        assertEquals(listOf("splash", "myAccount"), stack())
    }
}
