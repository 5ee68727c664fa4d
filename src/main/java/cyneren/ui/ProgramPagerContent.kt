/*
 * Draws one pager page of the guide from the shared view state. Only the selected channel's page,
 * once loaded, shows content: a "no content" message when there are no programs, otherwise a card
 * for the program at startingProgramIndex. The card's time range, title, episode name, rating icon
 * and progress come from that one program and from the progress state.
 */
package cyneren.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.sbt.mais.R
import components.ProgramLoadingIndicator
import theme.LocalAppColors
import tv.accedo.elevate.domain.extension.getLocalTimeStringForProgram
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program

@Composable
fun ProgramPagerContent(
    page: Int,
    updatedState: State<ProgramListViewState>,
    progress: State<Float?>,
    onRetry: () -> Unit
) {
    // Only the selected page shows its programs; every other page (or a page still loading) shows a spinner.
    if (page == updatedState.value.selectedChannelIndex && !updatedState.value.loadingPrograms) {
        // An empty program list on the selected, loaded page shows a centered message instead of a
        // card.
        if (updatedState.value.programs.isEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.epg_no_content_title),
                fontSize = 18.sp,
                style = MaterialTheme.typography.bodySmall,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center
            )
        } else {
            val state = updatedState.value
            // startingProgramIndex must be a valid index into programs, or this read throws.
            val program2 = state.programs[state.startingProgramIndex] as Program
            val startTime = program2.startTime.getLocalTimeStringForProgram()
            val endTime = program2.endTime.getLocalTimeStringForProgram()
            // For example, a start of 10:00 and an end of 11:30 give "10:00 - 11:30", with each
            // time formatted by getLocalTimeStringForProgram.
            val time = "$startTime - $endTime"
            val title = program2.title
            val description = program2.episodeName
            // A rating string that fromValue does not match falls back to the null default, so the
            // card gets no rating icon.
            val parentalRating = ParentalRating.fromValue(program2.parentalRatingString, null)
            val ratingIcon = parentalRating?.icon
            // progress.value is read during composition, so a change in progress recomposes this
            // card.
            ProgramCardRow(
                time = time,
                title = title,
                description = description,
                ratingIcon = ratingIcon,
                progress = progress.value,
                onRetry = { onRetry() }
            )
        }
    } else {
        ProgramLoadingIndicator()
    }
}
