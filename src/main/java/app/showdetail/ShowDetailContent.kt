/*
 * Renders one show-detail section picked by its index, reading only the show from the given state.
 */
package app.showdetail

import androidx.compose.runtime.Composable
import app.details.showAudioAndSubtitles
import app.details.showMetadata
import app.details.showParentalRating
import app.details.showTitleAndDescription

/**
 * Composable content for the show detail sections, chosen by index.
 */
class ShowDetailContent(
    private val state: ShowDetailViewState,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // Indexes 0 to 2 pick a fixed section. Any other value, negatives included, falls through
        // to audio and subtitles.
        when (index) {
            0 -> showTitleAndDescription(state.show.title, state.show.longDescription)
            1 -> showParentalRating(state.show)
            2 -> showMetadata(state.show)
            else -> showAudioAndSubtitles(state.show)
        }
    }
}
