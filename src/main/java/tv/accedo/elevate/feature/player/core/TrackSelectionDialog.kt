/*
 * Hosts a single TrackSelectorView inside a FrameLayout and controls whether it is attached. The
 * child view is built the first time it is accessed. configureDialog fills it with the selected
 * indices, the track items and the click callbacks but does not attach it, so refreshDialogView
 * must be called to show it, and hideDialogView detaches it again.
 */
package tv.accedo.elevate.feature.player.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.cast2.ConsumeTouchListener
import app.cast2.TrackSelectorView
import app.cast2.TrackItem

class TrackSelectionDialog(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * lazy keeps one view per dialog, so the settings applied by configureDialog survive cycles of
     * hiding and refreshing.
     */
    private val oneStyleDialogViewLazy = lazy { createDialogView(context) }
    private val oneStyleDialogView get() = oneStyleDialogViewLazy.value

    private fun createDialogView(context: Context) = TrackSelectorView(context)

    fun hideDialogView() = removeView(oneStyleDialogView)

    // Re-adding brings the dialog view to the front.
    fun refreshDialogView() {
        // A view can have only one parent, and addView throws for a view that is already attached,
        // so the view is removed first.
        removeView(oneStyleDialogView)
        addView(oneStyleDialogView)
    }

    companion object {
        @JvmField val DEFAULT_INDEX = 0

        @JvmStatic
        fun configureDialog(
            dialog: TrackSelectionDialog,
            audioIndex: Int,
            subtitleIndex: Int,
            audioTrackItems: List<TrackItem>,
            subtitleTrackItems: List<TrackItem>,
            onClickClose: () -> Unit,
            onClickAudio: (Int) -> Unit,
            onClickSubtitle: (Int) -> Unit
        ) {
            with(dialog) {
                oneStyleDialogView.apply {
                    setTheme(emptyMap())
                    setAudioTrackSelectedIndex(audioIndex)
                    setSubtitleTrackSelectedIndex(subtitleIndex)
                    setAudioTracks(listOf())
                    setSubtitleTracks(listOf())
                    setAudioTrackItems(audioTrackItems)
                    setSubtitleTrackItems(subtitleTrackItems)
                    setOnClickClose(onClickClose)
                    setOnClickAudio(onClickAudio)
                    setOnClickSubtitle(onClickSubtitle)
                    setOnTouchListener(ConsumeTouchListener())
                }
            }
        }
    }
}
