/*
 * Turns one program into a clickable ProgramRow with a formatted time range, title, episode name,
 * resolved parental rating and a progress fraction. Tapping the row hands the program back through
 * onProgramClick.
 */
package cyneren.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.isTablet
import tv.accedo.elevate.domain.extension.getLocalTimeStringForProgram
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program

@Composable
fun LazyItemScope.ProgramRowItem(
    onProgramClick: (Program) -> Unit,
    program: Program,
) {
    // Padding is applied before clickable, so the top gap above the row does not respond to taps.
    val modifier = Modifier
        .padding(top = if (isTablet()) 16.dp else 12.dp)
        .clickable { onProgramClick(program) }

    val time = "${
        program.startTime.getLocalTimeStringForProgram()
    } - ${
        program.endTime.getLocalTimeStringForProgram()
    }"

    val title = program.title
    val episodeName = program.episodeName
    // An unrecognised rating string falls back to null.
    val rating = ParentalRating.fromValue(program.parentalRatingString, null)
    // The live progress is read twice. Any value outside 0..1, such as 1.3 or -0.2, is replaced by
    // 0, so ProgramRow always receives an in-range fraction.
    val watchedProgress = if (program.getLiveProgress() in 0.0f..1.0f) program.getLiveProgress() else 0f

    ProgramRow(
        modifier = modifier,
        time = time,
        title = title,
        episodeName = episodeName,
        rating = rating,
        watchedProgress = watchedProgress,
    )
}
