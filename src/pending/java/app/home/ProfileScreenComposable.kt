/*
 * Lays out the two profile screens in Compose. ProfileScreenContent shows a scrolling column with
 * a back-button top bar, an optional catalog button and the page's container list, whose view
 * model it builds through a Hilt entry point. The list writes back into hideCatalogButton, which
 * decides whether the button appears on the next recomposition. ProfileMenuContent shows a
 * signed-in or signed-out menu and drives the sign-out dialog through ProfileDialogRef, whose
 * discriminators 2 and 3 set and clear signOutDialogVisible in the menu view model's state.
 */
package app.home

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import containerentry.ContainerListEntryPoint
import containerlist.ContainerList
import containerlist.ContainerListViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.internal.j_2
import kotlinx.collections.immutable.toImmutableList
import menu.AppVersionText
import menu.GeneralMenuItems
import menu.MenuDivider
import menu.ProfileHeader
import menu.ProfileMenuItems
import menu.SignInItem
import menu.SignOutDialog
import menu.SignOutItem
import topbar.AppTopBar
import topbar.BackButton
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.getForId
import tv.accedo.elevate.feature.profile.ProfileMenuUiState
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel
import viewmodelfactory.AssistedViewModelFactory

@Composable
fun ProfileScreenContent(scrollState: ScrollState,
                      onCatalogButtonClick: () -> Unit,
                      page: Page,
                      authState: AuthState,
                      activeProfile: Profile,
                      onItemClicked: (Any?) -> Unit,
                      onRetry: () -> Unit,
                      onContainerError: (Any?) -> Unit,
                      hideCatalogButton: MutableState<Boolean>,
                      onNavUp: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTopBar(
            navigationIcon = { BackButton(onClick = onNavUp) },
            title = { ProfileTitle() }
        )
        // hideCatalogButton is read here, so a write from the container list recomposes this
        // column and adds or removes the button.
        if (!hideCatalogButton.value) {
            j_2.K(onCatalogButtonClick)
        }

        // The container view model is created through its assisted factory, keyed by the container list
        val containers = page.containerList.toImmutableList()
        // Throws IllegalStateException with this message when composed outside any
        // ViewModelStoreOwner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Requires the composition's context to be an Activity itself; a wrapped context fails the
        // cast.
        val activity = LocalContext.current as Activity
        val assistedFactory = EntryPointAccessors
            .fromActivity(activity, ContainerListEntryPoint::class.java)
            .containerListViewModelFactory()
        // The key is the list's hash code, so the owner hands back the existing view model while
        // the containers hash the same, and builds a new one through the assisted factory when
        // they change.
        val containerListViewModel: ContainerListViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            key = containers.hashCode().toString(),
            factory = AssistedViewModelFactory(assistedFactory, containers)
        )

        // Keyed on the state object, the lambda stays the same instance across recompositions, so
        // ContainerList is not handed a new callback each time.
        val onHideCatalogButtonChanged = remember(hideCatalogButton) {
            { hide: Boolean -> hideCatalogButton.value = hide }
        }
        ContainerList(
            scrollState,
            authState,
            activeProfile,
            containerListViewModel,
            true,
            onItemClicked,
            onRetry,
            onContainerError,
            onHideCatalogButtonChanged
        )
    }
}

@Composable
fun ProfileMenuContent(navController: NavController,
                      authState: AuthState,
                      activeProfile: Profile,
                      onManageProfilesClick: () -> Unit,
                      onAccountClick: () -> Unit,
                      onSignInClick: () -> Unit,
                      onSettingsClick: () -> Unit,
                      onHelpClick: () -> Unit,
                      viewModel: ProfileMenuViewModel,
                      menuState: State<ProfileMenuUiState>) {
    Column {
        AppTopBar(
            navigationIcon = { BackButton(onClick = { navController.navigateUp() }) }
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        ) {
            // Signed-in users get the avatar header, profile items and a sign-out item, and others
            // get only a sign-in item; the general items appear in both cases.
            if (authState.isLoggedIn) {
                ProfileHeader(
                    menuState.value.avatarImages.getForId(activeProfile.imageId).fileUrl,
                    activeProfile.name,
                    { navController.navigateToProfiles() }
                )
                MenuDivider()
                ProfileMenuItems(onManageProfilesClick, onAccountClick)
            } else {
                SignInItem(onSignInClick)
            }
            MenuDivider()
            GeneralMenuItems(onSettingsClick, onHelpClick)
            if (authState.isLoggedIn) {
                MenuDivider()
                SignOutItem(ProfileDialogRef(viewModel, 2))
            }
            // Weight 1f takes the column's leftover height, pushing the version text to the
            // bottom.
            Spacer(Modifier.weight(1f))
            AppVersionText(menuState.value.appVersion)
            // Dismiss clears signOutDialogVisible through discriminator 3, which falls into
            // ProfileDialogRef's else branch, while confirm calls signOut with the nav controller.
            if (menuState.value.signOutDialogVisible) {
                SignOutDialog(
                    onConfirm = { viewModel.signOut(navController) },
                    onDismiss = ProfileDialogRef(viewModel, 3)
                )
            }
        }
    }
}
