/*
 * Draws a hero banner for one asset on the app background, as a function object that passes the
 * composer and change flags to a stored composable. On mobile layouts, an asset without a logo
 * shows the no-logo backdrop with its title over it. Every other case fills the box with the
 * thumbnail in the requested image type.
 */
package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.HeroTitleTextStyle
import app.theme.LocalAppColors
import app.ui.conditional
import app.ui.isLargePhoneLayout
import app.ui.isMobileLayout
import app.ui.isTabletLayout
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image

class AssetHeroContent(
    private val asset: Asset,
    private val imageType: Image.Type,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {

  private val content: @Composable () -> Unit = {
    Box(modifier = Modifier.background(LocalAppColors.current.background)) {
      // A logo counts as missing when the URL found for the Logo type is empty.
      if (isMobileLayout() && asset.images.getImage(Image.Type.Logo).url.isEmpty()) {
        // Without a logo the title is drawn over the backdrop, so the backdrop fades into the background
        val gradientColors = listOf(Color.Transparent, LocalAppColors.current.heroOverlay)
        AssetThumbnail(
            Modifier.matchParentSize().conditional(!isTabletLayout(), {
              // The gradient is requested only when the layout is not a tablet.
              drawWithContent {
                // Drawing the content first puts the gradient on top of the image, not under it.
                drawContent()
                drawRect(Brush.verticalGradient(gradientColors))
              }
            }, null),
            asset,
            Image.Type.HeroBackdropNoLogo,
        )
        // Padding grows with screen class: 40dp on tablets, 24dp on large phones and 16dp
        // otherwise. Tablets also place the title at the vertical centre of the start edge instead
        // of the bottom.
        val titlePadding = if (isTabletLayout()) 40.dp else if (isLargePhoneLayout()) 24.dp else 16.dp
        Text(
            text = asset.title,
            modifier = Modifier.padding(titlePadding)
                .align(if (isTabletLayout()) Alignment.CenterStart else Alignment.BottomStart),
            fontWeight = FontWeight.Bold,
            style = HeroTitleTextStyle,
        )
      } else {
        // Mobile assets that have a logo and all non-mobile layouts show only the image, with no
        // title overlay.
        AssetThumbnail(Modifier.matchParentSize(), asset, imageType)
      }
    }
  }

  // A composable lambda compiles to a function taking the composer and the change flags
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: Composer, p1: Int) {
    (content as (Composer, Int) -> Unit).invoke(p0, p1)
  }
}
