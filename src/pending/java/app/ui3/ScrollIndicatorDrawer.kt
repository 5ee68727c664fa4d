package app.ui3

import androidx.compose.ui.graphics.Color
import canvas.drawIndicator
import d1.f_2
import g1.g_2

class ScrollIndicatorDrawer(
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val indicatorHeight: Float
) : (g_2) -> Unit {

    override fun invoke(scope: g_2) {
        val indicatorSize = f_2.c(scope.i())
        // Drawn at 1f first, so the secondary indicator paints over it.
        scope.drawIndicator(1f, primaryColor, indicatorSize)
        scope.drawIndicator(indicatorHeight, secondaryColor, indicatorSize)
    }
}
