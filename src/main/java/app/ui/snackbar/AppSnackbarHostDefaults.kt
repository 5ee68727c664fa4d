package app.ui.snackbar

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import app.screens.ScreenLambdas

/** What the app's snackbar host shows by default. */
object AppSnackbarHostDefaults {
    /** Each message as an `AppSnackbar` whose action and dismissal answer its [SnackbarData]. */
    val snackbar: @Composable (SnackbarData) -> Unit
        get() = ScreenLambdas.snackbar
}
