/*
 * The profile picker. It collects the user's profiles and the CMS avatars from the view model and
 * lays them out two per row, with a create tile at the end. isEditMode is local state, flipped by
 * the top bar button. In edit mode a tap goes through editProfile; otherwise it goes through
 * selectProfile. Both helpers write into a view-model state flow before they call the navigation
 * callback, so the state is already set when the next screen is requested.
 */
package profilenav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import app.ui3.AppTextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
import kotlinx.coroutines.flow.update
import profile.avatarImages
import profile.copy
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.getForId
import tv.accedo.elevate.feature.profile.ProfileViewModel

/**
 * Profile selection (route `profile/profileSelection`, through `app.ui.ProfileScreen`): the title with the edit toggle, the avatar grid with names (PIN profiles
 * marked, edit marks in edit mode) and the create tile.
 */
@Composable
fun ProfileSelectionScreen(
    viewModel: ProfileViewModel,
    onProfileSelected: (Profile) -> Unit,
    onValidatePin: (Profile) -> Unit,
    onEditProfile: (Profile) -> Unit,
    onCreateProfile: () -> Unit,
) {
    // Both flows are needed together: user supplies the profile list, and avatars maps each
    // profile's imageId to the image URL the tile loads.
    val user by viewModel.userStateFlow.collectAsState()
    val avatars by viewModel.avatarStateFlow.collectAsState()
    // remember keeps the mode across recompositions but not once the screen leaves composition, so
    // the picker opens out of edit mode each time.
    var isEditMode by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        ProfileScreenTopBar(
            title = ResourceStrings.getResourceString(R.string.profileSelectionToolbarTitle),
            onNavUp = null,
        ) {
            // The label follows the mode: the edit text while off, the done text while on.
            AppTextButton(onClick = { isEditMode = !isEditMode }) {
                Text(
                    ResourceStrings.getResourceString(
                        if (isEditMode) R.string.profileSelectionDoneEditing else R.string.profileSelectionEditProfile
                    )
                )
            }
        }
        // Two fixed columns, with 16dp between columns, 24dp between rows and 24dp around the
        // whole grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(24.dp),
        ) {
            // Tiles are keyed by profile id, so each tile keeps its identity when the list
            // changes; duplicate ids make a lazy grid throw. getForId picks the avatar entry by
            // the profile's imageId, and its fileUrl is what the tile shows.
            items(user.profiles, key = { it.id }) { profile ->
                ProfileTile(
                    profile = profile,
                    avatarUrl = avatars.avatarImages.getForId(profile.imageId).fileUrl,
                    isEditMode = isEditMode,
                    onClick = {
                        if (isEditMode) {
                            // In edit mode a tap opens the editor even for a profile with a PIN;
                            // no PIN is asked first.
                            editProfile(viewModel, onEditProfile, profile)
                        } else {
                            selectProfile(viewModel, onValidatePin, onProfileSelected, profile)
                        }
                    },
                )
            }
            // The create tile is always the last cell, after every profile.
            item(key = "create") {
                CreateProfileTile(onCreateProfile)
            }
        }
    }
}

/**
 * A tap on a profile (case 4 of app.di.ScreenActionLambda, which waits in pending): a profile with
 * a PIN is kept in the PIN state and has to be validated; without one it is saved as the active
 * profile before the selection callback runs.
 */
fun selectProfile(
    viewModel: ProfileViewModel,
    validateProfilePin: (Profile) -> Unit,
    onProfileSelected: (Profile) -> Unit,
    profile: Profile,
) {
    // A non-empty pin marks a protected profile. With an empty pin the profile is saved straight
    // away, with no check.
    if (profile.pin.isNotEmpty()) {
        // The profile goes into errorState before validateProfilePin runs, so that state already
        // holds it when the callback moves on.
        viewModel.errorState.update { it.copy(profile = profile) }
        validateProfilePin(profile)
    } else {
        // Saving comes first and the callback second, so the choice is handed to the view model
        // before navigation.
        viewModel.savePreferences(profile)
        onProfileSelected(profile)
    }
}

/**
 * A tap on a profile in edit mode (case 15 of app.di.SwitchLambda, which waits in pending): the
 * edit state is filled first, so the edit screen opens with this profile's name and avatar.
 */
fun editProfile(viewModel: ProfileViewModel, onEditProfileClicked: (Profile) -> Unit, profile: Profile) {
    // update applies the copy to the flow's current value. name, selectedAvatar and activeProfile
    // are replaced, while isError, isEnabled and profileType keep whatever they held before.
    viewModel.uiState.update { state ->
        state.copy(
            name = TextFieldValue(profile.name),
            selectedAvatar = viewModel.state.value.avatarImages.getForId(profile.imageId),
            activeProfile = profile,
        )
    }
    // This runs only after the state update, so the editor is opened with this profile's name and
    // avatar already set.
    onEditProfileClicked(profile)
}

@Composable
private fun ProfileTile(profile: Profile, avatarUrl: String, isEditMode: Boolean, onClick: () -> Unit) {
    // The whole column, avatar and name together, is the tap target.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            ProfileAvatarImage(avatarUrl, 120.dp)
            // Edit mode takes priority over the lock: a PIN profile in edit mode shows the edit
            // overlay instead of the lock badge.
            if (isEditMode) {
                // A 120dp circle of half-transparent background, laid over the avatar of the same
                // size, dims it under the edit icon.
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .background(LocalColorPalette.current.background.copy(alpha = 0.5f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.edit_profile),
                        contentDescription = ResourceStrings.getResourceString(R.string.profileSelectionEditProfile),
                        tint = LocalColorPalette.current.colorOnAccent,
                    )
                }
            } else if (profile.pin.isNotEmpty()) {
                // The badge sits at the avatar's bottom-right. background is applied before the
                // 6dp padding, so the whole 32dp circle is filled and the icon is inset within it.
                Icon(
                    painter = painterResource(R.drawable.lock_profile),
                    contentDescription = null,
                    tint = LocalColorPalette.current.colorOnAccent,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(32.dp)
                        .background(LocalColorPalette.current.accent, CircleShape)
                        .padding(6.dp),
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // Long names are cut to one line with an ellipsis, so a tile's text never wraps below its
        // neighbour's.
        Text(
            text = profile.name,
            style = TextStyles.titleLarge,
            color = LocalColorPalette.current.colorOnBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun CreateProfileTile(onCreateProfile: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onCreateProfile),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is the same 120dp circle as the avatars, so the create tile lines up with the
        // profile tiles in its row.
        Box(
            modifier = Modifier
                .size(120.dp)
                .background(LocalColorPalette.current.backgroundTertiary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.add),
                contentDescription = null,
                tint = LocalColorPalette.current.accent,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Unlike the profile names, this label has no line limit.
        Text(
            text = ResourceStrings.getResourceString(R.string.profileSelectionCreateProfile),
            style = TextStyles.titleLarge,
            color = LocalColorPalette.current.colorOnBackground,
            textAlign = TextAlign.Center,
        )
    }
}
