/*
 * Building blocks of the profile menu: the signed-in header, groups of text rows, a divider, the
 * version line and a sign-out confirmation dialog. Every row goes through the private MenuItem, so
 * all rows share one text style, colour and full-width tap area. Each label is fetched by resource
 * id through ResourceStrings at composition. None of these composables holds state. Every action
 * is a callback the caller passes in, and the caller also decides when the dialog is shown.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import app.ui3.AppTextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
import profilenav.ProfileAvatarImage

/** The signed-in header: the active profile's avatar and name; a tap goes to the profiles. */
@Composable
fun ProfileHeader(avatarUrl: String, name: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp vertical margin is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an empty avatarUrl, ProfileAvatarImage draws only its round backdrop, so the header
        // still keeps its 56dp slot.
        ProfileAvatarImage(avatarUrl, 56.dp)
        Spacer(Modifier.width(16.dp))
        Text(
            text = name,
            style = TextStyles.headlineSmall,
            color = LocalColorPalette.current.colorOnBackground,
        )
    }
}

@Composable
fun MenuDivider() {
    // The padding sits outside the line, leaving 8dp of space above and below it.
    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = LocalColorPalette.current.backgroundTertiary)
}

/** Manage profiles and My Account (and My content when the CMS menu has one). */
@Composable
fun ProfileMenuItems(onManageProfilesClick: () -> Unit, onAccountClick: () -> Unit, onMySpaceClick: (() -> Unit)? = null) {
    Column {
        MenuItem(ResourceStrings.getResourceString(R.string.profileMenuManageProfiles), onManageProfilesClick)
        MenuItem(ResourceStrings.getResourceString(R.string.profileMenuMyAccount), onAccountClick)
        // A null onMySpaceClick leaves that row out, so this group has either two rows or three.
        if (onMySpaceClick != null) {
            MenuItem(ResourceStrings.getResourceString(R.string.mySpace), onMySpaceClick)
        }
    }
}

@Composable
fun SignInItem(onSignInClick: () -> Unit) {
    // Not wrapped in a Column, so the caller places this single row wherever the menu needs it.
    MenuItem(ResourceStrings.getResourceString(R.string.loginProfileMenuItem), onSignInClick)
}

/** Help and Terms & Conditions. */
@Composable
fun GeneralMenuItems(onHelpClick: () -> Unit, onTermsClick: () -> Unit) {
    Column {
        MenuItem(ResourceStrings.getResourceString(R.string.profileMenuHelp), onHelpClick)
        MenuItem(ResourceStrings.getResourceString(R.string.profileMenuTerms), onTermsClick)
    }
}

@Composable
fun SignOutItem(onSignOutClick: () -> Unit) {
    MenuItem(ResourceStrings.getResourceString(R.string.profile_sign_out), onSignOutClick)
}

@Composable
fun AppVersionText(appVersion: String) {
    // formatString puts appVersion into the localized template. The text spans the full width, so
    // TextAlign.Center centres it on the screen rather than within the text's own width.
    Text(
        text = ResourceStrings.formatString(R.string.profileMenuAppVersion, appVersion),
        style = TextStyles.caption,
        color = LocalColorPalette.current.accentTertiary,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    )
}

/** Asks before signing out: confirm signs out, dismiss closes the dialog. */
@Composable
fun SignOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A tap outside the dialog or the back key also runs onDismiss, which is the same path as the
    // dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(ResourceStrings.getResourceString(R.string.profile_sign_out_title), textAlign = TextAlign.Center)
        },
        confirmButton = {
            AppTextButton(onClick = onConfirm) {
                Text(ResourceStrings.getResourceString(R.string.profile_sign_out_confirm))
            }
        },
        dismissButton = {
            AppTextButton(onClick = onDismiss) {
                Text(ResourceStrings.getResourceString(R.string.profile_sign_out_dismiss))
            }
        },
    )
}

@Composable
private fun MenuItem(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded full-width row takes the tap, not just
    // the glyphs.
    Text(
        text = text,
        style = TextStyles.titleLarge,
        color = LocalColorPalette.current.colorOnBackground,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
    )
}
