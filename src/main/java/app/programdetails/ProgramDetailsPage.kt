package app.programdetails

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.navigation8.programDetailsViewModelFactory
import app.ui.components.TrackScreenView
import dagger.hilt.android.EntryPointAccessors
import programdetails.ProgramDetailsScreen
import programdetails.ProgramDetailsViewModel
import programdetails.ProgramDetailsViewModelFactory
import programdetailsdi.ProgramDetailsViewModelFactoryProvider
import tv.accedo.elevate.domain.model.cms.Page

/**
 * The destination of `program/{channelId}?program={programId}&startTime={start}&endTime={end}`
 * (CyneRenRouteContent mode 1): the route's arguments, the view model keyed by the page id, the
 * screen and its screen-view event.
 */
@Composable
fun ProgramDetailsPage(
    page: Page,
    onBack: () -> Unit,
    onNavigate: (Any?) -> Unit,
    onEvent: (Any?) -> Unit,
) {
    val navBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val channelId = navBackStackEntry.arguments?.getString("channelId") ?: ""
    val programId = navBackStackEntry.arguments?.getString("programId") ?: ""
    val start = runCatching { navBackStackEntry.arguments?.getLong("start") ?: 0L }.getOrElse { 0L }
    val end = runCatching { navBackStackEntry.arguments?.getLong("end") ?: 0L }.getOrElse { 0L }
    val assistedFactory = EntryPointAccessors
        .fromActivity(LocalContext.current as Activity, ProgramDetailsViewModelFactoryProvider::class.java)
        .programDetailsViewModelFactory()
    val viewModel = viewModel<ProgramDetailsViewModel>(
        viewModelStoreOwner = navBackStackEntry,
        key = page.id,
        factory = ProgramDetailsViewModelFactory(assistedFactory, page, channelId, programId, start, end),
    )
    ProgramDetailsScreen(viewModel, onBack, onNavigate, onEvent)
    TrackScreenView("Program Details", "details")
}
