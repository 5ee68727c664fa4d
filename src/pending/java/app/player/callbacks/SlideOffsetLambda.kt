/*
 * A layout measure block: it measures the content once with the incoming constraints and places it
 * through PlaceableLambda. Only in the lookahead pass does the reported size depend on whether
 * targetOffsetX accepts the transition's target state.
 */
package app.player.callbacks

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

/**
 * Measures the content and reports a zero size during lookahead when the target state
 * of [transitionData] is not visible.
 */
class SlideOffsetLambda(
    @JvmField val targetOffsetX: Function1<Any?, Any?>,
    @JvmField val transitionData: Transition<*>
) : Lambda<MeasureResult>(3), Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val size: IntSize
        // Worked values: a 200x80 placeable reports 0x0 in lookahead when targetOffsetX returns
        // false for the target state, and 200x80 in every other case. A non-Boolean result throws
        // on the cast.
        if (scope.isLookingAhead) {
            val targetState = transitionData.targetState
            if (!(targetOffsetX.invoke(targetState) as Boolean)) {
                size = IntSize.Zero
            } else {
                size = IntSize(placeable.width, placeable.height)
            }
        } else {
            size = IntSize(placeable.width, placeable.height)
        }
        val width = size.width
        val height = size.height
        // Placement uses the measured placeable even when the reported size is zero.
        val placementBlock = PlaceableLambda(1, placeable)
        return scope.layout(width, height, emptyMap(), placementBlock)
    }
}
