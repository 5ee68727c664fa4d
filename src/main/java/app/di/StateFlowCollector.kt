/*
 * Casts the view model's connectivityManager to ConnectionMonitor and collects its
 * connectionEvents with TimeoutError as collector; any other manager type throws
 * ClassCastException.
 */
package app.di

import app.connectivity.ConnectionMonitor
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.app.ElevateViewModel

class StateFlowCollector(private val viewModel: ElevateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.connectivityManager as ConnectionMonitor
        val connectionEvents = manager.connectionEvents
        connectionEvents.collect(TimeoutError)
    }
}
