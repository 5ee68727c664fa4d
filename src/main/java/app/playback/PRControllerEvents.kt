package app.playback

import tv.accedo.elevate.feature.player.brightcove.PRController

/**
 * The parental-rating description's reaction to player states (case 7 of the merged
 * app.di.MultiLambda, which waits in pending): each shown/dismissed pair sets and clears one of
 * the controller's flags, picture-in-picture ends the countdown and hides the description, and
 * every event then reschedules the hide.
 */
class PRControllerEvents(private val controller: PRController) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        when (event) {
            ShowingMediaControllersState.instance -> controller.isPinned = true
            MediaControllersDismissed.instance -> controller.isPinned = false
            ShowingTrackSelectionDialogState.instance -> controller.isPlaying = true
            TrackSelectionDismissed.instance -> controller.isPlaying = false
            ShowingAdContainerOverlayState.instance -> controller.isDragging = true
            AdContainerDismissed.instance -> controller.isDragging = false
            PictureInPictureModeState.instance -> {
                controller.remainingTime = 0L
                controller.countDownTimer?.cancel()
                controller.descriptionView.visibility = 8
            }
        }
        controller.scheduleHide()
        return Unit
    }
}
