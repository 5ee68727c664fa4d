package tv.accedo.elevate.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import profile.ProfileViewState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l.ProfileRepository
import app.flow.AppConfigFlowProvider

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileMenuViewModel(
    private val repository: ProfileRepository,
    private val navigation: AppConfigFlowProvider
) : ViewModel() {
    /**
     * The menu stays empty until the first profile and parent flag have both arrived.
     */
    private val menuState = MutableStateFlow(ProfileViewState("", emptyList(), false))
    val menuUiState: StateFlow<ProfileViewState> = menuState.asStateFlow()

    init {
        viewModelScope.launch {
            // flatMapMerge keeps the flows started for earlier configs running, so an older config
            // can still emit after a newer one. Profile results whose getOrNull() is null are
            // skipped.
            navigation.appConfigFlow.flatMapMerge { config ->
                repository.getProfile().mapNotNull { it.getOrNull() }
                    .combine(repository.isParentProfile(config.getProfileViewFeatures().showTag))
                    { profile, parent -> profile to parent }
            }.collect { (profile, parent) ->
                val items = parent.createMenuItem(profile)
                // Only menuItems changes; the other fields keep their values.
                menuState.update {
                    it.copy(
                        menuItems = items
                    )
                }
            }
        }
    }
}
