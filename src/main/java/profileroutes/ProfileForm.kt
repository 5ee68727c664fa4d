/*
 * Draws the profile create, edit and avatar-picker screens and binds each route to them. Each
 * destination gets its view model from sharedProfileViewModel with the same NavController. Both
 * forms read uiState. The name field and kids switch send edits through ProfileViewModelRef, and
 * the buttons hand their taps to ProfileActions or ProfileDialogRef. The avatar picker writes
 * selectedAvatar straight into uiState before going back. The create and edit screens share
 * ProfileForm for the bar, the avatar and the name field, and each adds its own rows beneath.
 * openAdvancedConfig builds the advanced settings address from the configuration and the stored
 * session tokens, then hands it to a browser.
 */
package profileroutes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import app.ui3.PrimaryButton
import androidx.compose.material3.Icon
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui3.AppOutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import app.ui3.AppTextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.flow.RouteFactory
import app.home.ProfileActions
import app.home.ProfileDialogRef
import app.home.ProfileViewModelRef
import app.i18n.ResourceStrings
import app.navigation.profile.ProfileRoutes
import app.navigation.profile.sharedProfileViewModel
import app.settings2.AppPreferences
import br.com.sbt.mais.R
import kotlinx.coroutines.flow.update
import profile.avatarImages
import profile.copy
import profilenav.ProfileAvatarImage
import profilenav.ProfileScreenTopBar
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.feature.profile.ProfileViewModel

/** Route `profile/create`. */
@Composable
fun CreateProfileDestination(navController: NavController) {
    // All three destinations call sharedProfileViewModel with the same NavController. The picker's
    // write to selectedAvatar reaches this form only through the view model that call returns.
    val viewModel = sharedProfileViewModel(navController)
    // Back goes up the stack. Change-avatar pushes the chooseAvatar route on top, so this screen
    // stays in the back stack beneath the picker.
    CreateProfileScreen(viewModel, { navController.navigateUp() }) { navController.navigate(ProfileRoutes.chooseAvatar) }
}

/** Route `profile/edit`. */
@Composable
fun EditProfileDestination(navController: NavController) {
    val viewModel = sharedProfileViewModel(navController)
    EditProfileScreen(viewModel, { navController.navigateUp() }) { navController.navigate(ProfileRoutes.chooseAvatar) }
}

/** Route `profile/chooseAvatar`. */
@Composable
fun ChooseAvatarDestination(navController: NavController) {
    val viewModel = sharedProfileViewModel(navController)
    // A picked avatar also pops the picker, which returns to whichever form opened it.
    ChooseAvatarScreen(viewModel) { navController.navigateUp() }
}

/**
 * Create a profile: avatar and change-avatar, the name field with its error, the kids switch, the
 * advanced settings row (disabled here) and create, enabled as the edit state allows.
 */
@Composable
fun CreateProfileScreen(viewModel: ProfileViewModel, onNavUp: () -> Unit, onChooseAvatar: () -> Unit) {
    // Read again on each uiState emission, so the switch's checked state and the create button's
    // enabled flag follow the view model.
    val state by viewModel.uiState.collectAsState()
    // The bar's back arrow goes to ProfileActions with kind 3, the same kind the edit screen
    // passes. The create button below uses kind 0 with the same onNavUp.
    ProfileForm(
        title = ResourceStrings.getResourceString(R.string.profileSelectionCreateProfile),
        viewModel = viewModel,
        onBack = ProfileActions(viewModel, onNavUp, 3),
        onChooseAvatar = onChooseAvatar,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = ResourceStrings.getResourceString(R.string.profileKidsSwitchLabel),
                style = TextStyles.titleLarge,
                color = LocalColorPalette.current.colorOnBackground,
                modifier = Modifier.weight(1f),
            )
            // Called with the ProfileType the user picks. The switch then shows only what uiState
            // reports back, not its own toggled state.
            val onType = ProfileViewModelRef(viewModel, 1)
            Switch(
                checked = state.profileType == ProfileType.Kid,
                onCheckedChange = { checked -> onType(if (checked) ProfileType.Kid else ProfileType.Adult) },
            )
        }
        // On create the row takes no taps and is drawn in the dimmed colour. Its click handler
        // does nothing.
        AdvancedSettingsRow(enabled = false, onClick = {})
        Spacer(Modifier.height(24.dp))
        // Enabled only while state.isEnabled is true.
        PrimaryButton(ResourceStrings.getResourceString(R.string.profileCreateButton), ProfileActions(viewModel, onNavUp, 0), Modifier.fillMaxWidth(), enabled = state.isEnabled)
    }
}

/**
 * Edit a profile: avatar and change-avatar, the name field, the advanced account settings row (the
 * browser with the session tokens), save, and for a profile other than the main one delete with its
 * confirm dialog.
 */
@Composable
fun EditProfileScreen(viewModel: ProfileViewModel, onNavUp: () -> Unit, onChooseAvatar: () -> Unit) {
    // Three flows are read: the form state, the signed-in user (needed for the main-profile check
    // below) and the delete-dialog flag.
    val state by viewModel.uiState.collectAsState()
    val user by viewModel.userStateFlow.collectAsState()
    val showDeleteDialog by viewModel.showDeleteProfileDialog.collectAsState()
    // Captured during composition because openAdvancedConfig runs later in a click handler and
    // needs a Context for the intent and the toasts.
    val context = LocalContext.current
    ProfileForm(
        title = ResourceStrings.getResourceString(R.string.profile_edit_screen_title),
        viewModel = viewModel,
        onBack = ProfileActions(viewModel, onNavUp, 3),
        onChooseAvatar = onChooseAvatar,
    ) {
        AdvancedSettingsRow(enabled = true) { openAdvancedConfig(context, viewModel) }
        Spacer(Modifier.height(24.dp))
        // Save uses ProfileActions kind 1 and is enabled by the same isEnabled flag as create.
        PrimaryButton(ResourceStrings.getResourceString(R.string.profileSaveButton), ProfileActions(viewModel, onNavUp, 1), Modifier.fillMaxWidth(), enabled = state.isEnabled)
        // Delete shows only for a profile that has an id and is not the parent profile. Active
        // "p2" with parent "p1" shows it. Active "p1" hides it, and so does an empty id. With no
        // parentProfile the id is compared against null, so any non-empty id shows it.
        if (state.activeProfile.id.isNotEmpty() && state.activeProfile.id != user.parentProfile?.id) {
            Spacer(Modifier.height(16.dp))
            // The tap goes to ProfileDialogRef kind 0. The dialog below appears only once
            // showDeleteProfileDialog emits true.
            AppTextButton(onClick = ProfileDialogRef(viewModel, 0), modifier = Modifier.fillMaxWidth()) {
                Icon(painter = painterResource(R.drawable.delete_profile), contentDescription = null)
                Spacer(Modifier.size(8.dp))
                Text(ResourceStrings.getResourceString(R.string.profileDeleteButton))
            }
        }
    }
    // The dialog lives outside the form's content and depends only on the view model's flag.
    // Closing it is left to ProfileDialogRef kind 1.
    if (showDeleteDialog) {
        val onDismiss = ProfileDialogRef(viewModel, 1)
        val onDelete = ProfileActions(viewModel, onNavUp, 2)
        // Confirm calls the same dismiss handler as cancel, then the delete action (ProfileActions
        // kind 2). Tapping outside or the dismiss button calls only the dismiss handler.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(ResourceStrings.getResourceString(R.string.profileDeleteDialogTitle), textAlign = TextAlign.Center)
            },
            text = {
                Text(ResourceStrings.getResourceString(R.string.profileDeleteDialogMessage), textAlign = TextAlign.Center)
            },
            confirmButton = {
                AppTextButton(onClick = { onDismiss(); onDelete() }) {
                    Text(ResourceStrings.getResourceString(R.string.profileDeleteDialogDeleteButton))
                }
            },
            dismissButton = {
                AppTextButton(onClick = onDismiss) {
                    Text(ResourceStrings.getResourceString(R.string.profileDeleteDialogDismissButton))
                }
            },
        )
    }
}

/** The avatars of the configuration in a grid of five; a tap picks the avatar and goes back. */
@Composable
fun ChooseAvatarScreen(viewModel: ProfileViewModel, onNavUp: () -> Unit) {
    // Re-read on each emission. The grid's entries come from avatars.avatarImages.
    val avatars by viewModel.avatarStateFlow.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        ProfileScreenTopBar(ResourceStrings.getResourceString(R.string.profileSelectAvatarScreenTitle), onNavUp)
        // Five fixed columns with 7 dp gaps, inside 16 dp of padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
        ) {
            // Each item is keyed by fileId. Compose needs these keys to be unique within the grid,
            // and two avatars with the same fileId make it throw.
            items(avatars.avatarImages, key = { it.fileId }) { avatar ->
                ProfileAvatarImage(
                    url = avatar.fileUrl,
                    size = 56.dp,
                    modifier = Modifier.clickable {
                        // The pick is written straight into uiState with update, which swaps the
                        // state atomically. The form's large avatar is drawn from
                        // state.selectedAvatar.fileUrl.
                        viewModel.uiState.update { it.copy(selectedAvatar = avatar) }
                        onNavUp()
                    },
                )
            }
        }
    }
}

/** The shared part of create and edit: bar, avatar and change-avatar, the name field, then [content]. */
@Composable
private fun ProfileForm(
    title: String,
    viewModel: ProfileViewModel,
    onBack: () -> Unit,
    onChooseAvatar: () -> Unit,
    content: @Composable () -> Unit,
) {
    // ProfileForm collects uiState itself, because callers pass only the view model. The avatar,
    // name and error shown here update from this collection.
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        ProfileScreenTopBar(title, onBack)
        // Only this inner column scrolls. The top bar stays fixed above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))
            // Shows whatever avatar uiState holds, including one just picked on chooseAvatar.
            ProfileAvatarImage(state.selectedAvatar.fileUrl, 120.dp)
            AppTextButton(onClick = onChooseAvatar) {
                Text(ResourceStrings.getResourceString(R.string.profileChangeAvatarButton))
            }
            Spacer(Modifier.height(8.dp))
            // Called with every edit of the name field.
            val onNameChanged = ProfileViewModelRef(viewModel, 0)
            // The field reports plain text, so each edit is rewrapped with the cursor at its end:
            // typing "Ana" sends TextFieldValue("Ana", TextRange(3)). The shown text is
            // state.name.text, so what appears is whatever the view model stored after the edit.
            // errorText is null unless isError holds.
            AppOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.name.text,
                onValueChange = { text -> onNameChanged(TextFieldValue(text, TextRange(text.length))) },
                isError = state.isError,
                errorText = if (state.isError) ResourceStrings.getResourceString(R.string.profileNameError) else null,
                hint = ResourceStrings.getResourceString(R.string.profileNameHint),
            )
            Spacer(Modifier.height(16.dp))
            // The caller's rows go between the name field and the closing 24 dp spacer.
            content()
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** The advanced account settings row; disabled on create. */
@Composable
private fun AdvancedSettingsRow(enabled: Boolean, onClick: () -> Unit) {
    // With clickable(enabled = false) the row ignores taps, so the create screen's empty handler
    // never runs. The padding comes after clickable, so the whole 12 dp band around the text is
    // tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Colour is the only visible sign of the state: accentTertiary when disabled,
        // colorOnBackground when enabled.
        Text(
            text = ResourceStrings.getResourceString(R.string.profileAdvancedSettings),
            style = TextStyles.titleLarge,
            color = if (enabled) LocalColorPalette.current.colorOnBackground else LocalColorPalette.current.accentTertiary,
        )
    }
}

/**
 * Opens the advanced account settings (KIND_OPEN_ADVANCED_CONFIG of app.connectivity.ActionInvoker,
 * which waits in pending): the configured advancedConfigUrl with {{JWT}} and {{REFRESH_TOKEN}}
 * replaced by the stored session tokens, in the browser; a toast when no browser can open it or the
 * address is not valid.
 */
fun openAdvancedConfig(context: Context, viewModel: ProfileViewModel) {
    val tracker = viewModel.tracker
    // Reads the configuration's current value once rather than subscribing to it, and takes
    // advancedConfigUrl from its second component.
    val baseUrl = RouteFactory(tracker.controlRepository, 0).observeConfiguration().value.second.advancedConfigUrl
    // The cast needs secondRepository to be an AppPreferences. Any other type throws
    // ClassCastException here.
    val preferences = (tracker.userProfileRepository.secondRepository as AppPreferences).preferences
    // A token that is not stored becomes an empty string, so its placeholder is removed rather
    // than left in the address.
    val accessToken = preferences.getString("pref_access_token", null) ?: ""
    val refreshToken = preferences.getString("pref_refresh_token", null) ?: ""
    // Each placeholder is replaced wherever it occurs, JWT first. For example,
    // "…t={{JWT}}&r={{REFRESH_TOKEN}}" with tokens "x" and "y" becomes "…t=x&r=y".
    val configUrl = baseUrl.replace("{{JWT}}", accessToken).replace("{{REFRESH_TOKEN}}", refreshToken)
    // isValidUrl checks only the form of the address, such as a known scheme prefix. A base
    // without a scheme fails and shows the not-valid toast.
    if (URLUtil.isValidUrl(configUrl)) {
        // BROWSABLE limits the match to activities that accept links. NEW_TASK lets the start work
        // from a Context that is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(configUrl)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // resolveActivity returns null when no installed activity matches. Calling startActivity
        // in that case would throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, context.getString(R.string.cannotResolveWebBrowserActivity), Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, context.getString(R.string.advancedUserConfigUrlIsNotValid), Toast.LENGTH_SHORT).show()
    }
}
