package tracking

import app.analytics2.EventBuilder
import com.brightcove.player.event.Event
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/**
 * Fills a playback analytics event from a player event; kind 11 is the playback error, sent with
 * the player options and the error message the player reported.
 */
class EventTrackingAction(val kind: Int, val viewModel: BrightcoveViewModel, val event: Event) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        builder.name = "playback.error"
        builder.putAll(viewModel.playerOptions)
        @Suppress("UNCHECKED_CAST")
        (builder.properties as MutableMap<String, Any?>)["errorMessage"] =
            event.properties["errorMessage"] ?: (event.properties["error"] as? Throwable)?.message
    }
}
