/*
 * Supplies a placeholder tile for a lazy list item that takes no index. It is a function object
 * that casts the stored composable to its compiled form and passes on scope, composer and change
 * flags.
 */
package app.asset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
class SpacerItemContent(
    private val spacing: Float,
) : (LazyItemScope, Composer, Int) -> Unit {

  /**
   * spacing is the width-to-height ratio at full height, so a value of 2 gives a tile twice as
   * wide as tall. Changes in its placement are animated.
   */
  private val content: @Composable LazyItemScope.() -> Unit = {
    PlaceholderTile(Modifier.aspectRatio(spacing).fillMaxHeight().animateItemPlacement())
  }

  // A composable lambda compiles to a function taking the composer and the change flags
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: LazyItemScope, p1: Composer, p2: Int) {
    (content as (LazyItemScope, Composer, Int) -> Unit).invoke(p0, p1, p2)
  }
}
