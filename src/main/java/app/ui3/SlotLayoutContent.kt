package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.typography.barTextStyle

/**
 * Renders the three slots side by side in one row: the top slot at the
 * start, the middle slot taking the remaining width and the bottom slot
 * at the end. Slots that are null are left empty.
 */
@Composable
fun SlotLayoutContent(
  topSlot: (@Composable RowScope.() -> Unit)?,
  middleSlot: (@Composable RowScope.() -> Unit)?,
  bottomSlot: (@Composable RowScope.() -> Unit)?,
) {
  // Every slot inherits the bar text style, so slot content needs no style of its own.
  CompositionLocalProvider(LocalTextStyle provides barTextStyle()) {
    Row(
      modifier = Modifier.padding(horizontal = 16.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Fills the bar height so content centers vertically; width wraps the content, so a null
      // slot takes no width.
      Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (topSlot != null) {
          topSlot()
        }
      }

      // Gets only the width left after both side rows, so the middle slot sits off the bar's
      // center when the side slots differ in width.
      Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (middleSlot != null) {
          middleSlot()
        }
      }

      Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (bottomSlot != null) {
          bottomSlot()
        }
      }
    }
  }
}
