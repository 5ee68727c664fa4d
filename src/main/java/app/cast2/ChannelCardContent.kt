/*
 * Builds the per-item composable lambdas for a lazy tab row and a lazy channel grid. Each lambda
 * looks up its item by index, styles it by comparing that index with selectedIndex, and reports
 * clicks through onSelect with the same index. The click lambdas are remembered, keyed on onSelect
 * and index, so they are reused across recompositions until either key changes. An index outside
 * the list throws on lookup. A selectedIndex that matches no item, such as -1, leaves every item
 * unselected.
 */
package app.cast2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.LocalColorPalette
import app.ui.ContentImage
import app.util.isCompactLayout
import app.widgets.CastTabLabel
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Image

/** Item content for the tab row; the selected tab gets a border. */
internal fun castTabItemContent(
  selectedIndex: Int,
  tabs: List<CastTab>,
  onSelect: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val tab = tabs[index]
  Button(
    onClick = remember(onSelect, index) { { onSelect(index) } },
    modifier = Modifier.padding(bottom = 8.dp),
    shape = RoundedCornerShape(50),
    border = if (selectedIndex == index) BorderStroke(1.dp, LocalColorPalette.current.border) else null,
    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
  ) {
    // The label gets the raw selection and this tab's index rather than a precomputed flag, so any
    // selection styling of the text is decided there.
    CastTabLabel(tab, selectedIndex, index)
  }
}

/** Item content for the channel grid; the selected channel is highlighted and its logo tinted. */
internal fun channelItemContent(
  selectedIndex: Int,
  channels: List<Channel>,
  onSelect: (Int) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
  val channel = channels[index]
  val aspectRatio = if (isCompactLayout()) 1.0f else 1.3f
  val background =
    if (selectedIndex == index) LocalColorPalette.current.accent else LocalColorPalette.current.accentLowEmphasis
  Box(
    modifier = Modifier
      .aspectRatio(aspectRatio)
      .background(background, RoundedCornerShape(12.dp))
      .clickable(onClick = remember(onSelect, index) { { onSelect(index) } }),
  ) {
    // The grid cell is square on compact layouts and 1.3 times as wide as it is tall otherwise, so
    // a 130dp-wide cell is 100dp high. The logo is clipped first and padded inside that clip. Only
    // the selected logo is tinted, using backgroundTertiary over the accent background; unselected
    // logos keep their own colors.
    ContentImage(
      image = channel.images.getImage(Image.Type.Logo),
      modifier = Modifier
        .clip(RoundedCornerShape(100.dp))
        .padding(horizontal = 8.dp)
        .align(Alignment.Center),
      contentScale = ContentScale.Fit,
      colorFilter =
        if (selectedIndex == index) ColorFilter.tint(LocalColorPalette.current.backgroundTertiary) else null,
    )
  }
}
