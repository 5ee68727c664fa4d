/*
 * Supplies the tile for each item of an endlessly repeating lazy carousel row, as a plain function
 * object the lazy list can call. Each call casts the stored composable lambda to its compiled form
 * and passes on the item scope, index, composer and change flags, so the tile composes within the
 * caller's composition.
 */
package app.asset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.cms.Container

@OptIn(ExperimentalFoundationApi::class)
class AssetCarouselItemContent(
    private val assets: List<Asset>,
    private val cellSpacing: Float,
    private val module: Container.ItemType,
    private val onClick: (Asset) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

  /**
   * The list must not be empty, since the modulo divides by its size. With three assets, index 7
   * shows the second asset at position 2, because indexOf returns its first occurrence and one is
   * added. A cellSpacing above 1 selects the wide Backdrop image.
   */
  private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
    // The carousel repeats its assets endlessly
    val asset = assets[index % assets.size]
    AssetTile(
        Modifier.aspectRatio(cellSpacing).fillMaxHeight().animateItemPlacement(),
        asset,
        if (cellSpacing > 1.0F) Image.Type.Backdrop else Image.Type.Poster,
        module,
        assets.indexOf(asset) + 1,
        onClick,
    )
  }

  // A composable lambda compiles to a function taking the composer and the change flags
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(
    p0: LazyItemScope,
    p1: Int,
    p2: Composer,
    p3: Int,
  ) {
    (content as (LazyItemScope, Int, Composer, Int) -> Unit).invoke(p0, p1, p2, p3)
  }
}
