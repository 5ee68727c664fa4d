package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics2.EventBuilder

/**
 * Sends one "screen.view" event when the screen enters the composition (and again when its title
 * or type changes). screenType is left out of the event when null.
 */
@Composable
fun TrackScreenView(screenTitle: String, screenType: String? = null) {
    LaunchedEffect(screenTitle, screenType) {
        locator.get().track(ScreenViewEvent(screenTitle, screenType))
    }
}

/** The screen-view event, as the default case of the merged `app.di.SwitchLambda` builds it. */
class ScreenViewEvent(private val title: String, private val screenType: String?) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        event.name = "screen.view"
        @Suppress("UNCHECKED_CAST")
        val properties = event.properties as MutableMap<String, Any?>
        properties["screenTitle"] = title
        if (screenType != null) {
            properties["screenType"] = screenType
        }
    }
}
