package app.containers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container

/** Loads the containers for the profile and sign-in state (ProfileSelectLambda). */
fun ContainersViewModel.onProfileSelected(currentProfile: Profile, authState: AuthState) {
    viewModelScope.launch { stateManager.updateProfile(currentProfile, authState) }
}

/** Fetches one more page of a container (ContainerClickHandler). */
fun ContainersViewModel.fetchNextPageForContainer(container: Container, page: Int) {
    ContainerClickHandler(this, 0).invoke(container, page)
}
