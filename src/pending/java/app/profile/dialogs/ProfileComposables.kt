/*
 * Holds fixed, parameterless composable lambdas for dialogs and screens to pass as slot content:
 * dialog texts, icons, small colored boxes and wrappers around shared components. Each value is
 * built once, when the object is first accessed, so every caller shares the same lambda instance.
 * Several lambdas draw nothing. Others read string and drawable resources or LocalColorPalette,
 * which only works while they are called during composition.
 */
package app.profile.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.CommonComposables
import app.liveplayer.IndexedAction
import app.navigation2.ContainerItemTypeSupplier
import app.state.ComposeState
import app.theme.LocalColorPalette
import app.theme.TextStyles
import br.com.sbt.mais.R
import e1.r_2
import qc.c_2
import scroll.HeaderAlignment
import scroll.ScrollHeader
import z.q_2

@Suppress("unused", "FunctionName", "UNUSED_PARAMETER")
object ProfileComposables {
    /**
     * Emits two centered texts with a 4 dp tall spacer between them and adds no container of its
     * own, so the enclosing slot's layout decides how they are arranged.
     */
    val deleteDialogTitleBar: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.profileDeleteDialogTitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.profileDeleteDialogMessage),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
    val deleteDialogDismissButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.profileDeleteDialogDismissButton))
    }
    /**
     * The supplier arguments are built inside the lambda, so new instances are created each time
     * it composes.
     */
    val menuScaffoldPlaceholder: @Composable () -> Unit = {
        c_2.S(
            null,
            ContainerItemTypeSupplier(21),
            ContainerItemTypeSupplier(22),
        )
    }
    /**
     * Draws nothing, for slots that must receive a lambda but should stay blank.
     */
    val emptyPlaceholder: @Composable () -> Unit = {}

    /**
     * The typography check runs each time this lambda composes: titleLarge when
     * useLargeTypography() is true, titleMedium otherwise.
     */
    val signOutDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.profile_sign_out_title),
            textAlign = TextAlign.Center,
            style = if (ComposeState.useLargeTypography()) {
                MaterialTheme.typography.titleLarge
            } else {
                MaterialTheme.typography.titleMedium
            },
        )
    }
    val signOutDialogDismissButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.profile_sign_out_dismiss))
    }
    /**
     * Despite its name this lambda renders content: a TwoActionDialog given null and suppliers
     * built from 23 and 24.
     */
    val emptyPlaceholderTwo: @Composable () -> Unit = {
        ComposeState.TwoActionDialog(
            null,
            ContainerItemTypeSupplier(23),
            ContainerItemTypeSupplier(24),
        )
    }
    /**
     * Both actions are suppliers created fresh on each composition, with the same pattern as the
     * lambdas above.
     */
    val actionPairContent: @Composable () -> Unit = {
        CommonComposables.ActionPair(
            ContainerItemTypeSupplier(25),
            ContainerItemTypeSupplier(26),
        )
    }
    val placeholderContent: @Composable () -> Unit = {
        CommonComposables.Placeholder()
    }
    /**
     * A null content description makes the icon decorative, so accessibility services skip it.
     */
    val appsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.apps),
            contentDescription = null,
        )
    }
    val emptyPlaceholderTen: @Composable () -> Unit = {}
    /**
     * A 40 by 16 dp box. RoundedCornerShape(0) means a zero percent radius, so the corners stay
     * square.
     */
    val avatarPaddedBox: @Composable () -> Unit = {
        q_2.a(
            Modifier
                .size(40.dp, 16.dp)
                .background(
                    LocalColorPalette.current.alternativeBackground,
                    RoundedCornerShape(0),
                ),
        )
    }
    /**
     * Matches the previous box except for the 65 dp width.
     */
    val avatarPaddedBoxLarge: @Composable () -> Unit = {
        q_2.a(
            Modifier
                .size(65.dp, 16.dp)
                .background(
                    LocalColorPalette.current.alternativeBackground,
                    RoundedCornerShape(0),
                ),
        )
    }
    /**
     * Four blank slots that draw nothing.
     */
    val emptyPlaceholderThree: @Composable () -> Unit = {}
    val emptyPlaceholderFour: @Composable () -> Unit = {}
    val emptyPlaceholderFive: @Composable () -> Unit = {}
    val emptyPlaceholderSix: @Composable () -> Unit = {}
    /**
     * A fixed 24 dp size instead of taking its size from the slot.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.search),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
    /**
     * Uses the same close drawable as the next two lambdas, but with a literal description instead
     * of a string resource.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Clear",
        )
    }
    /**
     * Modifier order matters: size sets 48 dp, background then fills that full square with a 100
     * percent radius (a circle), and padding last leaves 48 − 2×12 = 24 dp for the glyph. Tinting
     * with colorOnAccent keeps it visible on the accent fill.
     */
    val closeButtonWithBox: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier
                .size(48.dp)
                .background(
                    LocalColorPalette.current.accent,
                    RoundedCornerShape(100),
                )
                .padding(12.dp),
            tint = LocalColorPalette.current.colorOnAccent,
        )
    }
    val closeIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = stringResource(R.string.close),
            tint = LocalColorPalette.current.colorOnBackground,
        )
    }
    /**
     * fillMaxSize makes the icon take whatever bounds its parent gives it.
     */
    val closeDialogIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_dialog),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.fillMaxSize(),
            tint = r_2.g,
        )
    }
    /**
     * A color literal and TextStyles instead of the palette and MaterialTheme, so this label does
     * not follow LocalColorPalette.
     */
    val betaLabel: @Composable () -> Unit = {
        Text(
            text = "Beta",
            color = Color(0xFF282828),
            style = TextStyles.titleMedium,
        )
    }
    /**
     * Three more blank slots.
     */
    val emptyPlaceholderSeven: @Composable () -> Unit = {}
    val emptyPlaceholderEight: @Composable () -> Unit = {}
    val emptyPlaceholderNine: @Composable () -> Unit = {}

    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = stringResource(R.string.back),
        )
    }
    /**
     * Passes null and an IndexedAction built from 5, with the same wrapper pattern as the
     * supplier-based lambdas.
     */
    val menuScaffold: @Composable () -> Unit = {
        CommonComposables.ActionContent(
            null,
            IndexedAction(5),
        )
    }
    /**
     * The title is a fixed literal, not a string resource.
     */
    val centeredScrollHeader: @Composable () -> Unit = {
        ScrollHeader(
            textAlign = HeaderAlignment.Center,
            title = "Centered",
        )
    }
    /**
     * Limits the shared content to a 36 dp square and passes an IndexedAction built from 6.
     */
    val centeredTextLabel: @Composable () -> Unit = {
        CommonComposables.SizedContent(
            modifier = Modifier.size(36.dp),
            seeAllLabel = IndexedAction(6),
        )
    }
}
