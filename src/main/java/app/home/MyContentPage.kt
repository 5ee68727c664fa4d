package app.home

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.containers.ContainersStateManagerFactory
import app.containers.ContainersViewModel
import app.containers.SelectedAsset
import app.containers.renderProfileContent
import app.di.ViewModelComponent
import app.i18n.ResourceStrings
import app.ui3.ElevateTopAppBar
import app.ui3.PrimaryButton
import topbar.BackButton
import br.com.sbt.mais.R
import dagger.hilt.android.EntryPointAccessors
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page

/**
 * My content (template MY_CONTENT): the page's PROFILE rails (continue watching, My List) through
 * a ContainersViewModel keyed by the container list; guests get none (ContainerStateManager).
 */
@Composable
fun HomePage(
    page: Page,
    onNavUp: () -> Unit,
    onCatalogButtonClick: () -> Unit,
    onItemClicked: (SelectedAsset) -> Unit,
    activeProfile: Profile,
    authState: AuthState,
    onRetry: () -> Unit,
    onContainerError: (Container) -> Unit,
) {
    val containers = page.containerList
    val factory = containersStateManagerFactory()
    // The key is the container list's hash: an equal list reuses the stored view model.
    val viewModel: ContainersViewModel = viewModel(
        key = containers.hashCode().toString(),
        factory = viewModelFactory { initializer { ContainersViewModel(containers, factory) } },
    )
    MyContentScreen(viewModel, onNavUp, onCatalogButtonClick, onItemClicked, activeProfile, authState, onRetry, onContainerError)
}

/** The containers-state-manager factory of the activity's component (the ContainerListEntryPoint). */
@Composable
fun containersStateManagerFactory(): ContainersStateManagerFactory {
    val activity = LocalContext.current as Activity
    val component = EntryPointAccessors.fromActivity(activity, ViewModelComponent::class.java)
    return component.profileMenuProvider.get() as ContainersStateManagerFactory
}

/**
 * The layout of My content, in a scrolling, centred column: the top bar (back and the title), the
 * catalogue button while the lists show nothing, and the lists.
 */
@Composable
fun MyContentScreen(
    viewModel: ContainersViewModel,
    onNavUp: () -> Unit,
    onCatalogButtonClick: () -> Unit,
    onItemClicked: (SelectedAsset) -> Unit,
    activeProfile: Profile,
    authState: AuthState,
    onRetry: () -> Unit,
    onContainerError: (Container) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Written by the list while it composes: true once it shows containers.
    val hideCatalogButton = remember { mutableStateOf(false) }
    // A write during this screen's first composition recomposes nothing (the screen is not in place
    // yet), so the button would keep the value read before it: once the frame is applied, recompose if it changed.
    val buttonHidden = hideCatalogButton.value
    val recomposeScope = currentRecomposeScope
    SideEffect { if (hideCatalogButton.value != buttonHidden) recomposeScope.invalidate() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ElevateTopAppBar(
            navigationIcon = { BackButton(onClick = onNavUp) },
            title = {
                Text(
                    text = ResourceStrings.getResourceString(R.string.mySpace),
                    color = LocalColorPalette.current.accent,
                    style = TextStyles.headlineSmall,
                )
            },
        )
        if (!buttonHidden) {
            PrimaryButton(
                text = ResourceStrings.getResourceString(R.string.mySpaceEmptyScreenButton),
                onButtonClicked = onCatalogButtonClick,
                modifier = Modifier.padding(24.dp),
            )
        }
        renderProfileContent(
            parentScrollState = scrollState,
            authState = authState,
            activeProfile = activeProfile,
            viewModel = viewModel,
            hideNoContent = true,
            onItemClick = onItemClicked,
            onRetry = onRetry,
            onContainerError = onContainerError,
            onLoadingChanged = { hide -> hideCatalogButton.value = hide },
        )
    }
}
