/*
 * Holds two wrappers around ProgramProgressBar that draw nothing when progress is null.
 */
package cyneren.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ProgramProgressBar

@Composable
fun ProgressBarContent(
    progress: Float?
) {
    // Any non-null value is drawn, including 0.
    if (progress != null) {
        ProgramProgressBar(progress = progress, modifier = Modifier.fillMaxWidth())
    }
}

// Shows the bar only once the program has started, followed by a gap.
@Composable
fun StartedProgressBarContent(
    progress: Float?
) {
    // A progress of 0 or below hides both the bar and the gap after it.
    if (progress != null && progress > 0f) {
        ProgramProgressBar(progress = progress, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(16.dp))
    }
}
