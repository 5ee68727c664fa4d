package app.liveplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** TextActionContent's header: the [title] (channel) above the [subtitle] (programme), as ChannelInfo draws them. */
@Composable
fun TextActionHeader(modifier: Modifier, title: String, subtitle: String) {
    ChannelInfo(channelName = title, title = subtitle, fullScreen = false, modifier = modifier.padding(12.dp))
}

/**
 * TextActionContent's bottom bar, shown while [visible]: a tap on the bar calls [onTap]; its
 * full-screen button calls [onClick] with the state to go to (leaving it when [enabled]).
 */
@Composable
fun TextActionBar(
    modifier: Modifier,
    enabled: Boolean,
    visible: Boolean,
    onClick: (Boolean) -> Unit,
    onTap: () -> Unit,
) {
    if (!visible) return
    Row(
        modifier = modifier.clickable(onClick = onTap).padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FullScreenButton(Modifier, { onClick(!enabled) }, enabled)
    }
}
