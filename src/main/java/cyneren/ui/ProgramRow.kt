/*
 * Lays out one guide programme as a column: its time with an optional rating icon, a one-line
 * title, an optional episode line and a progress bar. The caller hands in every text already
 * formatted and the progress as a fraction; colours come from the app palette. The bar shows only
 * while the programme is partway through, and empty or missing parts take no space.
 */
package cyneren.ui

import app.theme.LocalColorPalette
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.WatchProgressBar
import tv.accedo.elevate.domain.model.ParentalRating

/**
 * One programme of the guide: its time span, title, episode and rating icon, and, while it is on
 * air (progress above 0 and below 1), how far it has run.
 */
@Composable
fun ProgramRow(
    modifier: Modifier,
    time: String,
    title: String,
    episodeName: String,
    rating: ParentalRating?,
    watchedProgress: Float,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = time,
                color = LocalColorPalette.current.accentTertiary,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall,
            )
            // With no rating the time stands alone; the icon's content description is the rating's
            // title.
            rating?.let {
                Image(
                    painter = painterResource(it.icon),
                    contentDescription = it.title,
                    modifier = Modifier.padding(start = 8.dp).size(20.dp),
                )
            }
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            color = LocalColorPalette.current.colorOnBackground,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        // An empty episode name drops the line entirely instead of leaving a blank gap.
        if (episodeName.isNotEmpty()) {
            Text(
                text = episodeName,
                color = LocalColorPalette.current.accentTertiary,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Worked: 0f (not started) or 1f (finished) hides the bar, and 0.25f shows a
        // quarter-filled one; NaN fails both comparisons and also hides it.
        if (watchedProgress > 0f && watchedProgress < 1f) {
            // The spacer appears only with the bar, so rows without progress end right after the
            // text.
            Spacer(modifier = Modifier.height(8.dp))
            WatchProgressBar(progress = watchedProgress, modifier = Modifier.fillMaxWidth())
        }
    }
}
