package app.programdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation8.CyneRenRouteContent
import tv.accedo.elevate.domain.model.cms.Page

/**
 * The destination of `program/{channelId}?program={programId}&startTime={start}&endTime={end}`:
 * CyneRenRouteContent mode 1 (the route's arguments, the view model keyed by the page id, the
 * screen and its screen-view event) for the destination's back-stack entry.
 */
@Composable
fun AnimatedContentScope.ProgramDetailsPage(
    page: Page,
    onBack: () -> Unit,
    onNavigate: (Any?) -> Unit,
    onEvent: (Any?) -> Unit,
) = CyneRenRouteContent(page, onBack, onNavigate, onEvent)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
