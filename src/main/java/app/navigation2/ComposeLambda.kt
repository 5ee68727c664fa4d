/*
 * Renders Compose content from two untyped slots, first and second, which each branch casts to the
 * type it needs. The caller must therefore pair variant with matching values: a ConnectionMonitor
 * with a refetch callback, a DeleteAccountContentItem list with its DeleteAccountContent, or an
 * Asset list with a click callback. The navigation invoke builds an error screen from the
 * back-stack entry's applicationStatus argument. The lazy-item invoke draws one row for the given
 * list index.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.connectivity.ConnectionMonitor
import app.error.GeneralError
import app.model.EpisodeImageSource
import app.theme.LocalAppTextStyles
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui.AssetImage
import app.ui.ErrorScreen
import app.ui.isTablet
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem
import tv.accedo.elevate.domain.util.ConnectionState

/*
 * Composable content for the error route (variant 0), the delete-account items (variant 1)
 * and the episode rows (any other variant).
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) {

    /**
     * Ignores variant and casts first to ConnectionMonitor and second to a no-argument callback,
     * so a mismatched pair fails with ClassCastException during composition.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val connectionMonitor = first as ConnectionMonitor
        // A missing arguments bundle or missing key defaults to ERROR; a name that matches no
        // ApplicationStatus constant makes valueOf throw IllegalArgumentException.
        val status = entry.arguments?.getString("applicationStatus") ?: ApplicationStatus.ERROR.name
        val applicationStatus = ApplicationStatus.valueOf(status)
        // Maintenance wins over connectivity problems; any other status falls back to the connection error.
        val errorType = when {
            applicationStatus == ApplicationStatus.MAINTENANCE -> GeneralError(0)
            // Branch order decides ties: for example, status ERROR while the connection is
            // unavailable yields GeneralError(2), not GeneralError(6).
            connectionMonitor.currentState() is ConnectionState.Unavailable -> GeneralError(2)
            applicationStatus == ApplicationStatus.ERROR -> GeneralError(6)
            else -> GeneralError(2)
        }
        val onRefetch = second as () -> Unit
        // Wraps the callback in a lambda that stays the same instance across recompositions until
        // onRefetch itself changes, so ErrorScreen receives a stable onRetry.
        val onRetry = remember(onRefetch) { { onRefetch() } }
        ErrorScreen(errorType = errorType, onRetry = onRetry, onClose = ErrorScreenLambda(0))
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only variant 1 draws delete-account content; every other value is drawn as an episode
        // row.
        when (variant) {
            1 -> {
                // The index must be valid for both this item list and content.items, since the
                // divider check below reads the latter.
                val item = (first as List<DeleteAccountContentItem>)[index]
                val content = second as DeleteAccountContent
                // The section heading is emitted inside the first item's content rather than as a
                // separate lazy item.
                if (index == 0) {
                    Text(
                        content.title,
                        Modifier.padding(top = 24.dp, bottom = 8.dp).fillMaxWidth(),
                        color = LocalColorPalette.current.colorOnBackground,
                        textAlign = TextAlign.Start,
                        style = TextStyles.displayLarge,
                    )
                }
                if (item.title.isNotEmpty()) {
                    Text(
                        item.title,
                        Modifier.padding(bottom = 12.dp).fillMaxWidth(),
                        color = LocalColorPalette.current.muted,
                        textAlign = TextAlign.Start,
                        style = LocalAppTextStyles.current.typography.subtitle2,
                    )
                }
                if (item.description.isNotEmpty()) {
                    // A descriptionColor of 0 means no override; any other Int is passed to Color
                    // as a packed ARGB value.
                    val descriptionColor = if (item.descriptionColor != 0) {
                        Color(item.descriptionColor)
                    } else {
                        LocalColorPalette.current.muted
                    }
                    Text(
                        item.description,
                        color = descriptionColor,
                        fontWeight = if (item.descriptionAsBold) FontWeight.Bold else FontWeight.Normal,
                        style = TextStyles.bodyLarge,
                    )
                }
                // Dividers go only between items: with three items, dividers follow indices 0 and
                // 1, and none follows index 2.
                if (index != content.items.lastIndex) {
                    Divider(Modifier.padding(vertical = 12.dp), color = LocalColorPalette.current.accent)
                }
            }
            else -> {
                val asset = (first as List<Asset>)[index]
                // Every asset in this list must be an Episode; any other Asset subtype throws
                // ClassCastException here.
                val episode = asset as Episode
                val onAssetClick = second as (Asset) -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().clickable { onAssetClick(asset) },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Falls back from the episode thumbnail to the show backdrop and then to the title.
                    val imageSource = remember { mutableStateOf(EpisodeImageSource.EPISODE) }
                    // With the 16:9 aspect ratio applied below, the image is about 190 dp wide on
                    // tablets (107 × 16 / 9) and 128 dp wide on phones (72 × 16 / 9).
                    val imageHeight = if (isTablet()) 107.dp else 72.dp
                    Box(Modifier.clip(RoundedCornerShape(8.dp)).height(imageHeight)) {
                        when (imageSource.value) {
                            EpisodeImageSource.EPISODE -> {
                                val image = episode.images.getImage(Image.Type.Thumbnail)
                                // A load failure advances the remembered state one step, which
                                // recomposes the Box into the next branch. Keying on imageSource
                                // keeps this callback the same instance between recompositions.
                                val onError = remember(imageSource) {
                                    { _: Any? -> imageSource.value = EpisodeImageSource.SHOW }
                                }
                                AssetImage(image, null, Modifier.aspectRatio(16f / 9f), onError = onError)
                            }
                            EpisodeImageSource.SHOW -> {
                                val image = episode.showImages.getImage(Image.Type.Backdrop)
                                val onError = remember(imageSource) {
                                    { _: Any? -> imageSource.value = EpisodeImageSource.TITLE }
                                }
                                AssetImage(image, null, Modifier.aspectRatio(16f / 9f), onError = onError)
                            }
                            // This last stage loads no image and sets no error handler, so the
                            // fallback chain cannot advance past it.
                            EpisodeImageSource.TITLE -> {
                                Box(Modifier.background(LocalColorPalette.current.muted)) {
                                    Text(
                                        asset.title,
                                        Modifier.padding(horizontal = 16.dp, vertical = 25.dp).align(Alignment.Center),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                            else -> {}
                        }
                        // Drawn after the image inside the same Box, so the badge overlays the
                        // image's top-left corner; a null result from fromValue means no badge is
                        // drawn.
                        val rating = ParentalRating.fromValue(
                            episode.parentalRatingString,
                            episode.contentDescriptorString,
                        )
                        if (rating != null) {
                            // Because size comes before padding, the icon paints in a 16 dp square
                            // inset 4 dp from the top and start edges.
                            androidx.compose.foundation.Image(
                                painterResource(rating.icon),
                                null,
                                Modifier.size(20.dp).padding(start = 4.dp, top = 4.dp).align(Alignment.TopStart),
                            )
                        }
                    }
                    // Takes the width that the Row leaves after the image and the 8 dp gap.
                    Column(Modifier.fillMaxSize()) {
                        if (episode.showTitle.isNotEmpty()) {
                            Text(
                                episode.showTitle,
                                color = LocalColorPalette.current.subtitle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.body2,
                            )
                        }
                        // The spacer is added even when the show title is skipped, so the episode
                        // title always starts 4 dp down.
                        Spacer(Modifier.height(4.dp))
                        val titleStyle = if (isTablet()) {
                            MaterialTheme.typography.body1
                        } else {
                            MaterialTheme.typography.subtitle2
                        }
                        Text(
                            episode.title,
                            fontWeight = FontWeight.Bold,
                            maxLines = 2,
                            style = titleStyle,
                        )
                    }
                }
                // The spacer and divider sit below the Row, so every episode row ends with a
                // divider, including the last.
                Spacer(Modifier.height(16.dp))
                Divider(color = LocalColorPalette.current.muted)
            }
        }
    }
}
