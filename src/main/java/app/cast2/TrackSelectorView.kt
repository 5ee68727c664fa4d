/*
 * Hosts a Compose track picker inside a classic Android View. Callers set the state-backed
 * properties, which recompose TrackSelectorContent with this view as its input, and the theme map
 * overrides colors of the default palette.
 */
package app.cast2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.AppTheme
import app.theme.ColorPalette

class TrackSelectorView(context: Context) : AbstractComposeView(context) {
  var theme by mutableStateOf<Map<String, Int>>(emptyMap())
  /**
   * Both selected indexes start at -1, the same value as INITIAL_STATE, meaning no track is
   * chosen.
   */
  var audioTrackSelectedIndex by mutableStateOf<Int>(-1)
  var subtitleTrackSelectedIndex by mutableStateOf<Int>(-1)
  var audioTracks by mutableStateOf<List<String>>(emptyList())
  var subtitleTracks by mutableStateOf<List<String>>(emptyList())
  var audioTrackItems by mutableStateOf<List<TrackItem>>(emptyList())
  var subtitleTrackItems by mutableStateOf<List<TrackItem>>(emptyList())
  /**
   * The callbacks default to no-ops, so a click before the host assigns them does nothing.
   */
  var onClickClose by mutableStateOf<() -> Unit>({})
  var onClickAudio by mutableStateOf<(Int) -> Unit>({})
  var onClickSubtitle by mutableStateOf<(Int) -> Unit>({})

  init {
    // Disposes the composition when the view is detached from its window or released from a
    // pooling container.
    this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
  }

  @Composable
  override fun Content() {
    AppTheme(
      palette = ColorPalette().withOverrides(this.theme),
      content = { TrackSelectorContent(this) }
    )
  }

  companion object {
    /** The selected track index before any is chosen: none (-1). */
    const val INITIAL_STATE: Int = -1
  }
}
