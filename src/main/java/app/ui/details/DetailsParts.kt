package app.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import app.theme.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.contentblocked.ContentBlockType

/** What the user did on a detail page; the page's screen turns each into a view-model call or a navigation. */
sealed interface DetailsUserAction {
    data object BackClicked : DetailsUserAction
    data object PlayClicked : DetailsUserAction
    data object TrailerClicked : DetailsUserAction
    data object ShareClicked : DetailsUserAction
    data class FavoriteClicked(val isFavorite: Boolean) : DetailsUserAction
    /** The play gate stopped playback: the dialog of this type is to be shown. */
    data class ContentBlocked(val type: ContentBlockType) : DetailsUserAction
    /** The dialog's primary button (sign in). */
    data class ContentBlockedConfirmed(val type: ContentBlockType) : DetailsUserAction
    /** The dialog's secondary button (sign up). */
    data class ContentBlockedCancelled(val type: ContentBlockType) : DetailsUserAction
    data object ContentBlockedDismissed : DetailsUserAction
}

/** Space between the buttons of the action bar. */
val ActionButtonsSpacing = 16.dp

/** Runs [onResume] each time the lifecycle owner of the composition resumes (again for a new [key]). */
@Composable
fun OnResume(key: Any?, onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, key) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) onResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The full-size background of a detail page. */
@Composable
fun DetailsSurface(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        content = content,
    )
}

/** Draws a vertical gradient of [colors] over the content (the hero image fading into the page). */
fun Modifier.gradientOverlay(colors: List<Color>): Modifier = drawWithContent {
    drawContent()
    drawRect(Brush.verticalGradient(colors))
}
