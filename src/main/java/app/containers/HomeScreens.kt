/*
 * Renders a screen's CMS containers from view-model state. renderProfileContent collects the
 * containers view model's state and chooses one of three views: an error view with retry, the
 * containers, or an empty message. It also asks the view model to load the active profile's
 * containers when that profile changes. renderScreenContent takes an already built page state and
 * shows either the empty message or the module list, and it passes paging requests back to its
 * caller.
 */
package app.containers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container

@Composable
fun renderProfileContent(
    parentScrollState: ScrollState,
    authState: AuthState,
    activeProfile: Profile,
    viewModel: ContainersViewModel,
    hideNoContent: Boolean = false,
    onItemClick: (SelectedAsset) -> Unit,
    onRetry: () -> Unit = {},
    onContainerError: (Container) -> Unit,
    onLoadingChanged: (Boolean) -> Unit = {},
) {
    // collectAsState recomposes this function on each new state the view model emits, so the
    // branch below is chosen again every time.
    val state by viewModel.states.collectAsState()
    // The 16 dp top padding is added only when the state asks for it, and it applies to both the
    // single-grid layout and the module-list layout.
    val finalPadding =
        if (state.shouldAddTopPadding) PaddingValues(top = 16.dp) else PaddingValues()

    // Error wins even if containers are loaded. Content needs hasNoContent to be false and a
    // non-empty container list. Any other case falls to the empty branch.
    when {
        state.isError -> {
            ErrorState(
                message = ResourceStrings.getResourceString(R.string.error_no_backend),
                onRetry = onRetry
            )
        }

        !state.hasNoContent && viewModel.containers.isNotEmpty() -> {
            // The loading callback gets true whenever content is shown and false in the empty
            // branch. The error branch does not call it.
            onLoadingChanged(true)
            // A single grid container is shown on its own instead of inside the module list
            if (viewModel.containers.size == 1 && viewModel.containers.single().template is Container.Template.Grid) {
                ContainerSection(
                    paddingValues = finalPadding,
                    container = viewModel.containers.single(),
                    viewStateFlow = viewModel.getStateFlows().values.first(),
                    onNextPage = viewModel::fetchNextPageForContainer,
                    onClick = onItemClick,
                    onContainerError = onContainerError
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().padding(finalPadding)
                ) {
                    ModuleList(
                        parentScrollState = parentScrollState,
                        stateFlows = viewModel.getStateFlows(),
                        fetchNextPageForModule = viewModel::fetchNextPageForContainer,
                        onItemClick = onItemClick,
                        onModuleError = onContainerError
                    )
                }
            }
        }

        else -> {
            // hideNoContent hides only the message, and onLoadingChanged(false) is still reported.
            if (!hideNoContent) {
                EmptyState(message = ResourceStrings.getResourceString(R.string.noContent))
            }
            onLoadingChanged(false)
        }
    }
    // Keyed on activeProfile, so loading runs again only when the profile changes, not on each
    // recomposition. A change in authState alone does not relaunch it.
    LaunchedEffect(key1 = activeProfile) {
        viewModel.onProfileSelected(activeProfile, authState)
    }
}

@Composable
fun renderScreenContent(
    parentScrollState: ScrollState,
    screenState: PageContainersState,
    onItemClick: (SelectedAsset) -> Unit,
    onContainerError: (Container) -> Unit,
    fetchNextPageForContainer: (Container, Int) -> Unit
) {
    when {
        screenState.isEmpty -> {
            EmptyState(message = ResourceStrings.getResourceString(R.string.noContent))
        }

        else -> {
            Column(modifier = Modifier.fillMaxSize()) {
                ModuleList(
                    parentScrollState = parentScrollState,
                    stateFlows = screenState.states,
                    fetchNextPageForModule = { container, page -> fetchNextPageForContainer(container, page) },
                    onItemClick = onItemClick,
                    onModuleError = onContainerError
                )
            }
        }
    }
}
