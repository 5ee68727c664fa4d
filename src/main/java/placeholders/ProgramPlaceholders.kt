/*
 * Adds skeleton rows to a lazy list. The rows are static shapes with no state or data, filled with
 * the palette's tertiary background colour, and the caller puts them in place of the real items.
 */
package placeholders

import app.theme.LocalColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Rows of the guide while a channel's programmes load: a time, a title and an episode bar each. */
fun LazyListScope.programPlaceholderItems(count: Int = 8) {
    // With the default count the list gets eight identical rows; a count of 0 adds none.
    items(count) {
        val shape = RoundedCornerShape(4.dp)
        val colour = LocalColorPalette.current.backgroundTertiary
        Column(modifier = Modifier.padding(top = 12.dp).fillMaxWidth()) {
            Box(Modifier.width(88.dp).height(12.dp).background(colour, shape))
            // The title and episode bars take 60% and 40% of the row width, so they scale with the
            // screen, while the time bar stays at 88dp.
            Box(Modifier.padding(top = 8.dp).fillMaxWidth(0.6f).height(16.dp).background(colour, shape))
            Box(Modifier.padding(top = 6.dp).fillMaxWidth(0.4f).height(14.dp).background(colour, shape))
        }
    }
}
