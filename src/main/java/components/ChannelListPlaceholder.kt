/*
 * Draws a fixed row of five rounded 72x40dp boxes in the palette's tertiary background, shown
 * where channel logos go until the channels arrive.
 */
package components

import app.theme.LocalColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The guide's channel row while the channels load: plain logo-sized boxes. */
@Composable
fun ChannelListPlaceholder(modifier: Modifier = Modifier) {
    // The padding follows the caller's modifier, so it sits inside any size or background the
    // caller set.
    Row(modifier = modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Always five boxes, whatever the screen width or the number of channels that later load.
        repeat(5) {
            Box(
                Modifier.size(width = 72.dp, height = 40.dp)
                    .background(LocalColorPalette.current.backgroundTertiary, RoundedCornerShape(8.dp)),
            )
        }
    }
}
