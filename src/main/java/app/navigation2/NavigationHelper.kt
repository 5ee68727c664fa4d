/*
 * Wraps a NavHostController with route-building and back-stack rules for the app. navigateTo pops
 * the current destination before moving on and ignores navigation errors. navigateToAsset turns
 * each asset kind into a concrete route string and hands it to navigateToRoute, which always uses
 * single-top launches with state restore, and for exclusive routes it also pops back to
 * destination id 0. Creating the helper starts snackbar collection in the supplied coroutine
 * scope.
 */
package app.navigation2

import android.content.res.Resources

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

import androidx.navigation.NavHostController
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.material.ScaffoldState

import timber.log.Timber

import app.navigation8.ViewAllRoute
import app.navigation.deeplink.ProgramDeepLinks
import app.show.EpisodeRoute

import tv.accedo.elevate.app.model.SnackbarManager
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Category
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.ViewAll

/**
 * Opts into the experimental material navigation API because the constructor takes a
 * BottomSheetNavigator, which is used nowhere else in this class.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class NavigationHelper(
    val scaffoldState: ScaffoldState,
    bottomSheetNavigator: BottomSheetNavigator,
    val navController: NavHostController,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    coroutineScope: CoroutineScope
) {

    init {
        // Shows queued snackbar messages as they arrive
        coroutineScope.launch {
            collectSnackBarMessages()
        }
    }

    // Does nothing when the route is already the current destination
    @JvmOverloads
    fun navigateTo(
        route: String,
        inclusive: Boolean = true,
        popUpToBuilder: PopUpToBuilder.() -> Unit = {}
    ) {
        if (route != navController.currentDestination?.route) {
            // Any exception from navigate, including an unknown route, is swallowed here, so a
            // failed navigation leaves the screen unchanged without a log entry.
            runCatching {
                navController.navigate(route) {
                    // With the default inclusive true, going from "home" to "settings" removes
                    // "home" from the back stack, and when there is no current destination nothing
                    // is popped.
                    navController.currentDestination?.route?.let { currentRoute ->
                        popUpTo(currentRoute) {
                            this.inclusive = inclusive
                            // The caller's builder runs after inclusive is set, so it can override
                            // that value.
                            popUpToBuilder()
                        }
                    }
                    launchSingleTop = true
                }
            }
        }
    }

    fun navigateToAsset(asset: Asset, isLive: Boolean = false) {
        when (asset) {
            is Channel, is Episode, is Movie, is Program, is Show, is Category, is Season, is ViewAll -> {
                // Only IllegalArgumentException is caught, which NavController raises for a route
                // that matches no destination.
                try {
                    when (asset) {
                        is Movie, is Show, is Episode -> {
                            if (asset is Movie) {
                                // An id of "42" with isLive true gives "/movie/42?autoPlay=true",
                                // and isLive acts as the autoPlay flag on every route that has
                                // one.
                                navigateToRoute(
                                    route = "/movie/{assetId}?autoPlay={autoPlay}"
                                        .replace("{assetId}", asset.id)
                                        .replace("{autoPlay}", isLive.toString()),
                                    exclusive = false
                                )
                            } else if (asset is Episode) {
                                navigateToRoute(
                                    route = EpisodeRoute.buildEpisodeRoute(
                                        showId = asset.showId,
                                        seasonId = asset.seasonId,
                                        episodeId = asset.id,
                                        autoPlay = isLive
                                    ),
                                    exclusive = false
                                )
                            } else if (asset is Show) {
                                // A show opens the episode route with empty season and episode
                                // ids.
                                navigateToRoute(
                                    route = EpisodeRoute.buildEpisodeRoute(
                                        showId = asset.id, seasonId = "", episodeId = "", autoPlay = isLive
                                    ),
                                    exclusive = false
                                )
                            }
                        }

                        is Program -> {
                            // Movies, episodes, shows, programs and channels all pass exclusive
                            // false, so the existing back stack stays in place under the new
                            // screen.
                            navigateToRoute(
                                route = ProgramDeepLinks.buildProgramRoute(
                                    asset.channelId,
                                    asset.mediaId,
                                    asset.startTime,
                                    asset.endTime
                                ), exclusive = false
                            )
                        }

                        is Channel -> {
                            navigateToRoute(
                                route = "channel/{channelId}?autoPlay={autoPlay}"
                                    .replace("{channelId}", asset.id)
                                    .replace("{autoPlay}", isLive.toString()),
                                exclusive = false
                            )
                        }

                        is ViewAll -> {
                            // View-all and category routes keep exclusive true, so opening them
                            // pops the back stack before navigating.
                            val categoryPath =
                                ViewAllRoute.viewAllPath.replace("{categoryTitle}", asset.title).replace(
                                    "{categoryQuery}", asset.action
                                )
                            navigateToRoute(route = categoryPath)
                        }

                        is Category -> {
                            // For example, id "7", title "News" and a type named X give
                            // "category/7?type=X&title=News", and the values are inserted without
                            // encoding.
                            val categoryPath =
                                "category/{categoryId}?type={categoryType}&title={categoryTitle}"
                                    .replace("{categoryTitle}", asset.title)
                                    .replace("{categoryId}", asset.id)
                                    .replace("{categoryType}", asset.type.name)
                            navigateToRoute(route = categoryPath)
                        }

                        // Seasons and supplementary assets have no destination of their own
                        is Season, is SupplementaryAsset -> Unit
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.e(e)
                }
            }

            else -> Unit
        }
    }

    fun navigateToRoute(
        route: String,
        exclusive: Boolean = true
    ) {
        // There is no error handling here, so an unknown route throws to the caller, and only
        // navigateToAsset catches it.
        navController.navigate(
            route,
            navOptions = navOptions {
                launchSingleTop = true
                // restoreState brings back any state that an earlier exclusive call saved for this
                // route.
                restoreState = true
                if (exclusive) {
                    // Pops to destination id 0 but keeps it, and saves the popped entries' state
                    // so a later restoreState can bring it back.
                    popUpTo(0) {
                        inclusive = false
                        saveState = true
                    }
                }
            })
    }

    fun navigateUp() {
        // The Boolean that reports whether navigation happened is discarded.
        navController.navigateUp()
    }
}
