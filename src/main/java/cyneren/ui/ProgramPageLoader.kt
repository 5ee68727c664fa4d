/*
 * Selects a channel in the view model, then scrolls the list to that index.
 */
package cyneren.ui

import app.delays.Delays
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

internal suspend inline fun ProgramPageLoader(
    viewModel: ProgramListViewModel,
    index: Int,
    listState: Delays,
) {
    viewModel.selectChannel(index)
    listState.scrollToIndex(index)
}
