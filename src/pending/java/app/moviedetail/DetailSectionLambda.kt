/*
 * Draws one movie detail section into the composer, chosen by sectionIndex: 0 gives title and long
 * description, 1 parental rating, 2 metadata, and any other value audio and subtitles, all read
 * from the same view state. The tab pager creates four instances, indices 0 to 3, for the movie's
 * non-extras tab.
 */
package app.moviedetail

import app.details.showAudioAndSubtitles
import app.details.showMetadata
import app.details.showParentalRating
import app.details.showTitleAndDescription
import androidx.compose.runtime.Composer

class DetailSectionLambda(
    private val detailState: MovieDetailViewState,
    private val sectionIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip the section when the composer allows it
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (sectionIndex) {
            0 -> showTitleAndDescription(
                detailState.movie.title,
                detailState.movie.longDescription,
                composer,
                0,
            )

            1 -> showParentalRating(detailState.movie, composer, 8)
            2 -> showMetadata(detailState.movie, composer, 8)
            else -> showAudioAndSubtitles(detailState.movie, composer, 8)
        }
    }
}
