/*
 * Draws one channel's logo in a rounded frame and tints it in the accent colour when its index
 * matches the pager's current page.
 */
package cyneren.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.ContentImage
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Image

@Composable
fun ChannelLogoContent(
    channel: Channel,
    channelIndex: Int,
    pagerState: PagerState,
) {
    // RoundedCornerShape clamps the radius to half the smaller side, so 100.dp gives fully rounded
    // pill or circle ends for any logo up to 200.dp tall.
    val modifier = Modifier
        .padding(horizontal = 8.dp)
        .clip(RoundedCornerShape(100.dp))

    // Only the logo of the currently selected channel is tinted
    val tint = if (channelIndex == pagerState.currentPage) {
        // Reading currentPage here makes the logo recompose on page changes. SrcIn keeps the
        // logo's alpha outline but fills every visible pixel with the accent colour.
        ColorFilter.tint(LocalAppColors.current.accent, BlendMode.SrcIn)
    } else {
        // A null filter leaves unselected logos in their own colours.
        null
    }

    ContentImage(
        image = channel.images.getImage(Image.Type.Logo),
        modifier = modifier,
        contentScale = ContentScale.Fit,
        colorFilter = tint,
    )
}
