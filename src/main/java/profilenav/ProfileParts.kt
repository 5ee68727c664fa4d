/*
 * Shared pieces of the profile screens: a round avatar and the top bar that the selection and PIN
 * screens both draw. The avatar's size sets both the box and the image, so callers pass a single
 * Dp. The bar leaves every action to its caller.
 */
package profilenav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui3.ElevateTopAppBar
import coil.compose.AsyncImage
import topbar.BackButton

/** A profile avatar: the CMS image at [url] through Coil, clipped round, on a round backdrop. */
@Composable
fun ProfileAvatarImage(url: String, size: Dp, modifier: Modifier = Modifier) {
    // clip comes before background, so the backdrop is round too, and the image drawn inside is
    // cut to the same circle.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(LocalColorPalette.current.backgroundTertiary),
    ) {
        // An empty url skips the image request and leaves the tertiary circle as the placeholder.
        // The same circle shows behind an image that is still loading or has failed.
        if (url.isNotEmpty()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(size),
            )
        }
    }
}

/** The bar of the profile screens: back (when given), the title, and an action slot at the end. */
@Composable
fun ProfileScreenTopBar(
    title: String,
    onNavUp: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // When onNavUp is null, as the selection screen passes it, the bar gets no navigation icon. A
    // long title is cut to one line with an ellipsis.
    ElevateTopAppBar(
        navigationIcon = if (onNavUp != null) ({ BackButton(onNavUp) }) else null,
        title = {
            Text(
                text = title,
                style = TextStyles.headlineSmall,
                color = LocalColorPalette.current.colorOnBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        actions = actions,
    )
}
