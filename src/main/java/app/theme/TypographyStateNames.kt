package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.MutableState

/** The typography state of a [TypographyState] under the name the root composable sets it by. */
@Suppress("UNCHECKED_CAST")
val TypographyState.state: MutableState<Typography> get() = typographyState as MutableState<Typography>
