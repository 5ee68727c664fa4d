/*
 * Fills its space with a header showing the title and subtitle, pinned to the top centre, and a
 * full-width action bar pinned to the bottom.
 */
package app.liveplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun AnimatedVisibilityScope.TextActionContent(
    title: String,
    subtitle: String,
    enabled: Boolean,
    visible: Boolean,
    onClick: (Boolean) -> Unit,
    onTap: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {

        TextActionHeader(
            modifier = Modifier.align(Alignment.TopCenter),
            title = title,
            subtitle = subtitle,
        )
        // The bar receives enabled, visible and both callbacks unchanged; onClick carries a
        // Boolean while onTap takes none.
        TextActionBar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            enabled = enabled,
            visible = visible,
            onClick = onClick,
            onTap = onTap,
        )
    }
}
