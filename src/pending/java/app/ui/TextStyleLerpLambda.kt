/*
 * Blends the label style from subtitle1 at labelProgress 0 to caption at 1, and hands it with
 * contentColor to Decoration around the content. When test is true, the style's color is replaced
 * by override.
 */
package app.ui

import androidx.compose.material.Decoration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.lerp

@Composable
private fun TextStyleLerpLambda(
    labelProgress: Float,
    contentColor: Color,
    content: @Composable () -> Unit,
    test: Boolean,
    override: Color
) {
    val typography = MaterialTheme.typography
    val labelTextStyle = lerp(typography.subtitle1, typography.caption, labelProgress)

    Decoration(
        contentColor,
        if (test) labelTextStyle.copy(color = override) else labelTextStyle,
        null,
        content
    )

}
