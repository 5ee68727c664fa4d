package tv.accedo.elevate.feature.player.core

import app.cast2.TrackItem
import app.cast2.TrackSelectorView

/*
 * The setter calls that TrackSelectionDialog.configureDialog makes on the view (Kotlin reaches a
 * Kotlin property through its name, not its setter): each sets the property of the same name.
 */

fun TrackSelectorView.setTheme(value: Map<String, Int>) { theme = value }
fun TrackSelectorView.setAudioTrackSelectedIndex(value: Int) { audioTrackSelectedIndex = value }
fun TrackSelectorView.setSubtitleTrackSelectedIndex(value: Int) { subtitleTrackSelectedIndex = value }
fun TrackSelectorView.setAudioTracks(value: List<String>) { audioTracks = value }
fun TrackSelectorView.setSubtitleTracks(value: List<String>) { subtitleTracks = value }
fun TrackSelectorView.setAudioTrackItems(value: List<TrackItem>) { audioTrackItems = value }
fun TrackSelectorView.setSubtitleTrackItems(value: List<TrackItem>) { subtitleTrackItems = value }
fun TrackSelectorView.setOnClickClose(value: () -> Unit) { onClickClose = value }
fun TrackSelectorView.setOnClickAudio(value: (Int) -> Unit) { onClickAudio = value }
fun TrackSelectorView.setOnClickSubtitle(value: (Int) -> Unit) { onClickSubtitle = value }
