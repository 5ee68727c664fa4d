package topbar

import androidx.compose.runtime.Composable
import app.ui3.NavigationButton

/** The bars' back button. */
@Composable
fun BackButton(onClick: () -> Unit) = NavigationButton(onClick)
