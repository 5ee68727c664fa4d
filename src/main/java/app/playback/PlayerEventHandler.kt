/*
 * Maps each PlayerEvent onto the player screen. Errors and loading toggle the spinner and the
 * error view. A finish either closes the screen or shows a timed next-episode transition. A
 * success starts playback in the local video view, or calls loadCurrentMedia when casting is
 * connected. The handler keeps no state of its own: it reads the view model's uiState, playerState
 * and config, and writes to activity fields such as nextEpisodeCountdown and skipIntroController.
 */
package app.playback

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.sbt.mais.R
import coil.load
import com.brightcove.player.model.Video
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity
import app.cast2.ErrorState
import app.cast2.FinishState.INSTANCE as FinishState
import app.cast2.LoadingState.INSTANCE as LoadingState
import app.cast2.PlayerEvent
import app.cast2.SuccessState
import app.playback.CastingStatus
import utils.AwayActionsUtils

/** Handles the PlayerEvent states by updating the activity's views and playback. */
class PlayerEventHandler(private val activity: PlayerActivity) {

    suspend fun handle(event: PlayerEvent) {
        when (event) {
            is ErrorState -> {
                activity.setLoadingVisible(false)
                activity.showErrorView(event.errorType)
            }
            FinishState -> {
                // The transition is shown only when the additional ad controls flag is set and the
                // user is not away; otherwise the view model advances to the next media and the
                // activity finishes.
                if (!activity.getBrightcoveViewModel().uiState.value.isAdditionalAdControlsVisible || AwayActionsUtils.isAway(activity)) {
                    activity.getBrightcoveViewModel().advanceToNextMedia()
                    activity.finish()
                } else {
                    activity.hideNextEpisodeLayouts()
                    // Only EpisodeMedia carries a transition image; other media fall back to a
                    // default Image, whose url is loaded only if it is non-empty.
                    val imageInfo = when (val currentMedia = activity.getBrightcoveViewModel().media) {
                        is EpisodeMedia -> currentMedia.episodeTransitionImageUrl
                        else -> Image()
                    }
                    if (imageInfo.url.isNotEmpty()) {
                        val transitionImage = activity.findViewById<ConstraintLayout>(R.id.next_episode_transition_layout)!!
                            .findViewById<ImageView>(R.id.next_episode_transition_img)!!
                        transitionImage.load(imageInfo.url)
                    }
                    // Player controls stay disabled while the transition is up; a later
                    // SuccessState that plays locally enables them again.
                    activity.mediaController.setShowControllerEnable(false)
                    val transitionLayout = activity.findViewById<ConstraintLayout>(R.id.next_episode_transition_layout)!!
                    transitionLayout.visibility = View.VISIBLE
                    val nextButton = transitionLayout.findViewById<Button>(R.id.next_episode_transition_btn)!!
                    // Adds 1000 to the configured nextEpisodeTimeout, e.g. 10000 becomes 11000.
                    val timeoutMillis = activity.getBrightcoveViewModel().config.nextEpisodeTimeout + 1000L
                    // The countdown is stored on the activity before it starts, so code outside
                    // this handler can reach it.
                    activity.nextEpisodeCountdown = NextEpisodeCountdown(nextButton, activity, transitionLayout, timeoutMillis)
                    nextButton.setOnClickListener(PlayerClickListener(activity, 2))
                    activity.nextEpisodeCountdown?.start()
                }
            }
            LoadingState -> {
                // Hides any transition left over from a FinishState while the next media loads.
                activity.findViewById<ConstraintLayout>(R.id.next_episode_transition_layout)!!.visibility = View.GONE
                activity.setLoadingVisible(true)
            }
            is SuccessState -> {
                val skipIntroTargetMill = activity.getBrightcoveViewModel().playerState.value.skipIntroTargetMill
                // A skip-intro controller is built only when a target position exists; the lambda
                // captures that target for onSkipIntro.
                if (skipIntroTargetMill != null) {
                    activity.skipIntroController = SkipIntroButtonController(activity.findViewById(R.id.skip_intro), activity.getBrightcoveViewModel().playerState.value.skipIntroTimeout) {
                        activity.onSkipIntro(skipIntroTargetMill)
                    }
                }
                activity.playerPlugin?.j = activity.getBrightcoveViewModel().getAnalyticsData()
                // With a connected cast session, playback goes through loadCurrentMedia, and the
                // local video view, loading indicator and parental rating are left untouched.
                if (activity.connectionState == CastingStatus.CONNECTED) {
                    activity.loadCurrentMedia()
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.next_episode_transition_layout)!!.visibility = View.GONE
                    activity.setLoadingVisible(false)
                    activity.mediaController.setShowControllerEnable(true)
                    val videoToPlay = event.media as Video
                    // Clearing first leaves only this video in the view before it starts.
                    PlayerActivity.getVideoView(activity).clear()
                    PlayerActivity.getVideoView(activity).add(videoToPlay)
                    PlayerActivity.getVideoView(activity).start()
                    val prController = activity.prController
                    // The rating overlay appears only when the video's properties yield a rating;
                    // its timeout comes from config.
                    val parentalRating = ParentalRating.getParentalRatingFromVideo(videoToPlay.properties)
                    val timeoutMillis = activity.getBrightcoveViewModel().config.parentalRatingTimeout
                    if (parentalRating != null) {
                        prController.timeout = timeoutMillis
                        val prContainer = prController.view
                        prContainer.findViewById<ImageView>(R.id.pr_rating)!!.setImageResource(parentalRating.icon)
                        prContainer.findViewById<TextView>(R.id.pr_description_title)!!.text = parentalRating.title
                        // The divider is hidden when the rating has no title text.
                        prContainer.findViewById<View>(R.id.divider)!!.visibility = if (parentalRating.title.isEmpty()) View.GONE else View.VISIBLE
                        prController.show()
                    }
                }
            }
        }
    }
}
