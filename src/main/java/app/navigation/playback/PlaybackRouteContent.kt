/*
 * Builds the movie and show detail screens. Each function reads its route arguments from the back
 * stack entry and gets an assisted factory from the activity's Hilt entry point. It then creates
 * or reuses a view model keyed by the page id and passes it, with the caller's callbacks, to the
 * matching screen. The show variant also reads season and episode ids and reports a screen view
 * after the screen.
 */
package app.navigation.playback

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.di.ViewModelComponent
import app.moviedetail.MovieDetailViewModel
import app.moviedetail.MovieDetailViewModelFactory
import app.showdetail.ShowDetailViewModel
import app.showdetail.ShowDetailViewModelFactory
import app.ui.ShowDetailScreen
import app.ui.components.TrackScreenView
import app.ui.movie.MovieDetailScreen
import dagger.hilt.android.EntryPointAccessors
import tv.accedo.elevate.domain.model.cms.Page

@Composable
fun PlaybackRouteContent(
    navBackStackEntry: NavBackStackEntry,
    page: Page,
    actions: () -> Unit,
    onBack: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onPlayerEvent: () -> Unit,
    source: () -> Unit,
    onSeasonSelect: () -> Unit
) {
    // A missing assetId becomes an empty string. Bundle.getBoolean returns false when the key is
    // absent, so the elvis fallback applies only when the entry has no arguments at all.
    val assetId = navBackStackEntry.arguments?.getString("assetId") ?: ""
    val autoPlay = navBackStackEntry.arguments?.getBoolean("autoPlay") ?: false

    // Throws IllegalStateException when the composition provides no owner, because the view model
    // needs a store to live in.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The assisted factory comes from the activity's Hilt component so the view model can receive the page and route arguments
    val assistedFactory = EntryPointAccessors
        .fromActivity(LocalContext.current as Activity, ViewModelComponent::class.java)
        .movieDetailAssistedFactory()
    // The key is page.id, so a later composition with the same page gets the stored instance. In
    // that case the new factory, with whatever assetId and autoPlay it holds, is not used. A
    // different page id creates a separate view model in the same owner.
    val viewModel: MovieDetailViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = page.id,
        factory = MovieDetailViewModelFactory(assistedFactory, page, assetId, autoPlay),
    )

    MovieDetailScreen(
        viewModel,
        actions,
        onBack,
        onNavigate,
        onPlayerEvent,
        source,
        onSeasonSelect,
    )
}

@Composable
fun ShowDetailRouteContent(
    navBackStackEntry: NavBackStackEntry,
    page: Page,
    actions: () -> Unit,
    onBack: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onPlayerEvent: () -> Unit,
    source: () -> Unit,
    onSeasonSelect: () -> Unit
) {
    // These ids use the same defaults as the movie route, so the view model gets "" rather than
    // null when no season or episode id was passed.
    val assetId = navBackStackEntry.arguments?.getString("assetId") ?: ""
    val seasonId = navBackStackEntry.arguments?.getString("seasonId") ?: ""
    val episodeId = navBackStackEntry.arguments?.getString("episodeId") ?: ""
    val autoPlay = navBackStackEntry.arguments?.getBoolean("autoPlay") ?: false

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The assisted factory comes from the activity's Hilt component so the view model can receive the page and route arguments
    val assistedFactory = EntryPointAccessors
        .fromActivity(LocalContext.current as Activity, ViewModelComponent::class.java)
        .showDetailAssistedFactory()
    val viewModel: ShowDetailViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = page.id,
        factory = ShowDetailViewModelFactory(assistedFactory, page, assetId, seasonId, episodeId, autoPlay),
    )

    ShowDetailScreen(
        viewModel,
        actions,
        onBack,
        onNavigate,
        onPlayerEvent,
        source,
        onSeasonSelect,
    )
    // Only the show route makes this call, with fixed label strings.
    TrackScreenView("Show Details", "details")
}
