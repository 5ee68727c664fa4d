/*
 * Draws two indicators into a content draw scope and can be used anywhere a (ContentDrawScope) ->
 * Unit is expected.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import canvas.drawIndicator
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ScrollIndicatorDrawer(
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val indicatorHeight: Float
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        val indicatorSize = scope.size.height
        // Both calls get the scope height; the secondary call runs last, so it paints after the
        // primary.
        scope.drawIndicator(1f, primaryColor, indicatorSize)
        scope.drawIndicator(indicatorHeight, secondaryColor, indicatorSize)
    }
}
