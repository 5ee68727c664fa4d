/*
 * Builds the app's top bars and their small buttons in Compose. ElevateTopAppBar and
 * ScrollContainer both pass their three optional slot lambdas to SlotLayoutContent.
 * ElevateTopAppBar wraps them in a fixed-height Surface whose text style it sets, while
 * ScrollContainer places them in ScrollTrack's leading slot. The buttons colour their icons in
 * different ways: NavigationButton tints with the palette's on-background colour and disables
 * itself without a handler, IconAction keeps the drawable's own colours, and RoundAccentIconButton
 * draws a round accent background and provides the on-accent colour to its content.
 */
package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.typography.barTextStyle
import br.com.sbt.mais.R

/**
 * The app's top bar: [navigationIcon] at the start, [title] in the middle, [actions] at the end
 * (laid out by [SlotLayoutContent]), [SpacerSize] high, on [backgroundColor].
 */
@Composable
fun ElevateTopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalColorPalette.current.background,
    contentColor: Color = LocalColorPalette.current.colorOnBackground,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    title: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    elevation: Dp = 0.dp,
) {
    // The caller's modifier comes first in the chain, then full width and the SpacerSize height;
    // with the default elevation of 0 the bar casts no shadow.
    Surface(
        modifier = modifier.fillMaxWidth().height(SpacerSize),
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        // A Text in a slot with no style of its own takes LocalTextStyle, so copying the bar style
        // with contentColor keeps slot titles in the surface's content colour.
        CompositionLocalProvider(LocalTextStyle provides barTextStyle().copy(color = contentColor)) {
            SlotLayoutContent(navigationIcon, title, actions)
        }
    }
}

/** The three bar slots inside the scroll bar's surface (see [AnimatedSlotContent]). */
@Composable
fun ScrollContainer(
    modifier: Modifier,
    color: Color,
    topSlot: (@Composable RowScope.() -> Unit)?,
    centerSlot: (@Composable RowScope.() -> Unit)?,
    bottomSlot: (@Composable RowScope.() -> Unit)?,
) {
    // The slots are passed in the same order as ElevateTopAppBar's navigation, title and actions.
    ScrollTrack(modifier = modifier, color = color, leading = { SlotLayoutContent(topSlot, centerSlot, bottomSlot) })
}

/** The bar's navigation (back) button. */
@Composable
fun NavigationButton(onClick: (() -> Unit)?) {
    // A null onClick disables the button, so Compose never calls the lambda and the safe call only
    // satisfies the type.
    IconButton(onClick = { onClick?.invoke() }, enabled = onClick != null) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            tint = LocalColorPalette.current.colorOnBackground,
        )
    }
}

/** An icon button showing the drawable [icon] as it is (its own colours). */
@Composable
fun IconAction(@DrawableRes icon: Int, onClick: () -> Unit, contentDescription: String? = null) {
    IconButton(onClick = onClick) {
        // Color.Unspecified leaves the painter untinted, so multicolour drawables are not
        // recoloured with LocalContentColor.
        Icon(painterResource(icon), contentDescription = contentDescription, tint = Color.Unspecified)
    }
}

/** The round icon button on the accent colour (the centre-title bars' action). */
@Composable
fun RoundAccentIconButton(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    val palette = LocalColorPalette.current
    // RoundedCornerShape(100) rounds each corner by 100 percent, which makes a circle on a square
    // iconButtonSize. Unlike NavigationButton, this button stays enabled with a null onClick, and
    // a tap then does nothing.
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = Modifier.size(AppDimens.iconButtonSize).background(palette.accent, RoundedCornerShape(100)),
    ) {
        // Icons tint with LocalContentColor by default, so an Icon in content is drawn in
        // colorOnAccent over the accent circle.
        CompositionLocalProvider(LocalContentColor provides palette.colorOnAccent, content = content)
    }
}
