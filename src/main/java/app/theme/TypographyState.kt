package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds one typography in snapshot state; replacing it recomposes the readers of [typography]. */
class TypographyState(initialTypography: Typography) {
    val typographyState: MutableState<Typography> = mutableStateOf(initialTypography)

    /** The same state under the name the root composable uses. */
    val state: MutableState<Typography> get() = typographyState

    val typography: Typography get() = typographyState.value
}
