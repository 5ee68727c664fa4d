/*
 * Supplies the tile for each item of a finite lazy row, as a function object that casts the stored
 * composable to its compiled form and passes on scope, index, composer and change flags. The shown
 * assets can be a subset of allAssets, which only supplies the reported position.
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
class AssetListItemContent(
    private val assets: List<Asset>,
    private val cellSpacing: Float,
    private val allAssets: List<Asset>,
    private val module: Container.ItemType,
    private val onClick: (Asset) -> Unit,
    private val `$changed`: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

  /**
   * The index is used directly, with no wrap-around, so it must be below assets.size. The position
   * is zero-based in allAssets and is -1 if the asset is absent there. For example, if the shown
   * list's first asset is fifth in allAssets, the position is 4.
   */
  private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
    val asset = assets[index]
    AssetTile(
        Modifier.aspectRatio(cellSpacing).fillMaxHeight().animateItemPlacement(),
        asset,
        if (cellSpacing > 1.0F) Image.Type.Backdrop else Image.Type.Poster,
        module,
        allAssets.indexOf(asset),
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
