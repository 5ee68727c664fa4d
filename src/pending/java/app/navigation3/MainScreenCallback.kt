/*
 * Dispatches on kind to one of five behaviours: applying a loaded child page to a main-screen
 * page's state, starting playback of a tapped media behind an access check, handling a profile
 * selection, routing channel-detail actions, and building a live playback view state. The four
 * untyped slots, first to fourth, hold captured values whose types depend on kind. Each branch
 * casts them, so a slot holding the wrong type for its kind throws ClassCastException on invoke.
 * Any kind other than 0 to 3 falls to the last branch, which is the only one that returns
 * something other than Unit.
 */
package app.navigation3

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.ui.details.CloseContentBlockingDialog
import app.ui.details.NavigateUp
import app.ui.details.PlayAsset
import app.ui.details.RefreshDetailScreen
import app.ui.details.SetFavorite
import app.ui.details.ShareAction
import app.moviedetail.FavoriteTrackingLambda
import app.detail2.ChannelDetailViewModel
import app.detail2.MyListCollectAction
import app.detail2.PlayerState
import app.navigation2.NavigationHelper
import app.liveplayer.PlaybackViewState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ld.ComposeState
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.createLiveMedia
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel
import app.containers.ModuleViewState

/**
 * Single-argument callback shared by several screens; [kind] selects which captured
 * values are used and what is done with the argument.
 */
class MainScreenCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Fixes kind to 2 and reorders its arguments, putting the view model into first and the
     * profile callback into second, the order branch 2 casts them back in.
     */
    constructor(
        onActiveProfileUpdated: (Profile) -> Unit,
        mainScreenVm: MainScreenViewModel,
        appNavigator: NavigationHelper,
        startingDestination: TopLevelNavigationItem
    ) : this(mainScreenVm, onActiveProfileUpdated, appNavigator, startingDestination, 2)

    /**
     * The argument p depends on kind: a Page for 0, a Media for 1, a Profile for 2, a detail
     * action for 3, and a PlaybackViewState otherwise.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as MainScreenViewModel
                val page = second as Page
                val authState = third as AuthState
                val activeProfile = fourth as Profile
                val childPage = p as Page

                // Containers of a view-all page are registered with a ModuleViewState keyed by
                // container id; if two containers share an id, associate keeps the last one. Other
                // templates register their containers with an empty state map.
                if (childPage.template == Page.Template.VIEW_ALL) {
                    // Containers of a view-all page are added together with their own view state
                    val states = childPage.containerList.associate {
                        it.id to ModuleViewState(it)
                    }
                    viewModel.containersStateManager.addContainers(childPage.containerList, states)
                } else {
                    val containerList = childPage.containerList
                    viewModel.containersStateManager.addContainers(containerList, emptyMap())
                }
                // Filtering runs after registration, so every container is added to the state
                // manager even if filterContainers drops it for this auth state and profile.
                val containers = viewModel.filterContainers(childPage, authState, activeProfile)
                // The safe call skips the update when stateFlowsByPage has no flow for the parent
                // page, and then the child page is stored nowhere.
                viewModel.stateFlowsByPage[page]?.update {
                    it.copy(
                        page = childPage,
                        containers = containers
                    )
                }
            }
            1 -> {
                val vm = first as MainScreenViewModel
                val activeProfile = second as State<Profile>
                val authState = third as State<AuthState>
                val openPlayer = fourth as (Media) -> Unit
                val tappedMedia = p as Media
                // Playback is not opened directly: an OpenPlayerAction wrapping openPlayer and the
                // tapped media is handed over as onAuthSuccess. The profile and login state are
                // read from their State holders at tap time.
                vm.checkAccessAndPlay(
                    media = tappedMedia.asset,
                    activeProfile = activeProfile.value,
                    isAuthenticated = authState.value.isLoggedIn(),
                    onAuthSuccess = OpenPlayerAction(openPlayer, tappedMedia, 0)
                )
            }
            2 -> {
                val onActiveProfileUpdated = second as (Profile) -> Unit
                val vm = first as MainScreenViewModel
                val appNavigator = third as NavigationHelper
                val startingDestination = fourth as TopLevelNavigationItem
                val profile = p as Profile
                onActiveProfileUpdated(profile)

                // isReady is set true after either path, so only a call made while it is still
                // false passes the nav controller and "profile" to o6.r_2.t; every later selection
                // navigates to the starting destination's route.
                if (vm.isReady) {
                    appNavigator.navigateTo(startingDestination.route)
                } else {
                    // First profile selection goes to the profile route
                    o6.r_2.t(appNavigator.navController, "profile")
                }
                vm.isReady = true
            }
            3 -> {
                val viewModel = first as ChannelDetailViewModel
                val openPlayer = second as (Media) -> Unit
                val onNavUp = third as () -> Unit
                val viewState = fourth as State<PlayerState>
                val action = p
                // An action that matches none of the listed types is ignored.
                if (action is SetFavorite) {
                    val channel = viewState.value.channel
                    // The new state is the negation of action.value, e.g. SetFavorite with value
                    // true gives favorite false; when the user is not authenticated, nothing is
                    // updated or tracked.
                    val favorite = !action.value
                    if (viewModel.state.value.isAuthenticated) {
                        viewModel.setFavoriteState(isFavorite = favorite, canPlay = true)
                        // The collection runs in viewModelScope, so it outlives this call and is
                        // cancelled with the view model; the local state has already been set on
                        // the line above.
                        viewModel.viewModelScope.launch {
                            MyListCollectAction(favorite, viewModel, channel)(this)
                        }
                        // Track adding to or removing from My List
                        ComposeState.analytics().track(FavoriteTrackingLambda(favorite, channel, 1))
                    }
                } else if (action is ShareAction) {
                    val channel = viewState.value.channel
                    viewModel.shareHelper.shareAsset(channel)
                } else if (action is PlayAsset) {
                    openPlayer(createLiveMedia(viewState.value.media, null))
                } else if (action is NavigateUp) {
                    onNavUp()
                } else if (action is RefreshDetailScreen) {
                    // The state is reset first so that observeChannelData starts from a cleared
                    // state.
                    viewModel.resetState()
                    viewModel.observeChannelData()
                } else if (action is CloseContentBlockingDialog) {
                    viewModel.clearBanner()
                }
            }
            else -> {
                val program = first as Program
                val media = second as Media
                val player = third as ExoPlayer
                val currentPlaybackState = p as PlaybackViewState
                val programTitle = program.title
                // The media must be a LiveMedia, or this cast throws; when the channel or its
                // title is null, the name falls back to an empty string.
                val liveMedia = media as LiveMedia
                val channelTitle = liveMedia.channel?.title ?: ""
                // Counts as muted only when the volume is exactly 0f; any other volume, e.g.
                // 0.01f, counts as unmuted.
                val isMuted = player.volume == 0f
                // Whatever the incoming state, the copy is marked available and not playing, and
                // the parental rating is parsed from the asset's rating string.
                return currentPlaybackState.copy(
                    name = channelTitle,
                    title = programTitle,
                    category = SBTLivePlayerViewModel.programCategory(program),
                    parentalRating = ParentalRating.fromValue(liveMedia.asset.parentalRatingString, null),
                    isAvailable = true,
                    isPlaying = false,
                    isMuted = isMuted,
                    asset = media
                )
            }
        }
        // Branches 0 to 3 all end here.
        return Unit
    }
}
