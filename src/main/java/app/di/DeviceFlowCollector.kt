/*
 * Reads the view model's applicationObserver as a LifecycleFlowProvider and collects its
 * lifecycleFlow into ViewModelState(viewModel, 1); any other observer type throws
 * ClassCastException.
 */
package app.di

import app.ui.lifecycle.LifecycleFlowProvider as ApplicationObserver
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.app.ElevateViewModel

class DeviceFlowCollector(private val viewModel: ElevateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = viewModel.applicationObserver as ApplicationObserver
        val lifecycleFlow = observer.lifecycleFlow
        lifecycleFlow.collect(ViewModelState(viewModel, 1))
    }
}
