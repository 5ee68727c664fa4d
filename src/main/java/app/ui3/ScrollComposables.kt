/*
 * Builds a 64 dp bar with stacked leading, center and trailing slots, plus helpers that move or
 * swap the bar as a ScrollState changes. ScrollHeader and ScrollContainer both end in ScrollTrack.
 * ScrollableColumn keeps a saved ScrollStateHolder and slides the bar up as content scrolls down,
 * while ScrollSpacer reserves the bar's height. AnimatedScrollIndicators cross-fades between two
 * bars once the scroll passes a threshold.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import theme.LocalColorPalette
import androidx.compose.foundation.ScrollState

/**
 * Height of every bar and spacer here, and the farthest ScrollableColumn hides its bar.
 */
val SpacerSize = 64.dp

/**
 * The slots share one unaligned Box, so they stack at its top-start corner and trailing draws
 * last; width sets Surface elevation, and thumbColor becomes the content color.
 */
@Composable
fun ScrollTrack(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    thumbColor: Color = LocalColorPalette.current.onSurface,
    leading: @Composable () -> Unit = {},
    center: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    width: Dp = 0.dp
) {
    Surface(
        modifier = modifier.fillMaxWidth().height(SpacerSize),
        color = color,
        contentColor = thumbColor,
        elevation = width
    ) {
        Box {
            leading()
            center()
            trailing()
        }
    }
}

@Composable
fun ScrollToTopButton(onClick: () -> Unit) {
    // RoundedCornerShape(100) means 100 percent corners, so the square button gets a circular
    // background.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(AppDimens.buttonSize)
            .background(LocalColorPalette.current.buttonBackground, RoundedCornerShape(100)),
        content = { Icon(Icons.Default.KeyboardArrowUp, contentDescription = null) }
    )
}

@Composable
fun ScrollableColumn(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    actions: @Composable () -> Unit,
    content: @Composable () -> Unit = {}
) {
    val heightPx = with(LocalDensity.current) { SpacerSize.roundToPx() }
    // The saver keeps the hidden amount and the last offset across recreation; the initializer
    // runs only when nothing is saved, so height stays as first measured.
    val holder = rememberSaveable(saver = ScrollStateHolder.Saver) {
        ScrollStateHolder(heightPx, 0, 0f)
    }
    // Shift the hidden part of the bar by the scroll distance since the last composition
    val scrollValue = scrollState.value
    val delta = holder.offset.value - scrollValue
    // Scrolling down makes delta negative and hides more of the bar, while scrolling up reveals
    // it, within 0..height; e.g. with height 168, hidden 100, offset 300 and a new scroll of 350,
    // delta is -50 and hidden becomes 150.
    holder.value.value = (holder.value.value - delta).coerceIn(0f, holder.height.toFloat())
    // Storing the offset makes the next delta count only new scrolling.
    holder.offset.value = if (scrollValue < 0) 0 else scrollValue
    // graphicsLayer moves the bar up by the hidden amount without changing its layout size.
    ScrollContainer(
        modifier = modifier.graphicsLayer { translationY = -holder.value.value },
        color = LocalColorPalette.current.surface,
        leading = { content() },
        center = {},
        trailing = { actions() }
    )
}

@Composable
fun ScrollSpacer() {
    // Only the top padding is read, so the spacer matches the bar height.
    Spacer(modifier = Modifier.fillMaxWidth().height(PaddingValues(top = SpacerSize).calculateTopPadding()))
}

@Composable
fun AnimatedScrollIndicators(
    modifier: Modifier = Modifier,
    width: Dp = SpacerSize,
    scrollState: ScrollState,
    leading: @Composable () -> Unit = {},
    center: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {}
) {
    val thresholdPx = with(LocalDensity.current) { width.roundToPx() }
    // True only strictly past the threshold: 64 dp at density 2 is 128 px, so offset 128 shows the
    // plain bar and 129 shows the centered one.
    val showTopIndicator = scrollState.value > thresholdPx

    // The conditions are opposite, so one bar shows outside a fade; only this one has the center
    // slot.
    AnimatedVisibility(visible = showTopIndicator, enter = fadeIn(), exit = fadeOut()) {
        ScrollTrack(modifier = modifier, leading = leading, center = center, trailing = trailing)
    }

    AnimatedVisibility(visible = !showTopIndicator, enter = fadeIn(), exit = fadeOut()) {
        ScrollTrack(modifier = modifier, leading = leading, trailing = trailing)
    }
}

@Composable
fun ScrollContainer(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    trackColor: Color = LocalColorPalette.current.onSurface,
    leading: @Composable () -> Unit = {},
    center: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    width: Dp = 0.dp
) {
    // Arguments pass by position: trackColor becomes thumbColor, and width becomes elevation.
    ScrollTrack(modifier, color, trackColor, leading, center, trailing, width)
}

@Composable
fun ScrollHeader(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    trackColor: Color = LocalColorPalette.current.onSurface,
    title: (@Composable () -> Unit)? = null,
    text: String? = null,
    width: Dp = 0.dp,
    content: @Composable () -> Unit = {}
) {
    // A null title or text leaves its slot empty.
    ScrollContainer(
        modifier = modifier,
        color = color,
        trackColor = trackColor,
        leading = { title?.invoke() },
        center = { if (text != null) Text(text) },
        trailing = content,
        width = width
    )
}
