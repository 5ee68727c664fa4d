package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColorPalette
import app.theme.Spacing

/** The beta flavour's badge (a plain accent shape standing in for its art); the caller gives its size. */
@Composable
fun BetaBadge(modifier: Modifier) {
    Box(modifier.background(LocalColorPalette.current.accent, RoundedCornerShape(4.dp)))
}

/** The round backdrop of a top bar's button: [modifier] gives its size, colour and shape. */
@Composable
fun TopBarCircle(modifier: Modifier) {
    Box(modifier)
}

/** [modifier] taking the rest of the column's height ([Spacing.fillRemaining]). */
fun ColumnScope.fillRemaining(modifier: Modifier): Modifier = Spacing.fillRemaining(this, modifier)
