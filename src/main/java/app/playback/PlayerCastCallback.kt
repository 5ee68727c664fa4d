/*
 * Routes one kind of cast or playback callback, picked by eventType, into the player activity. The
 * kinds are loading cast media, cast-state changes, recreating the player, and reporting watch
 * progress.
 */
package app.playback

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.cast2.CastMediaMetadata
import timber.log.Timber
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity

class PlayerCastCallback(
    private val activity: PlayerActivity,
    private val eventType: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {

        when (eventType) {
            // The warning is logged only for null metadata, because launch returns a non-null Job.
            // Loading runs in the activity's lifecycle scope, so it is cancelled when the activity
            // is destroyed.
            0 -> (value as CastMediaMetadata?)?.let {
                activity.lifecycleScope.launch {
                    loadCastMedia(activity, it)
                }
            } ?: Timber.w("[ExampleTV] VOD CastSession has null media")
            1 -> activity.onCastStateChanged(value as Int?)
            2 -> activity.recreatePlayer(value as Int?)
            else -> {
                val triggerReason = value as TriggerReason?
                if (activity.playerConfiguration.durationLong > 0
                    && activity.playerConfiguration.currentPositionLong <= activity.playerConfiguration.durationLong
                ) {
                    val viewModel = activity.viewModel
                    val currentPosition: Long = activity.playerConfiguration.currentPositionLong
                    val totalDuration: Long = activity.playerConfiguration.durationLong
                    // This branch requires a non-null TriggerReason; null throws here.
                    val reason = triggerReason!!
                    // Cancelling the previous job leaves only the newest report running. The
                    // values are read before launch, so it reports the state at callback time.
                    viewModel.progressJob?.cancel()
                    viewModel.progressJob = viewModel.progressScope.launch {
                        reportProgress(
                            duration = totalDuration,
                            currentPos = currentPosition,
                            triggerReason = reason,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    }
}
