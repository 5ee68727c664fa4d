package canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a bar [thickness] high from the start edge over [fraction] of the width (1 = all of it). */
fun DrawScope.drawIndicator(fraction: Float, color: Color, thickness: Float) {
    drawRect(color, Offset.Zero, Size(size.width * fraction.coerceIn(0f, 1f), thickness))
}
