package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import helpers.ComposeHelpers

import app.ui.h3_2

class BackgroundContent(private val itemCount: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The tint is fixed and fully opaque (alpha byte 0xFF), whatever itemCount loads.
        h3_2.a(
            ComposeHelpers.loadPainter(itemCount),
            null,
            tint = Color(0xFF550087)
        )
    }

}
