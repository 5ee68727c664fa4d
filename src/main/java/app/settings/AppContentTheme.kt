package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.di.ApplicationState

/** The app theme around the root content. */
@Composable
internal fun AppContentTheme(state: ApplicationState, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}
