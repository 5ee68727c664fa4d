package app.playback

import app.account.AppPreferencesFlow
import app.flow.ActionHandler
import app.model.PagedItems
import com.brightcove.player.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/* The names the playback listeners and loaders call, joined to the view model's members. */

/** The ad state the listeners write. */
val BrightcoveViewModel._adState get() = uiState
val BrightcoveViewModel.adState get() = uiStateFlow

/** The player state the listeners write. */
val BrightcoveViewModel._uiState get() = playerState

/** The catalog / playback status (loading, loaded video, finished, error). */
val BrightcoveViewModel.playerStatus get() = catalogState
val BrightcoveViewModel.videoState get() = catalogState

/** Bandwidth samples go into the player options sent with each playback event. */
val BrightcoveViewModel.bandwidthStats get() = playerOptions

fun BrightcoveViewModel.extractCuePoint(event: Event) = getAdCuePoint(event)

fun BrightcoveViewModel.updateFromEvent(event: Event) = updatePlayhead(event)

fun BrightcoveViewModel.Companion.logError(event: Event, text: String) = BrightcoveViewModel.logPlayerError(event, text)

/** Builds the ad state from the listener's names: showAd = an ad is playing, showAdOverlay = its controls show. */
fun AdState(showAd: Boolean = false, showAdOverlay: Boolean = false) = AdsState(showAdOverlay, showAd, 0L, 0L, 0L, false)

val AdsState.showAdOverlay get() = isAdControlsOverlayVisible

/** Copy under the listener's names: adStartPosMillis = ad progress (s), currentPosition = seconds left before skip. */
fun AdsState.copy(showAd: Boolean = isPlayingAd, showAdOverlay: Boolean = isAdControlsOverlayVisible, adDuration: Long = adTotalDurationInSec, adStartPosMillis: Long = adProgressInSec, currentPosition: Long = adSkipCountdownInSec, isAdditionalAdControlsVisible: Boolean = this.isAdditionalAdControlsVisible) =
    AdsState(showAdOverlay, showAd, adStartPosMillis, adDuration, currentPosition, isAdditionalAdControlsVisible)

/** The episode list of a show (middleware show/{id}/episodes, first page), emitted once. */
fun ActionHandler.fetchShowEpisodes(showId: String): Flow<Result<PagedItems<*>>> =
    flow { emit(repository.fetchSeason(showId, 1)) }

/** The episode after the given one (middleware episode/{id}/next), emitted once. */
@Suppress("UNCHECKED_CAST")
fun ActionHandler.fetchEpisode(episodeId: String): Flow<Result<Episode>> =
    flow { emit(repository.fetchUserById(episodeId).mapCatching { it as Episode }) }

/** The two catalogue use cases of the player: show episodes (kind 2) and next episode (kind 4). */
val BrightcoveViewModel.subtitleLabels get() = actionHandler
val BrightcoveViewModel.audioTrackLabels get() = secondaryActionHandler

/** The application preferences (locale, Wi-Fi only, onboarding) the player follows. */
val BrightcoveViewModel.streamSource get() = applicationPreferencesRepository
val AppPreferencesFlow.streams get() = preferencesFlow
