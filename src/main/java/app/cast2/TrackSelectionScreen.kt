/*
 * Renders the player's track picker. TrackSelectorContent unpacks a TrackSelectorView into
 * TrackSelectionScreen, which lays out an audio list and a subtitle list as equal-width columns
 * with a close button over the top-right corner. Each TrackList shows a title and one pill button
 * per track, and a tap passes that track's position in the list to the callback. No selection
 * state is held here: the marked track comes only from the indices the view supplies, so a tap
 * changes the border only once the view reports a new index.
 */
package app.cast2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui.CloseButton
import br.com.sbt.mais.R

/**
 * The content of [TrackSelectorView] (case 10 of the merged StateSetObserver): the track screen
 * over the whole view, on the palette's background, with the view's state.
 */
@Composable
fun TrackSelectorContent(tracksState: TrackSelectorView) {
    // The view's callbacks are passed through unchanged, so the indices they receive are list
    // positions.
    TrackSelectionScreen(
        modifier = Modifier.fillMaxSize().background(LocalColorPalette.current.background),
        selectedAudioIndex = tracksState.audioTrackSelectedIndex,
        selectedSubtitleIndex = tracksState.subtitleTrackSelectedIndex,
        audios = tracksState.audioTrackItems,
        subtitles = tracksState.subtitleTrackItems,
        onClickClose = tracksState.onClickClose,
        onClickSubtitle = tracksState.onClickSubtitle,
        onClickAudio = tracksState.onClickAudio,
    )
}

/**
 * The audio and subtitle lists side by side, each with its selected track marked, and a close
 * button. The audio list shows only when the player reported audio tracks.
 */
@Composable
fun TrackSelectionScreen(
    modifier: Modifier = Modifier,
    selectedAudioIndex: Int,
    selectedSubtitleIndex: Int,
    audios: List<TrackItem>,
    subtitles: List<TrackItem>,
    onClickClose: () -> Unit,
    onClickSubtitle: (Int) -> Unit,
    onClickAudio: (Int) -> Unit,
) {
    Box(modifier) {
        Row(Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp)) {
            // Both lists have weight 1f, so with audio tracks each takes half the row; with none,
            // the subtitle list fills it.
            if (audios.isNotEmpty()) {
                TrackList(Modifier.weight(1f), stringResource(R.string.track_selection_audio), selectedAudioIndex, audios, onClickAudio)
            }
            TrackList(Modifier.weight(1f), stringResource(R.string.track_selection_subtitles), selectedSubtitleIndex, subtitles, onClickSubtitle)
        }
        // As the later child of the Box, the button is drawn over the lists, at the top-end
        // corner.
        CloseButton(onClick = onClickClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp))
    }
}

/** One list of tracks under its title; the selected one gets a border. */
@Composable
fun TrackList(
    modifier: Modifier = Modifier,
    title: String,
    selectedIndex: Int,
    tracks: List<TrackItem>,
    onClick: (Int) -> Unit,
) {
    val palette = LocalColorPalette.current
    Column(modifier) {
        Text(title, style = TextStyles.headlineSmall, color = palette.colorOnBackground)
        Spacer(Modifier.height(16.dp))
        LazyColumn {
            // An empty list adds no items.
            if (tracks.isNotEmpty()) {
                // Positions run from 0 to size-1, matching selectedIndex; an index outside that
                // range, such as -1, marks no button.
                items(tracks.size) { index ->
                    val track = tracks[index]
                    Button(
                        onClick = remember(onClick, index) { { onClick(index) } },
                        modifier = Modifier.padding(bottom = 8.dp),
                        shape = RoundedCornerShape(50),
                        border = if (selectedIndex == index) BorderStroke(1.dp, palette.border) else null,
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                    ) {
                        // The label is the track's localeDisplayLanguage; two tracks with the same
                        // language show the same text.
                        Text(track.localeDisplayLanguage, style = TextStyles.titleMedium, color = palette.colorOnBackground)
                    }
                }
            }
        }
    }
}
