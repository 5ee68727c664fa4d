/*
 * Hides the current media while keeping any error shown, then waits reloadDelay milliseconds on
 * the view model's dispatcher before asking the view model to reload the same media.
 */
package app.liveplayer

import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import timber.log.Timber
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class MediaLoadStarter(private val viewModel: SBTLivePlayerViewModel,
                       private val media: Media)
{
     suspend fun start() {
         viewModel.update(hideMedia(clearError = false))
         withContext(viewModel.dispatcher) {
             Timber.d("[SBT] Adding Delay of  ${viewModel.reloadDelay} milliseconds")
             delay(viewModel.reloadDelay)
             Timber.d("[SBT] Reloading Media")
             viewModel.reloadMedia(media)
         }
     }
}
