@file:JvmName("LiveStateUpdates")

package app.liveplayer

import androidx.media3.ui.PlayerView
import app.error.GeoBlockError
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/*
 * The live player's view-state updates. R8 merged them into switch lambdas whose other cases are
 * composable or UI code (app/home/ModifierLambdas, app/liveplayer/ScreenConfigLambda,
 * app/di/MultiLambda), which wait in src/pending/java; each function names the case it stands for.
 */

/** ModifierLambdas 19: the hero container on the current route, live playback not stopped. */
fun heroOnCurrentRoute(): (LivePlayerViewState) -> LivePlayerViewState =
    { LivePlayerViewState.copy(it, HeroScreen.INSTANCE, null, it.currentRoute, null, false, false, null, 106) }

/** ModifierLambdas 24 and 25: the hero container, live playback not stopped. */
fun hero(): (LivePlayerViewState) -> LivePlayerViewState =
    { LivePlayerViewState.copy(it, HeroScreen.INSTANCE, null, null, null, false, false, null, 110) }

/** ModifierLambdas 21 and 26: the mini container. */
fun mini(): (LivePlayerViewState) -> LivePlayerViewState =
    { LivePlayerViewState.copy(it, MiniScreen.INSTANCE, null, null, null, false, false, null, 126) }

/** ModifierLambdas 20, 22 and 23. */
fun orientation(orientation: Orientation): (LivePlayerViewState) -> LivePlayerViewState =
    { LivePlayerViewState.copy(it, null, null, null, null, false, false, orientation, 63) }

/** MultiLambda 10: the route of the destination navigated to. */
fun LivePlayerViewState.copy(route: String?): LivePlayerViewState =
    LivePlayerViewState.copy(this, null, null, null, route, false, false, null, 119)

/** MultiLambda 11: the player view the live player now draws in. */
fun LivePlayerViewState.copy(playerView: PlayerView?): LivePlayerViewState =
    LivePlayerViewState.copy(this, null, playerView, null, null, false, false, null, 125)

/** ModifierLambdas default (hides the media) and 28 (also clears the error). */
fun hideMedia(clearError: Boolean): (PlaybackViewState) -> PlaybackViewState = {
    PlaybackViewState.copy(it, null, null, null, null, false, false, false, false, null, null, null, false,
        false, 0, null, false, false, if (clearError) 262095 else 262127)
}

/** ScreenConfigLambda 0: the user has used the sound button. */
fun unlockMuteButton(): (PlaybackViewState) -> PlaybackViewState = {
    PlaybackViewState.copy(it, null, null, null, null, false, false, false, true, null, null, null, false,
        false, 0, null, false, false, 262015)
}

/** ScreenConfigLambda 2 and 3: the stream is refused in this country. */
fun geoBlocked(): (PlaybackViewState) -> PlaybackViewState = {
    PlaybackViewState.copy(it, null, null, null, null, false, true, false, false, null, null, GeoBlockError(1),
        false, false, 0, null, false, false, 260047)
}

/** MultiLambda 13: the profile now active. */
fun PlaybackViewState.copy(profile: Profile?): PlaybackViewState =
    PlaybackViewState.copy(this, null, null, null, null, false, false, false, false, null, profile, null, false,
        false, 0, null, false, false, 261119)

/** After the source is set (app.playback.PlayerStateUpdate 4): the channel, programme and media now playing. */
fun nowPlaying(program: Program, media: LiveMedia): (PlaybackViewState) -> PlaybackViewState = {
    PlaybackViewState.copy(it, media.channel?.title ?: "", program.title,
        SBTLivePlayerViewModel.programTimeRange(program),
        ParentalRating.fromValue(program.parentalRatingString, null), false, false, false, false, media, null, null,
        false, false, 0, null, false, false, 130544)
}

/** LiveProgramPoller: the programme now on air replaces title, air time and rating. */
fun PlaybackViewState.copy(title: String, programTime: String, parentalRating: ParentalRating?): PlaybackViewState =
    PlaybackViewState.copy(this, null, title, programTime, parentalRating, false, false, false, false, null, null, null,
        false, false, 0, null, false, false, 262129)
