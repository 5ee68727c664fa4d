package tv.accedo.elevate.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import profile.ProfileViewState
import androidx.navigation.NavController
import profile.ProfileMenuCollector
import profile.ProfileMenuLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import l.ProfileRepository
import app.flow.AppConfigFlowProvider

class ProfileMenuViewModel(
    val repository: ProfileRepository,
    val navigation: AppConfigFlowProvider
) : ViewModel() {
    /**
     * The menu stays empty until the first configuration arrives; ProfileMenuStateUpdater fills
     * the avatar list and the version.
     */
    @JvmField
    val _menuState = MutableStateFlow(ProfileViewState("", emptyList(), false))
    val menuUiState: StateFlow<ProfileViewState> = _menuState.asStateFlow()
    val uiState get() = _menuState

    init {
        viewModelScope.launch { ProfileMenuCollector(this@ProfileMenuViewModel)() }
    }

    /** Signs out: local data, recent searches and the stored profile choice go, then the session. */
    suspend fun logout() = ProfileMenuLoader(this)()

    fun signOut(navController: NavController) {
        viewModelScope.launch { logout() }
        navController.popBackStack()
    }
}
