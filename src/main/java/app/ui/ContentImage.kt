package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import tv.accedo.elevate.domain.model.Image as ImageModel

/**
 * An image of the catalogue, loaded through Coil; with no URL, or while it fails, the
 * [placeholder] is drawn (sized by [placeholderModifier]) when there is one.
 */
@Composable
fun ContentImage(
    image: ImageModel,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    placeholderModifier: Modifier.() -> Modifier = { this },
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
) {
    var failed by remember(image.url) { mutableStateOf(false) }
    Box(modifier = modifier) {
        if (image.url.isNotEmpty() && !failed) {
            AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = contentScale,
                colorFilter = colorFilter,
                onError = { failed = true },
            )
        } else if (placeholder != null) {
            Image(placeholder, contentDescription = null, modifier = Modifier.placeholderModifier(), contentScale = ContentScale.Fit)
        }
    }
}

/** Draws a top-to-bottom gradient of [colors] over the content, starting at [startFraction] of its height. */
fun Modifier.verticalGradientOverlay(colors: List<Color>, startFraction: Float): Modifier = drawWithContent {
    drawContent()
    drawRect(Brush.verticalGradient(colors, startY = size.height * startFraction, endY = size.height))
}

/** The full-size background of a page. */
@Composable
fun ScreenSurface(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(app.theme.LocalColorPalette.current.background)) { content() }
}

/**
 * An image of the catalogue through Coil, cropped, with [onError] told of a failed (or empty) load
 * so that the caller can fall back to another picture.
 */
@Composable
fun AssetImage(
    image: ImageModel,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onError: ((Any?) -> Unit)? = null,
) {
    AsyncImage(
        model = image.url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        onError = { onError?.invoke(it) },
    )
}
