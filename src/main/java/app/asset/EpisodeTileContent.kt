/*
 * Draws an asset tile on the app background, as a function object that passes the composer and
 * change flags to a stored composable. Every asset gets a thumbnail filling the box, and episodes
 * also get overlays.
 */
package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image

class EpisodeTileContent(
    private val asset: Asset,
    private val imageType: Image.Type,
    private val `$changed`: Int,
    private val onClick: (Asset) -> Unit,
) : (Composer, Int) -> Unit {

  private val content: @Composable () -> Unit = {
    Box(modifier = Modifier.background(LocalAppColors.current.background)) {
      AssetThumbnail(Modifier.matchParentSize(), asset, imageType, asset is Episode)
      // The smart cast to Episode exposes durationString, so other assets show only the thumbnail.
      if (asset is Episode) {
        TimeLabel(Modifier.align(Alignment.TopStart).padding(4.dp), asset.durationString)
        // onClick reaches only this title label, so for a non-episode it goes unused here.
        AssetTitleWithTimeLeft(Modifier.align(Alignment.BottomStart), asset, onClick, asset.title)
      }
    }
  }

  // A composable lambda compiles to a function taking the composer and the change flags
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: Composer, p1: Int) {
    (content as (Composer, Int) -> Unit).invoke(p0, p1)
  }
}
