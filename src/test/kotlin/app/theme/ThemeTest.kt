/*
 * Renders composables from the app theme on a Robolectric ComponentActivity and checks three
 * things: the typography font family follows the locale, a queued error message appears as a
 * snackbar and then leaves the queue, and an error view shows its text and invokes its retry
 * handler. Content is set straight on the activity, with an empty compose rule used only to wait,
 * query nodes and control the clock. SnackbarManager is a shared object, so its queue carries over
 * between compositions.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.compose.rememberNavController
import app.components.ErrorView
import app.error.ConnectionTimeOutError
import app.error.GeoBlockError
import app.navigation2.NavigationHelper
import app.screens.ScreenLambdas
import br.com.sbt.mais.R
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.model.SnackbarManager
import testing.DrainMainLooper

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    /**
     * One activity per test instance, created and moved through setup by Robolectric, hosts each
     * test's content.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun typographyFollowsTheLocale() {
        // TypographyState keeps the typography in observable state, so assigning state.value
        // recomposes the theme.
        val holder = TypographyState(typographyForLocale("pt"))
        var family: FontFamily? = null
        // The content lambda copies the theme's body1 font family into a local variable, so each
        // recomposition updates what the assertions read.
        activity.setContent { AppTheme(typography = holder) { family = MaterialTheme.typography.body1.fontFamily } }
        compose.waitForIdle()
        assertEquals(AppTheme.dmSansFontFamily, family)
        holder.state.value = typographyForLocale("ar")
        compose.waitForIdle()
        assertEquals(AppTheme.tajawalFontFamily, family)
        // As the assertions show, "pt" gives DM Sans, "ar" gives Tajawal and "hb" gives Heebo.
        holder.state.value = typographyForLocale("hb")
        compose.waitForIdle()
        assertEquals(AppTheme.heeboFontFamily, family)
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Test
    fun queuedErrorIsShownThenMarkedShown() {
        activity.setContent {
            AppTheme {
                val scaffold = rememberScaffoldState()
                val sheet = rememberBottomSheetNavigator()
                val nav = rememberNavController(sheet)
                val scope = rememberCoroutineScope()
                // remember keeps one helper for the composition; the test relies on it, given
                // SnackbarManager and the scaffold, to bring queued messages into the snackbar
                // host.
                remember { NavigationHelper(scaffold, sheet, nav, SnackbarManager, activity.resources, scope) }
                Scaffold(scaffoldState = scaffold, snackbarHost = ScreenLambdas.snackbarHost) {}
            }
        }
        SnackbarManager.showErrorMessage(ConnectionTimeOutError)
        compose.onNodeWithText(activity.getString(R.string.error_connection_timeout)).assertIsDisplayed()
        // While the snackbar is on screen its message is still the only entry in the queue.
        assertEquals(1, SnackbarManager.messages.value.size)
        // Moves the compose test clock 11 seconds so the snackbar can time out; waitUntil then
        // allows up to 5 seconds of real time for the queue to empty.
        compose.mainClock.advanceTimeBy(11_000)
        compose.waitUntil(5_000) { SnackbarManager.messages.value.isEmpty() }
    }

    @Test
    fun errorViewShowsItsTextAndRetries() {
        var retries = 0
        activity.setContent { AppTheme { ErrorView(GeoBlockError(), false, onPrimary = { retries++ }, onSecondary = {}) } }
        compose.onNodeWithText(activity.getString(R.string.error_geo_block)).assertIsDisplayed()
        // Clicking the retry label must call onPrimary exactly once.
        compose.onNodeWithText(activity.getString(R.string.retry)).performClick()
        assertEquals(1, retries)
    }
}
