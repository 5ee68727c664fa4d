package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Screen classes by the width of the window, as the hero carousel (app/asset/ListItems.kt) reads them. */
object ComposeState {
    /** At least 905dp wide: the widest layouts (40dp side padding). */
    @Composable
    fun isLargeScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 905

    /** Wide enough (905dp) for the landscape hero image (HeroBackdrop) in place of the portrait one. */
    @Composable
    fun isWideScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 905
}
