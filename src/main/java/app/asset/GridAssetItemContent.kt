/*
 * Supplies the tile for each cell of a lazy grid, as a function object that casts the stored
 * composable to its compiled form and passes on scope, index, composer and change flags.
 */
package app.asset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image

@OptIn(ExperimentalFoundationApi::class)
class GridAssetItemContent(
    private val cellSpacing: Float,
    private val assets: List<Asset>,
    private val onClick: (Asset) -> Unit,
    private val `$changed`: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

  /**
   * The Backdrop image is always used, whatever cellSpacing is. cellSpacing only sets the
   * width-to-height ratio, and the width fills the cell. The index must be within assets.
   */
  private val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    AssetGridTile(
        Modifier.animateItemPlacement().aspectRatio(cellSpacing).fillMaxWidth(),
        assets[index],
        Image.Type.Backdrop,
        onClick,
    )
  }

  // A composable lambda compiles to a function taking the composer and the change flags
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: LazyGridItemScope, p1: Int, p2: Composer, p3: Int) {
    (content as (LazyGridItemScope, Int, Composer, Int) -> Unit).invoke(p0, p1, p2, p3)
  }
}
