package app.ui

import androidx.compose.runtime.Composable
import app.theme.isExpandedScreen

/** A large screen is the expanded width class (840dp and wider): the widest paddings and grids. */
@Composable
fun isLargeScreen(): Boolean = isExpandedScreen()
