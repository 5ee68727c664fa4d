package ui.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppColors
import app.theme.LocalColorPalette

/**
 * Draws the content, then, when [enabled], a band [color]–gray–[color] sweeping from one width off
 * the left edge to one width off the right as [progress] goes from 0 to 1.
 */
fun Modifier.shimmer(enabled: Boolean, progress: Float, color: Color): Modifier = drawWithContent {
    drawContent()
    if (enabled) {
        val width = size.width
        val offsetX = (width - (-width)) * progress - width
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(color, AppColors.gray, color),
                start = Offset(offsetX, 0f),
                end = Offset(offsetX + width, 0f),
            ),
        )
    }
}

/** [shimmer] with its progress running from 0 to 1 every second, over and over. */
fun Modifier.shimmer(enabled: Boolean = true, color: Color? = null): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer-progress",
    )
    shimmer(enabled, progress, color ?: LocalColorPalette.current.backgroundTertiary)
}

/** A loading placeholder: a box in the tertiary background with the shimmer over it. */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier, shape: Shape = RectangleShape) {
    Box(modifier.background(LocalColorPalette.current.backgroundTertiary, shape).shimmer())
}
