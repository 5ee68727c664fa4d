/*
 * Wraps the given content in a Material Surface that takes a click handler, passing every
 * parameter through unchanged. The Surface overload that takes onClick needs the
 * ExperimentalMaterialApi opt-in.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Shows a clickable [Surface] with the given content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ContentLambda(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit,
) {
    // Arguments are passed by position, so their order must stay aligned with the parameter list
    // of this Surface overload; a swap between same-typed parameters such as color and
    // contentColor would still compile.
    Surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content)
}
