package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The middle screen class by window width, as the hero carousel (app/asset/ListItems.kt) reads it. */
object StabilityCheck {
    /** At least 600dp wide (24dp side padding). */
    @Composable
    fun isMediumScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
}
