package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.WatchProgressBar

/** A programme's progress bar: the progress bar the programme sheet and rows draw (app.ui.WatchProgressBar). */
@Composable
fun ProgramProgressBar(progress: Float, modifier: Modifier = Modifier) {
    WatchProgressBar(progress, modifier)
}
