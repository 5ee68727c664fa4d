/*
 * Loads page pageIndex of content for contentId and hands each emission to MovieLoadResultHandler,
 * with the page index as its mode. collectLatest drops the handling of outdated emissions.
 */
package app.moviedetail

import app.flow.load
import kotlinx.coroutines.flow.collectLatest

internal class PageLoadCollector(
    private val viewModel: MediaDetailViewModel,
    private val contentId: String,
    private val pageIndex: Int,
) {
    suspend operator fun invoke() {
        val flow = viewModel.contentRepository.load(pageIndex = pageIndex, id = contentId)
        flow.collectLatest(action = MovieLoadResultHandler(viewModel = viewModel, mode = pageIndex))
    }
}
