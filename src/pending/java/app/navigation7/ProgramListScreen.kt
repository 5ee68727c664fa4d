/*
 * Renders the program list as a navigation destination. It first picks the ViewModelStoreOwner for
 * ProgramListViewModel: the parent graph's back stack entry while that entry is not destroyed,
 * otherwise the current LocalViewModelStoreOwner. It reads the channelId argument and passes it to
 * ComposeState.ProgramListContent, together with every constructor callback and state and the
 * resolved view model. It then reports the page through TrackPage.
 */
package app.navigation7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner

import animation.ContainerScope

import app.di.AppNavigationLambda

import composelambda.ComposableContent

import helpers.ComposeHelpers

import app.liveplayer.LivePlayerStateHolder

import app.navigation3.ComposableSingletons
import app.navigation3.ContainerClickHandler
import app.navigation3.MainScreenCallbacks
import app.navigation3.ProfileMenuNavigationAction
import app.navigation3.StartDestinationAction

import analytics.NavConfigAction

import navigation.AppNavController
import navigation.NavDestinationEntry

import screens.ComposeState

import viewmodelextras.EmptyExtras
import viewmodelowner.ViewModelOwners

import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

import kotlinx.coroutines.flow.StateFlow

internal class ProgramListScreen(
    private val navController: AppNavController,
    private val profile: Profile,
    private val onBack: AppNavigationLambda,
    private val onSelect: StartDestinationAction,
    private val onOpen: ProfileMenuNavigationAction,
    private val scope: LivePlayerStateHolder,
    private val onSearch: ComposableContent,
    private val channelDetails: SBTLivePlayerViewModel,
    private val onPlay: NavConfigAction,
    private val onDetails: ContainerClickHandler,
    private val onFavourite: MainScreenCallbacks,
    private val playerState: StateFlow<*>,
    private val page: Page,
) : @Composable ContainerScope.(NavDestinationEntry) -> Unit {


  /**
   * This value is read once when the screen object is built and is passed to ProgramListContent on
   * every composition.
   */
  private val viewModelStore = ComposableSingletons.defaultSlot

  @Composable
  override fun invoke(
    containerScope: ContainerScope,
    entry: NavDestinationEntry,
  ) {
    val destination = entry.destination
    val parent = destination?.parent
    val route = parent?.route
    // Without a parent route there is no graph to share with, so the view model is scoped to the
    // current owner. The parent lookup is remembered per entry, so it runs once and not on each
    // recomposition.
    val vm = if (route == null) {
      programListViewModel(currentViewModelStoreOwner())
    } else {
      // The view model is shared with the parent graph's entry as long as that entry is alive
      remember(entry) { navController.getBackStackEntry(route) } .let { parentEntry ->
        if (parentEntry.lifecycleRegistry.state != Lifecycle.State.DESTROYED) {
          programListViewModel(parentEntry)
        } else {
          programListViewModel(currentViewModelStoreOwner())
        }
      }
    }
    // When the entry has no arguments or no channelId, the selected channel is the empty string.
    val selectedChannel = entry.arguments()?.getString("channelId") ?: ""
    ComposeState.ProgramListContent(
      profile,
      onBack,
      onSelect,
      onOpen,
      scope,
      onSearch,
      viewModelStore,
      channelDetails,
      vm,
      selectedChannel,
      onPlay,
      onDetails,
      onFavourite,
      playerState,
    )
    // This runs after the content on every composition, with the page title and the fixed "page"
    // label.
    ComposeState.TrackPage(page.title, "page")
  }

  @Composable
  private fun currentViewModelStoreOwner(): ViewModelStoreOwner =
    ViewModelOwners.current()
      ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

  @Composable
  private fun programListViewModel(owner: ViewModelStoreOwner): ProgramListViewModel {
    // The factory comes from ComposeState for this owner. The creation extras are the owner's
    // defaults when it provides them, otherwise EmptyExtras. The result of getViewModel is cast to
    // ProgramListViewModel.
    val factory = ComposeState.createViewModelFactory(owner)
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      EmptyExtras
    }
    return ComposeHelpers.getViewModel(ProgramListViewModel::class.java, owner, null, factory, extras) as ProgramListViewModel
  }

}
