/*
 * Collects the view model's settingsFlow into a ViewModelState built with the view model and 0,
 * suspending while collection runs.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.app.ElevateViewModel

class ProfileFlowCollector(private val viewModel: ElevateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = viewModel.applicationPreferencesRepository.settingsFlow
        preferences.collect(ViewModelState(viewModel, 0))
    }
}
