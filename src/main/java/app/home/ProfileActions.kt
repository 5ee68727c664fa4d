/*
 * Turns one integer discriminator into a no-argument action for the profile edit screen: 0 creates
 * a profile, 1 saves edits, 2 deletes the profile, and any other value resets the editable state.
 * Each branch reads a snapshot of viewModel.uiState, starts any repository work in viewModelScope,
 * and then calls onNavUp at once, so navigation never waits for the save or delete to finish.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.getForId
import tv.accedo.elevate.feature.profile.ProfileViewModel
import profile.EditableProfileState
import profile.avatarImages
import profile.copy
import profile.profile

internal class ProfileActions(private val viewModel: ProfileViewModel,
                      private val onNavUp: () -> Unit,
                      private val _disc: Int
                        ) : () -> Unit {

    override fun invoke() {
        when (_disc) {
            0 -> {
                val state = viewModel.uiState.value
                val newProfile = Profile(
                    name = state.name.text.trim(),
                    imageId = state.selectedAvatar.fileId,
                    profileType = state.profileType
                )
                viewModel.viewModelScope.launch {
                    viewModel.createProfile(newProfile)
                }
                onNavUp.invoke()
            }
            1 -> {
                val state = viewModel.uiState.value
                // Only the trimmed name and the avatar file id are compared, so a stored name of
                // "Ann" and a typed "Ann " count as unchanged, and a changed profileType alone
                // does not trigger an update.
                val hasChanged = state.name.text.trim() != state.profile.name
                        || state.selectedAvatar.fileId != state.profile.imageId

                if (hasChanged) {
                    val updatedProfile = state.profile
                        .copy(
                            name = state.name.text.trim(),
                            imageId = state.selectedAvatar.fileId
                        )
                    viewModel.viewModelScope.launch {
                        viewModel.updateProfile(updatedProfile)
                    }
                }
                onNavUp.invoke()
            }
            2 -> {
                viewModel.viewModelScope.launch {
                    viewModel.deleteProfile()
                }
                onNavUp.invoke()
            }
            else -> {
                // Replaces the whole state with DEFAULT rather than copying the current one, so
                // any typed name is discarded.
                viewModel.uiState.update {
                    EditableProfileState.DEFAULT.copy(
                        selectedAvatar = viewModel.state.value.avatarImages.getForId("DEFAULT_IMAGE_ID")
                    )
                }
                onNavUp.invoke()
            }
        }
    }
}
