/*
 * Connects the movie and show detail destinations to their route content, handing each the current
 * back-stack entry and passing the page and every callback through unchanged. Both composables do
 * the same lookup and differ only in the route content they call.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation.playback.PlaybackRouteContent
import app.navigation.playback.ShowDetailRouteContent
import tv.accedo.elevate.domain.model.cms.Page

/**
 * The destination of `/movie/{assetId}?autoPlay={autoPlay}`. Inside a NavHost destination the
 * view-model store owner is the destination's back-stack entry, which holds the route arguments.
 */
@Composable
fun MovieDetailsPage(
    page: Page,
    onNavUp: () -> Unit,
    openPlayer: (Any?) -> Unit,
    onError: (Any?) -> Unit,
    onLoginClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onGoToCatalogClicked: () -> Unit,
) {
    // The cast throws ClassCastException when composed where the owner is not a NavBackStackEntry,
    // so both pages must be composed inside a NavHost destination.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    PlaybackRouteContent(entry, page, onNavUp, openPlayer, onError, onLoginClicked, onRegisterClicked, onGoToCatalogClicked)
}

/** The destination of `/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}`. */
@Composable
fun ShowDetailsPage(
    page: Page,
    onNavUp: () -> Unit,
    openPlayer: (Any?) -> Unit,
    onError: (Any?) -> Unit,
    onLoginClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onGoToCatalogClicked: () -> Unit,
) {
    // The same lookup as MovieDetailsPage; the show route's seasonId and episodeId arguments
    // arrive in this entry.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    ShowDetailRouteContent(entry, page, onNavUp, openPlayer, onError, onLoginClicked, onRegisterClicked, onGoToCatalogClicked)
}
