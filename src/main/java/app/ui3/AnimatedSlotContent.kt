package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColorPalette

/**
 * Animated variant of SlotLayoutContent, shown inside an AnimatedVisibility.
 * Delegates to ScrollContainer for the three-slot layout, using the
 * palette's background color.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedSlotContent(
  modifier: Modifier,
  topSlot: (@Composable RowScope.() -> Unit)?,
  centerSlot: (@Composable RowScope.() -> Unit)?,
  bottomSlot: (@Composable RowScope.() -> Unit)?,
) {
  // The palette is read during composition, so a palette change recomposes this call with the new
  // background.
  val palette = LocalColorPalette.current
  ScrollContainer(
    modifier,
    palette.background,
    topSlot = topSlot,
    centerSlot = centerSlot,
    bottomSlot = bottomSlot,
  )
}
