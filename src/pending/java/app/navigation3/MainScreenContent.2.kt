/*
 * Renders the main screen body as a composable lambda that receives the inner padding. On each
 * pass that is not skipped, it calls xg.b_2.d with the controller, the route string
 * "navigation_destination", a padded modifier and a MainNavGraph. The MainNavGraph is built from
 * every constructor value except status, playbackState and connectionState. It then shows a
 * content blocking dialog while playbackState asks for one. It requests an error snackbar when
 * connectionState or status changes to a non-Available connection outside OFFLINE. playbackState
 * and connectionState are MutableState objects owned by the caller, and reading them here ties
 * this pass to their changes.
 */
package app.navigation3

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.contentblocked.ContentBlockingDialogState
import app.contract.ComposeState
import app.error.ErrorMessageProvider
import app.liveplayer.LivePlayerStateHolder
import app.navigation2.NavigationHelper
import tv.accedo.elevate.app.model.SnackbarManager
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/** Main screen body: navigation host, content blocking dialog and the connection error message. */
class MainScreenContent(
    private val navController: NavigationHelper,
    private val viewModel: MainScreenViewModel,
    private val status: ApplicationStatus,
    private val item: TopLevelNavigationItem,
    private val destinations: List<*>,
    private val secondaryDestinations: List<*>,
    private val playerViewModel: SBTLivePlayerViewModel,
    private val dialogState: LivePlayerStateHolder,
    private val onBack: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onRetry: (Any?, Any?) -> Unit,
    private val menuState: MutableState<*>,
    private val focusState: MutableState<*>,
    private val onItemSelect: (Any?) -> Unit,
    private val scrollState: State<*>,
    private val context: Context,
    private val tag: String?,
    private val onDismiss: () -> Unit,
    private val title: String,
    private val onOpen: (Any?) -> Unit,
    private val playbackState: MutableState<ContentBlockingDialogState>,
    private val connectionState: MutableState<ConnectionState>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The padding is the only parameter tracked through changed. The other inputs are fixed
     * constructor references, so a change in them is seen only through the state reads below.
     */
    override fun invoke(
        innerPaddingModifier: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        val sentryModifier = io.sentry.compose.a.a("MainScreen")
        var dirty = changed
        // When changed carries no bits for the padding, dirty gets 4 if composer.changed sees a
        // new padding and 2 if it is the same. For example, changed 0 with the same padding gives
        // dirty 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(innerPaddingModifier)) 4 else 2
        }
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        if ((dirty and 0x5b) != 18 || !composer.skipping) {
            // The non-short-circuit or makes the composer compare both connectionState.value and
            // status on every pass, in the same order. connectionChanged is true if either differs
            // from the previous pass.
            val connectionChanged = composer.changed(connectionState.value) or composer.changed(status)
            val paddingModifier = Modifier.padding(innerPaddingModifier)
            // The tagged modifier from io.sentry.compose.a.a is cast to t1.r0_2 and combined with
            // the padding by x7.b_2.b.
            val modifier = x7.b_2.b(sentryModifier as t1.r0_2, paddingModifier)
            xg.b_2.d(
                navController.controller,
                "navigation_destination",
                modifier,
                null,
                null,
                null,
                null,
                null,
                null,
                MainNavGraph(
                    item,
                    destinations,
                    navController,
                    secondaryDestinations,
                    playerViewModel,
                    dialogState,
                    onBack,
                    onSelect,
                    viewModel,
                    onRetry,
                    menuState,
                    focusState,
                    onItemSelect,
                    scrollState,
                    context,
                    tag,
                    onDismiss,
                    title,
                    onOpen
                ),
                composer,
                56,
                504
            )
            // The dialog is composed only while isDialogVisible is true. A new playbackState value
            // with it false removes the dialog on the next recomposition.
            if (playbackState.value.isDialogVisible) {
                val blockType = playbackState.value.blockedDialogType
                // The two MyListUpdater callbacks differ only in passing tag with 0 versus title
                // with 1, and both get playbackState and onDismiss. ActionAdapter(viewModel, 4) is
                // the third callback.
                val onConfirm = MyListUpdater(viewModel, context, tag, playbackState, onDismiss, 0)
                // The dialog gets the tagged modifier without the padding, unlike the navigation
                // content.
                ComposeState.contentBlockingDialog(
                    sentryModifier,
                    blockType,
                    onConfirm,
                    MyListUpdater(viewModel, context, title, playbackState, onDismiss, 1),
                    ActionAdapter(viewModel, 4),
                    composer,
                    0,
                    1
                )
            }
            // A connection error is shown for any state other than Available, except when the
            // application is already OFFLINE. It is requested once each time the connection state
            // or status changes while this holds.
            if (connectionChanged && connectionState.value !is ConnectionState.Available && status != ApplicationStatus.OFFLINE) {
                SnackbarManager.showErrorMessage(ErrorMessageProvider(2))
            }
        } else {
            // A skipped pass runs neither the dialog check nor the connection check, so nothing
            // new is shown.
            composer.skipToGroupEnd()
        }
    }
}
