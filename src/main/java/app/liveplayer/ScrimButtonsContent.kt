/*
 * Draws a vertical scrim over its content area, with a sound button at the bottom start and a
 * full-screen button at the bottom end.
 */
package app.liveplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.ui.isTablet

@Composable
fun AnimatedVisibilityScope.ScrimButtonsContent(
    onClick: () -> Unit,
    enabled: Boolean,
    endIcon: () -> Unit
) {
    // The gradient runs from transparent at the top to 60% opaque dark grey at the middle and 90%
    // at the bottom, so the buttons sit on the darkest part.
    val scrimBrush = Brush.verticalGradient(
        0f to Color.Transparent,
        0.5f to Color(0xFF141414).copy(alpha = 0.6f),
        1f to Color(0xFF141414).copy(alpha = 0.9f)
    )
    Box(modifier = Modifier.background(scrimBrush)) {
        SoundButton(
            modifier = Modifier
                .padding(horizontal = if (isTablet()) 40.dp else 8.dp)
                .padding(bottom = AppDimens.smallSpacing)
                .align(Alignment.BottomStart),
            onClick = onClick,
            enabled = enabled,
        )
        FullScreenButton(
            modifier = Modifier
                .padding(horizontal = if (!isTablet()) 8.dp else 40.dp)
                .padding(bottom = AppDimens.smallSpacing)
                .align(Alignment.BottomEnd),
            onClick = endIcon,
            enabled = false,
        )
    }
}
