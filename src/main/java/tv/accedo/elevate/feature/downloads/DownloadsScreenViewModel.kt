/*
 * Exposes downloads screen state by observing the download data source and passing each emission
 * through a grouping step and then a filtering step bound to this view model.
 */
package tv.accedo.elevate.feature.downloads

import androidx.lifecycle.ViewModel
import app.cast.CastSource as DownloadsDataSource
import app.repository.DownloadRepository as DownloadsRepository
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import app.downloads.state.suspendingThis
import app.downloads.state.DownloadFilterSuspend
import app.downloads.state.DownloadGroupingSuspend
import app.downloads.state.DownloadsViewState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import app.flow.UseCase

internal class DownloadsScreenViewModel(
    downloadRence: UseCase,
    paramConfig: UseCase,
    downLoadsUc: UseCase,
    assetHolder: UseCase
) : ViewModel() {

    @JvmField internal val mutableState = MutableStateFlow(DownloadsViewState.EMPTY)
    val state = mutableState.asStateFlow()


    init {
        ((downloadRence.repository as DownloadsRepository).dataSource as DownloadsDataSource).downloads.mapLatest {
            DownloadGroupingSuspend(null).suspendingThis(
                it
            )
        }.onEach { DownloadFilterSuspend(this, null).suspendingThis(it) }.launchIn(viewModelCoroutineScope)
    }


}
