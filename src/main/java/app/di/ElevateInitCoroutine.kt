/*
 * Resets the app state to EMPTY through a compare-and-set retry loop and runs initApp on the
 * repository's dispatcher. It then collects the settings flow into a ViewModelStateCollector, and
 * that collection suspends until the flow completes.
 */
package app.di

import app.account2.ControlRepository
import app.account2.initApp
import kotlinx.coroutines.withContext
import tv.accedo.elevate.app.ElevateViewModel

internal suspend fun elevateInitCoroutine(viewModel: ElevateViewModel) {
    val PerformAppUpdate = viewModel.appStateFlow
    do {
        val value2 = PerformAppUpdate.value
    } while (!PerformAppUpdate.compareAndSet(value2, ApplicationState.EMPTY))
    val ControlRepository = viewModel.playbackUseCase.value as ControlRepository
    withContext(ControlRepository.dispatcher) { ControlRepository.initApp("1.4.1 (28000004)") }
    val getAppSettings = viewModel.settingsUseCase.flow()
    val ViewModelStateCollector = ViewModelStateCollector(viewModel, 2)
    getAppSettings.collect(ViewModelStateCollector)
}
