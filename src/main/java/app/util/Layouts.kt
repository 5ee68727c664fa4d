package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** A window narrower than 600dp (a phone in portrait). */
@Composable
fun isCompactLayout(): Boolean = LocalConfiguration.current.screenWidthDp < 600
