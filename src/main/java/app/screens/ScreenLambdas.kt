/*
 * Holds ready-made composable lambdas and one plain function value in a singleton object, so every
 * screen that passes one of them gets the same instance each time. The snackbar values connect the
 * Material SnackbarHost and SnackbarData to the app's own AppSnackbar. Most of the others are
 * RowScope slots for top bars and button labels. Two are ColumnScope slots for the account area,
 * and one is a Modifier extension that adds an accent border.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.MyAccountSection
import app.theme.AppDimens
import app.theme.AppTextStyles
import app.theme.LocalColorPalette
import app.theme.isDarkTheme
import app.ui.AccountSectionMessage
import app.ui.AppSnackbar
import app.ui.BetaBadge
import app.ui.TopBarCircle
import app.ui.fillRemaining
import app.ui.snackbar.AppSnackbarHostDefaults
import br.com.sbt.mais.R

object ScreenLambdas {

    // Ignores the item and its position, keeps the given index.
    val itemIndex: (ScreenItem, Int, Int) -> Int = { _, _, index -> index }

    /**
     * Copies the message and optional action label out of SnackbarData. The action click calls
     * performAction and the dismiss calls dismiss, which resume the pending showSnackbar call on
     * the host state with ActionPerformed or Dismissed.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
        val message = snackbarData.message
        val actionLabel = snackbarData.actionLabel
        AppSnackbar(
            message = message,
            onActionClick = { snackbarData.performAction() },
            onDismiss = { snackbarData.dismiss() },
            actionLabel = actionLabel
        )
    }

    /**
     * Pads the host by 12dp on every side. Each message is drawn with
     * AppSnackbarHostDefaults.snackbar, not with the snackbar value above.
     */
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(hostState, Modifier.padding(12.dp), AppSnackbarHostDefaults.snackbar)
    }

    // The badge only shows in the beta flavor.
    val canaisPageActions: @Composable RowScope.() -> Unit = {
        if ("prod".equals("beta", ignoreCase = true)) {
            // The 4dp start padding separates the 43x22dp badge from whatever precedes it in the
            // row.
            BetaBadge(Modifier.padding(start = 4.dp).width(43.dp).height(22.dp))
        }
    }

    /**
     * Uses the same condition and badge sizing as canaisPageActions, but as its own value, so
     * editing one leaves the other unchanged.
     */
    val modularSubPageActions: @Composable RowScope.() -> Unit = {
        if ("prod".equals("beta", ignoreCase = true)) {
            BetaBadge(Modifier.padding(start = 4.dp).width(43.dp).height(22.dp))
        }
    }

    /**
     * Composes nothing. It stands in wherever a row slot must be filled but should stay blank.
     */
    val emptyRowContent: @Composable RowScope.() -> Unit = {
    }

    val emptyLeadingContent: @Composable RowScope.() -> Unit = {
    }

    /**
     * Sets no style, so the text takes whatever the enclosing button provides.
     */
    val showCompleteCatalogButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.show_complete_catalog))
    }

    /**
     * The icon's content description comes from the playTrailer string for accessibility. The 8dp
     * spacer separates the icon from the label, which uses button typography.
     */
    val playTrailerButtonContent: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_trailer), stringResource(R.string.playTrailer))
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.details_page_trailer_header_button_label),
            style = MaterialTheme.typography.button
        )
    }

    /**
     * Size is applied before background, so the fill covers the whole 45dp box. A 100 percent
     * corner shape on a square box draws a full circle.
     */
    val detailsTopBarBackground: @Composable RowScope.() -> Unit = {
        val colors = LocalColorPalette.current
        TopBarCircle(Modifier.size(45.dp).background(colors.foreground, RoundedCornerShape(100)))
    }

    /**
     * mediumIconSize is used both as the start inset and as the width and height, so the logo is
     * offset by its own size. The null description marks it as decorative.
     */
    val logoTopBarTitle: @Composable RowScope.() -> Unit = {
        val size = AppDimens.mediumIconSize
        Image(painterResource(R.drawable.logo_sbt), null, Modifier.padding(start = size).size(size))
    }

    val emptyTrailingContent: @Composable RowScope.() -> Unit = {
    }

    val emptyTitleContent: @Composable RowScope.() -> Unit = {
    }

    val emptyActionsContent: @Composable RowScope.() -> Unit = {
    }

    /**
     * Returns the receiver chain with a 2dp accent-colored border appended. Whether it is applied
     * is left to the caller.
     */
    val conditionalBorder: @Composable Modifier.() -> Modifier = {
        border(2.dp, LocalColorPalette.current.accent, RoundedCornerShape(70))
    }

    val settingsDialogPositiveButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.settings_dialog_control_button_positive))
    }

    val settingsDialogNegativeButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.settings_dialog_control_button_negative))
    }

    /**
     * Wraps MyAccountSection so it can be passed where a ColumnScope slot is expected.
     */
    val myAccountContent: @Composable ColumnScope.() -> Unit = {
        MyAccountSection()
    }

    /**
     * Stacks a 64dp gap, a horizontally centered decorative silhouette, a 40dp gap and the
     * title/message pair. It ends with a Spacer whose modifier comes from fillRemaining.
     */
    val myAccountPlaceholderContent: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
        Image(
            painterResource(R.drawable.account_silhouette),
            null,
            Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(40.dp))
        AccountSectionMessage(R.string.my_account_section_title, R.string.my_account_section_message)
        Spacer(fillRemaining(Modifier))
    }

    /**
     * Dark theme uses subtitle1 and light theme uses subtitle2. The color is always the palette
     * foreground. A Color.Unspecified tint leaves the filled logo in its own drawable colors.
     */
    val myAccountTopBarTitle: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.my_account_toolbar_title)
        val style = if (isDarkTheme()) {
            MaterialTheme.typography.subtitle1
        } else {
            MaterialTheme.typography.subtitle2
        }
        val colors = LocalColorPalette.current
        Text(title, color = colors.foreground, style = style)
        Spacer(Modifier.width(4.dp))
        Icon(painterResource(R.drawable.logo_sbt_filled), null, Modifier.size(28.dp), Color.Unspecified)
    }

    /**
     * This button label and the three after it share button typography. needHelp and terms switch
     * to AppTextStyles.bodyLBookFamily.
     */
    val deleteAccountButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.my_account_delete_action), style = MaterialTheme.typography.button)
    }

    val betaOnboardingButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.betaOnboardingCTAButton), style = MaterialTheme.typography.button)
    }

    val createAccountButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboardingCreateButton), style = MaterialTheme.typography.button)
    }

    val loginButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboardingLoginButton), style = MaterialTheme.typography.button)
    }

    val watchWithoutLoginButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboardingWatchWithoutLoginButton), style = MaterialTheme.typography.button)
    }

    /**
     * Uses the body text style instead of button typography, unlike the onboarding buttons above.
     */
    val needHelpButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboardingNeedHelpButton), style = AppTextStyles.bodyLBookFamily)
    }

    val termsButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboardingTCButton), style = AppTextStyles.bodyLBookFamily)
    }

    /**
     * Uses the h3 style, which is larger than the subtitle styles used in the account top bar.
     */
    val selectAvatarTopBarTitle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.profileSelectAvatarScreenTitle), style = MaterialTheme.typography.h3)
    }
}
