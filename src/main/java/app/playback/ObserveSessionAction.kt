package app.playback

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/** Follows the session (sign-in) state of the player's view model, logging each change, while its scope lives. */
class ObserveSessionAction(
    private val viewModel: BrightcoveViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authState.collect { state -> Timber.d("Player session: %s", state) }
    }
}
