/*
 * Dispatches one of a set of UI and platform actions chosen by an integer kind, applied to an
 * untyped target and argument that are cast to the types that kind expects. A caller builds an
 * ActionInvoker with a KIND_ constant and the matching pair, and the instance then acts as a
 * no-argument function returning Any. The actions cover network-callback teardown, navigation,
 * list paging, player and cast control, and opening an external configuration page with stored
 * tokens substituted into its URL. Every kind returns Unit except track-selector creation, which
 * returns the new view.
 */
package app.connectivity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.cast.CastDelegate
import app.cast2.TrackSelectorView
import app.di.MultiLambda
import app.error.GeoBlockError
import app.liveplayer.LivePlayerStateHolder
import app.liveplayer.PlaybackViewState
import app.liveplayer.ResumeMediaRequest
import app.navigation.AppNavigator
import app.settings2.AppPreferences
import app.ui.screens.CategoryDataState
import app.ui.screens.SearchPageViewModel
import br.com.sbt.mais.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigatingAsset
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.ViewAll
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/** Runs the action selected by [kind] on [target] and [argument]. */
class ActionInvoker(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any {
    /**
     * Casts are unchecked, so a target or argument of the wrong type for the kind throws at the
     * cast. Generic casts such as the list of navigation items fail only later, when an element is
     * used.
     */
    @Suppress("UNCHECKED_CAST", "CyclomaticComplexMethod")
    override fun invoke(): Any {
        when (kind) {
            // The argument must be the callback instance that was registered with this manager.
            KIND_UNREGISTER_NETWORK_CALLBACK -> {
                val unregister = target as ConnectivityManager
                unregister.unregisterNetworkCallback(
                    argument as NetworkStateCallback,
                )
            }

            KIND_OPEN_MY_CONTENT -> {
                val navigationMenuItems = target as List<TopLevelNavigationItem>
                val appNavigator = argument as AppNavigator
                // Navigates to the first menu item whose page uses the MY_CONTENT template; if
                // none matches, nothing happens.
                val item = navigationMenuItems.firstOrNull {
                    it.page.template == Page.Template.MY_CONTENT
                }
                if (item != null) {
                    appNavigator.navController.navigate(item.route)
                }
            }

            KIND_DISMISS_PROGRAM_LIST_ERROR -> {
                val vm = target as ProgramListViewModel
                val showErrorScreen = argument as MutableState<Boolean>
                // Clears the error flag in the view model state and hides the screen's error flag
                // too, so both agree.
                vm.state.update { it.copy(isError = false) }
                showErrorScreen.value = false
            }

            KIND_LOAD_NEXT_PAGE -> {
                val vm = target as SearchPageViewModel
                val state = argument as State<CategoryDataState>
                val current = state.value
                // Requests the next page only if some items are loaded, fewer than the total are
                // loaded, and no load is running. With 20 of 50 items on page 2 and no load
                // running, page 3 is loaded; with 50 of 50, or with an empty list, nothing
                // happens.
                val reachedEnd = current.items.size >= current.totalItemCount
                if (current.items.isNotEmpty() && !reachedEnd && !state.value.isLoading) {
                    val page = state.value.pageNumber + 1
                    // Launched in viewModelScope so the load continues after this call returns and
                    // is cancelled with the view model.
                    vm.viewModelScope.launch { vm.loadPage(page) }
                }
            }

            // Kinds 4, 5 and 10 only forward the argument to the callback passed as the target.
            KIND_PLAY_EXTRA -> {
                val onClickExtraPlay = target as (SupplementaryAsset) -> Unit
                onClickExtraPlay(argument as SupplementaryAsset)
            }

            KIND_NAV_ITEM_CLICK -> {
                val onNavItemClick = target as (TopLevelNavigationItem) -> Unit
                onNavItemClick(argument as TopLevelNavigationItem)
            }

            KIND_SEEK_PLAYER -> {
                val playerActivity = target as PlayerActivity
                // A null argument is passed through to the player unchanged.
                playerActivity.seekToPosition(argument as Long?)
            }

            // The target is ignored; the new view is built from the context passed as the
            // argument.
            KIND_CREATE_TRACK_SELECTOR -> return TrackSelectorView(argument as Context)

            KIND_OPEN_ADVANCED_CONFIG -> {
                val context = target as Context
                val vm = argument as ProfileViewModel
                val tracker = vm.tracker
                // The configured URL carries literal placeholders that are replaced by the stored
                // access and refresh tokens, with a missing token becoming empty. A URL with both
                // placeholders and the stored tokens a1 and r1 comes out with a1 and r1 in their
                // places.
                val baseUrl =
                    tracker.controls.configState.value.second.advancedConfigUrl
                val accessToken = (tracker.theme.preferences as AppPreferences)
                    .sharedPreferences.getString("pref_access_token", null) ?: EMPTY
                val token = baseUrl.replace(TOKEN_JWT, accessToken)
                val refreshToken = (tracker.theme.preferences as AppPreferences)
                    .sharedPreferences.getString("pref_refresh_token", null) ?: EMPTY
                val configUrl =
                    token.replace(TOKEN_REFRESH, refreshToken)
                // Only a URL that URLUtil accepts is opened; otherwise a short toast reports it as
                // not valid.
                if (URLUtil.isValidUrl(configUrl)) {
                    val webpage = Uri.parse(configUrl)
                    val intent = Intent(Intent.ACTION_VIEW, webpage).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        // This flag lets startActivity work when the target context is not an
                        // Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Checks for an activity that can handle the intent first, because
                    // startActivity throws when none exists; in that case a toast is shown
                    // instead.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.cannotResolveWebBrowserActivity),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.advancedUserConfigUrlIsNotValid),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            KIND_PROFILE_MENU_ACTION -> {
                val vm = target as ProfileMenuViewModel
                val navController = argument as NavController
                // Logout runs in viewModelScope while the back stack is popped at once, without
                // waiting for the logout to finish.
                vm.viewModelScope.launch { vm.logout() }
                navController.popBackStack()
            }

            KIND_PROGRAM_CLICK -> {
                val onClick = target as (Program) -> Unit
                onClick(argument as Program)
            }

            KIND_RESUME_LIVE_PLAYBACK -> {
                val vm = target as SBTLivePlayerViewModel
                val state = argument as State<PlaybackViewState>
                // Resumes only when the current error is not a GeoBlockError and a media item is
                // loaded.
                if (state.value.errorType !is GeoBlockError && state.value.currentMedia != null) {
                    vm.resume(ResumeMediaRequest)
                }
            }

            KIND_CLOSE_LIVE_PLAYER -> {
                val vm = target as SBTLivePlayerViewModel
                val viewsManager = argument as LivePlayerStateHolder
                // Releases the player first, then calls showPlayback(true) on the state holder.
                vm.release()
                viewsManager.showPlayback(true)
            }

            KIND_MINI_PLAYER_CLICK -> {
                val viewsManager = target as LivePlayerStateHolder
                val onMiniPlayerClicked = argument as (String) -> Unit
                val onChannelSelected = MultiLambda(onMiniPlayerClicked, 12)
                val stateFlow = viewsManager.state
                val state = stateFlow.value
                // When the hero channel is the one already playing, the bottom sheet is expanded
                // in the controller's scope, if a controller exists. Otherwise the hero channel,
                // if any, is passed to the wrapped callback. In both cases the mini player is then
                // collapsed.
                if (state.heroPlayerChannel == state.playingChannel) {
                    val controller = viewsManager.sheetController
                    if (controller != null) {
                        val sheetState = controller.sheetState
                        controller.scope.launch { sheetState.expand() }
                    }
                } else {
                    val channel = stateFlow.value.heroPlayerChannel
                    if (channel != null) {
                        onChannelSelected.invoke(channel)
                    }
                }
                viewsManager.setMiniPlayerExpanded(false)
            }

            KIND_OPEN_EXPANDED_CONTROLS -> {
                val activity = target as Context
                val castDelegate = argument as CastDelegate
                // Loads by reflection the expanded controller activity class named in the cast
                // media options, then starts it from the target context.
                val controllerClass = Class.forName(
                    castDelegate.castContext?.castOptions?.castMediaOptions
                        ?.expandedControllerActivityClassName ?: EMPTY,
                )
                activity.startActivity(
                    Intent(activity, controllerClass),
                )
            }

            KIND_CAST_ACTION -> {
                val scope = target as CoroutineScope
                val castDelegate = argument as CastDelegate
                // Toggling runs in the supplied scope, so it is cancelled together with that
                // scope.
                scope.launch { castDelegate.togglePlayback() }
            }

            else -> {
                // Any kind not matched above, including unknown values, is treated as a view-all
                // click. The container query is URI-encoded and wrapped in a ViewAll, so a query
                // of a b&c is passed on as a%20b%26c.
                val onItemClick = target as (NavigatingAsset) -> Unit
                val container = argument as Container
                val query = Uri.encode(container.query)
                val viewAll = ViewAll(title = container.title, query = query)
                onItemClick(NavigatingAsset(viewAll, false))
            }
        }
        // Every kind except track-selector creation reaches this point and returns Unit.
        return Unit
    }

    /**
     * These values are the dispatch keys in invoke and must stay distinct, because a duplicate
     * would route both kinds to the first matching branch.
     */
    companion object {
        const val KIND_UNREGISTER_NETWORK_CALLBACK = 0
        const val KIND_OPEN_MY_CONTENT = 1
        const val KIND_DISMISS_PROGRAM_LIST_ERROR = 2
        const val KIND_LOAD_NEXT_PAGE = 3
        const val KIND_PLAY_EXTRA = 4
        const val KIND_NAV_ITEM_CLICK = 5
        const val KIND_SEEK_PLAYER = 6
        const val KIND_CREATE_TRACK_SELECTOR = 7
        const val KIND_OPEN_ADVANCED_CONFIG = 8
        const val KIND_PROFILE_MENU_ACTION = 9
        const val KIND_PROGRAM_CLICK = 10
        const val KIND_RESUME_LIVE_PLAYBACK = 11
        const val KIND_CLOSE_LIVE_PLAYER = 12
        const val KIND_MINI_PLAYER_CLICK = 13
        const val KIND_OPEN_EXPANDED_CONTROLS = 14
        const val KIND_CAST_ACTION = 15

        private const val EMPTY = ""
        /**
         * Literal placeholders that the advanced configuration branch replaces with the stored
         * access and refresh tokens.
         */
        private const val TOKEN_JWT = "{{JWT}}"
        private const val TOKEN_REFRESH = "{{REFRESH_TOKEN}}"
    }
}
