/*
 * Draws the image parts of a detail page: a Coil-loaded backdrop that reports how its load ended
 * through two plain callbacks, a 16:9 box in the alternative background colour for while something
 * loads, and the outlined My List toggle. The toggle swaps its icon for a small progress ring
 * while a change is pending and is disabled meanwhile, so no second change can start. Its icon and
 * its spoken label both follow isChecked.
 */
package app.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import app.theme.AppTheme
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import tv.accedo.elevate.domain.model.Image

/** An asset image loaded through Coil. */
@Composable
fun DetailsBackdrop(
    image: Image,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onSuccessLoading: () -> Unit = { },
    onFailureLoading: () -> Unit = { },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Coil's success and error callbacks carry a state object that is dropped here, so callers
    // only learn which way the load ended, for example to hide the placeholder.
    AsyncImage(
        model = image.url,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        onSuccess = { onSuccessLoading() },
        onError = { onFailureLoading() },
    )
}

/** The 16:9 placeholder shown while an image or the page loads. */
@Composable
fun DetailsPlaceholder(modifier: Modifier = Modifier) {
    // Width comes first and the ratio sets the height from it: in a 360 dp wide slot the box is
    // 202.5 dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(AppTheme.colors.alternativeBackground),
    )
}

/** The My List toggle: checked while the asset is in My List, a progress indicator while the change runs. */
@Composable
fun MyListToggle(
    isChecked: Boolean,
    isLoading: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onCheckChange receives the new checked value, so tapping an unchecked toggle reports true.
    OutlinedIconToggleButton(
        checked = isChecked,
        onCheckedChange = onCheckChange,
        enabled = !isLoading,
        modifier = modifier,
    ) {
        if (isLoading) {
            // The 20 dp ring with a 2 dp stroke takes the icon's place rather than sitting beside
            // it.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Icon(
                painterResource(if (isChecked) R.drawable.ic_my_list_added else R.drawable.ic_my_list_add),
                contentDescription = stringResource(
                    if (isChecked) R.string.details_page_my_list_remove_label else R.string.details_page_my_list_add_label,
                ),
            )
        }
    }
}
