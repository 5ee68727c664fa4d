/*
 * Routes a single callable type to one of many unrelated behaviours selected by caseIndex, with
 * param1 and param2 acting as values captured when the object is built and p as the argument
 * passed at each call. Each branch casts these three values to the types it expects, so the code
 * that constructs a SwitchLambda must pair each index with matching arguments, or the cast throws
 * ClassCastException. Most branches run a side effect and return Unit. Cases 2, 5 and 7 return a
 * helper object, and case 17 returns the configured view. Several branches fill an analytics
 * EventBuilder or push state into a view model's flows before calling a callback supplied by the
 * caller.
 */
package app.di

import app.analytics2.EventBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.util.Pair
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import browser.canOpenInBrowser
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.event.Event
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video
import details.DetailsAction
import app.ui.details.PlayMediaAsset
import effects.DisposeLambda
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.headers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycleeffects.LifecycleDisposeLambda
import lifecycleobservers.ViewModelLifecycleObserver
import liveplayer.LivePlayerClosed
import liveplayer.LivePlayerViewsManager
import app.moviedetail.MediaDetailViewModel
import navigation.NavigatingAsset
import navigator.AppNavigator
import navoptions.NavOptionsLambda
import playerstate.NoSubtitleTrack
import playerstate.VideoLoaded
import profilenav.ProfileSelectionDestination
import profilenav.ValidatePinDestination
import profileroutes.ChooseAvatarDestination
import profileroutes.CreateProfileDestination
import profileroutes.EditProfileDestination
import app.ui.screens.CategoryDataState
import search.SearchViewModel
import app.showdetail.ShowDetailViewModel
import tracking.trackItemSelected
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.SupplementaryAssetType
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.navigation.SubMenuNavigationItem
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

/**
 * A function object of one argument whose behaviour is fixed at construction by caseIndex. The two
 * stored parameters hold the values that branch needs, and the argument supplies the per-call
 * input.
 */
class SwitchLambda(val caseIndex: Int, val param1: Any?, val param2: Any?) : (Any?) -> Any? {

    /**
     * The casts to generic types such as State<ApplicationState>, Map<String, String> and function
     * types can't be checked at runtime, so the warning is suppressed for the whole dispatch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Any caseIndex outside 0 to 19, including a negative one, falls through to the
        // screen-view analytics branch at the bottom.
        return when (caseIndex) {
            0 -> {
                val activity = param1 as ElevateActivity
                val navController = param2 as NavHostController
                val profile = p as Profile
                // The profile becomes the session's active profile before navigation, so the
                // "main" destination sees it already set.
                activity.sessionViewModel.setActiveProfile(profile)
                navController.navigate("main", NavOptionsLambda(2))
                Unit
            }

            1 -> {
                val activity = param1 as ElevateActivity
                val applicationState = param2 as State<ApplicationState>
                val media = p as Media
                // The live player's views are stopped and its view model is told the player closed
                // before a full-screen player starts, so the two players are not both active.
                activity.livePlayerViewsManager.stop(true)
                activity.livePlayerViewModel.onEvent(LivePlayerClosed())
                val activeProfile = activity.sessionViewModel.activeProfile.value
                val theme = applicationState.value.theme
                // GET_META_DATA is needed here, otherwise metaData would not be loaded on the
                // returned ApplicationInfo.
                val applicationInfo = activity.packageManager
                    .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                // The player activity to launch is declared in the manifest meta-data
                val playerActivity = applicationInfo.metaData.getString("tv.accedo.elevate.player.intent.LAUNCH")
                // When the meta-data entry is absent or empty, no activity is started and the
                // branch just returns Unit.
                if (!playerActivity.isNullOrEmpty()) {
                    val intent = Intent(activity, Class.forName(playerActivity))
                    intent.putExtra("KEY_ARG_MEDIA", media)
                    // The theme is copied into a HashMap so that putExtra receives a Serializable
                    // map.
                    intent.putExtra("KEY_ARG_THEME", HashMap(theme))
                    intent.putExtra("KEY_ARG_PROFILE", activeProfile)
                    activity.startActivity(intent)
                }
                Unit
            }

            2 -> {
                val appNavigator = param1 as AppNavigator
                val viewsManager = param2 as LivePlayerViewsManager
                // Builds and returns a DisposeLambda from the navigator and the views manager. The
                // branch ignores p.
                DisposeLambda(11, appNavigator, viewsManager)
            }

            3 -> {
                val defaultUrl = param1 as String
                val headers = param2 as Map<String, String>
                val builder = p as DefaultRequest.DefaultRequestBuilder
                // Sets the default URL and headers that the Ktor client applies to every request
                // built from this DefaultRequest configuration.
                builder.url(defaultUrl)
                builder.headers(HeadersLambda(headers, 2))
                Unit
            }

            4 -> {
                val dataState = param1 as CategoryDataState
                val onItemClick = param2 as (NavigatingAsset) -> Unit
                val navigatingAsset = p as NavigatingAsset
                // Selection is tracked under the category title before the caller's click handler
                // runs, so the event is sent even if the handler navigates away.
                trackItemSelected(dataState.title, navigatingAsset.asset)
                onItemClick(navigatingAsset)
                Unit
            }

            5 -> {
                val lifecycleOwner = param1 as LifecycleOwner
                val viewModel = param2 as MediaDetailViewModel
                // The observer is registered at once, and the returned LifecycleDisposeLambda
                // receives the same owner and observer, so they can later be paired up again.
                val observer = ViewModelLifecycleObserver(viewModel, 3)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleDisposeLambda(lifecycleOwner, observer, 1)
            }

            6 -> {
                val openPlayer = param1 as (Media) -> Unit
                val viewModel = param2 as MediaDetailViewModel
                val action = p as DetailsAction
                // Only PlayMediaAsset actions open the player, and every other DetailsAction is
                // ignored here. The view model turns the asset into the Media that the player
                // receives.
                if (action is PlayMediaAsset) {
                    openPlayer(viewModel.mediaFor(action.asset))
                }
                Unit
            }

            7 -> {
                val lifecycleOwner = param1 as LifecycleOwner
                val viewModel = param2 as ShowDetailViewModel
                // Same registration pattern as case 5, but for the show detail view model, with
                // different selector numbers.
                val observer = ViewModelLifecycleObserver(viewModel, 4)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleDisposeLambda(lifecycleOwner, observer, 2)
            }

            8 -> {
                val context = param1 as Context
                val onBrowserError = param2 as () -> Unit
                val urlToLoad = p as String
                // The browser check runs first, and onBrowserError is called instead of attempting
                // startActivity when it reports false.
                if (canOpenInBrowser(context, Uri.parse(urlToLoad))) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad))
                    // CATEGORY_BROWSABLE limits resolution to activities that accept browsable
                    // links. FLAG_ACTIVITY_NEW_TASK lets the launch work from a Context that is
                    // not an Activity.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    onBrowserError()
                }
                Unit
            }

            9 -> {
                val items = param1 as List<*>
                val onPageChanged = param2 as (Any?) -> Unit
                val index = p as Int
                // Maps the selected index to the page of the matching SubMenuNavigationItem. For
                // example, index 2 reports items[2].page.
                onPageChanged((items[index] as SubMenuNavigationItem).page)
                Unit
            }

            10 -> {
                val model = param1 as BrightcoveViewModel
                val subLocale = param2 as String
                val event = p as EventBuilder
                // The current language is the track whose language equals the state's
                // subtitleLanguage, and the selected language is the track matching subLocale. If
                // no track matches, its label is stored as null.
                event.name = "subtitles.change"
                val uiState = model.uiState
                val currentTrack = uiState.value.subtitleTracks
                    .firstOrNull { it.language == uiState.value.subtitleLanguage }
                val properties = event.properties
                properties["currentLanguage"] = currentTrack?.label
                val selectedTrack = uiState.value.subtitleTracks.firstOrNull { it.language == subLocale }
                properties["selectedLanguage"] = selectedTrack?.label
                Unit
            }

            11 -> {
                val model = param1 as BrightcoveViewModel
                val errorEvent = param2 as Event
                val event = p as EventBuilder
                event.name = "playback.error"
                event.putAll(model.playbackProperties)
                // The error message is read from the Brightcove event's "error" property. A
                // missing or non-String value is recorded as an empty string, so the key is always
                // present.
                val error = errorEvent.properties["error"] as? String
                event.properties["errorMessage"] = error ?: ""
                Unit
            }

            12 -> {
                val model = param1 as BrightcoveViewModel
                val media = param2 as Media
                val video = p as Video
                // The tracked position and event counters reset on each new video, so progress
                // tracking starts from zero.
                model.trackedPosition = 0L
                model.trackedEvents = 0
                // The caption sources are a list of android.util.Pair whose second item is a
                // BrightcoveCaptionFormat. Subtitle state is only replaced when this property is
                // present.
                val captionSources = video.properties["captionSources"] as? List<*>
                val mutableUiState = model.mutableUiState
                if (captionSources != null) {
                    val tracks = captionSources.map {
                        val format = (it as Pair<*, *>).second as BrightcoveCaptionFormat
                        BrightcoveViewModel.subtitleTrackOf(format.label(), format.language())
                    }.toMutableList()
                    // NoSubtitleTrack is inserted at index 0, so the "off" option comes first in
                    // the track list.
                    tracks.add(0, NoSubtitleTrack)
                    // Converts each android.util.Pair into a Kotlin Pair for the UI state.
                    val sources = captionSources.map {
                        val pair = it as Pair<*, *>
                        pair.first to pair.second
                    }
                    // The search includes the NoSubtitleTrack entry, so a preferred language equal
                    // to its language also counts as offered.
                    val hasPreferredLanguage = tracks.any {
                        it.language == model.uiState.value.preferredSubtitleLanguage
                    }
                    // Falls back to pt-BR when the preferred subtitle language is not offered
                    mutableUiState.update { state ->
                        state.copy(
                            subtitleLanguage = if (hasPreferredLanguage) state.preferredSubtitleLanguage else "pt-BR",
                            captionSources = sources,
                            subtitleTracks = tracks
                        )
                    }
                }
                // The episode start position comes from the first cue point whose properties map
                // has name "episode_start". If there is none, the position is null.
                val episodeStart = video.cuePoints!!.firstOrNull {
                    (it.properties as? HashMap<*, *>)?.get("name") == "episode_start"
                }
                mutableUiState.update { state ->
                    val episodeStartPosition = episodeStart?.positionLong
                    val nextEpisode = video.cuePoints.firstOrNull {
                        (it.properties as? HashMap<*, *>)?.get("name") == "next_episode"
                    }
                    val nextEpisodePosition = nextEpisode?.positionLong
                    // Six-second window, in seconds, at the next episode cue point or before the end
                    val nextEpisodeWindow = if (nextEpisodePosition != null &&
                        nextEpisodePosition < video.durationLong - 6000L
                    ) {
                        val start = (nextEpisodePosition / 1000).toInt()
                        start..start + 6
                    } else {
                        val start = ((video.durationLong - 6000L) / 1000).toInt()
                        start..start + 6
                    }
                    state.copy(
                        episodeStartPosition = episodeStartPosition,
                        skipIntroTimeout = model.configuration.value.second.playbackConfiguration.skipIntroTimeout,
                        nextEpisodeWindow = nextEpisodeWindow
                    )
                }
                val asset = model.media?.asset
                // Trailers are exempt from ad handling, so their cue points are not changed or
                // pushed to the UI state.
                val isTrailer = asset is SupplementaryAsset &&
                    asset.supplementaryAssetType == SupplementaryAssetType.Trailer
                if (!isTrailer) {
                    val cuePoints = video.cuePoints
                    val adCuePoints = ArrayList<CuePoint>()
                    // A pre-roll is an AD cue point at position 0 or with position type BEFORE. If
                    // one exists, no extra pre-roll is added.
                    val preRoll = cuePoints!!.firstOrNull {
                        it.cuePointType == CuePoint.CuePointType.AD &&
                            (it.positionLong == 0L || it.positionType == CuePoint.PositionType.BEFORE)
                    }
                    val noProperties = emptyMap<String, Any>()
                    // Ensures a pre-roll ad; without any ad cue points, adds one every 15 minutes
                    if (preRoll == null) {
                        adCuePoints.add(CuePoint(CuePoint.PositionType.BEFORE, CuePoint.CuePointType.AD, noProperties))
                    }
                    if (cuePoints.none { it.cuePointType == CuePoint.CuePointType.AD }) {
                        // Mid-rolls start at 900,000 ms and stop before the duration. A 2,000,000
                        // ms video gets 900,000 and 1,800,000, and a video of 900,000 ms or less
                        // gets none. These are added only when the video has no AD cue points at
                        // all.
                        for (position in 900000L until video.durationLong step 900000L) {
                            adCuePoints.add(CuePoint(position, CuePoint.CuePointType.AD, noProperties))
                        }
                    }
                    if (adCuePoints.isNotEmpty()) {
                        video.cuePoints.addAll(adCuePoints)
                    }
                    // The state receives the video's own cue point list after the additions, so it
                    // includes any generated ads.
                    mutableUiState.update { state ->
                        state.copy(cuePoints = video.cuePoints)
                    }
                }
                model.updateVideo(video)
                if (media.asset is Episode) {
                    // When the current episode has no known next episode, the next one is loaded
                    // in the view model's scope, so the load outlives this callback.
                    if (model.media?.next() == null) {
                        val currentMedia = model.media
                        if (currentMedia != null) {
                            model.viewModelScope.launch { model.loadNextEpisode(currentMedia) }
                        }
                    }
                }
                // The video state becomes VideoLoaded only after the UI state and the model's
                // video have been updated, so observers of it see the prepared data.
                model.videoState.update { VideoLoaded(video) }
                Unit
            }

            13 -> {
                val model = param1 as BrightcoveViewModel
                val onVideoUpdated = param2 as () -> Unit
                // The model gets the new video before onVideoUpdated runs, so the callback sees
                // the update.
                model.updateVideo(p as Video)
                onVideoUpdated()
                Unit
            }

            14 -> {
                val navController = param1 as NavController
                val onProfileSelected = param2 as (Profile) -> Unit
                val graph = p as NavGraphBuilder
                // Registers the five profile routes on the graph. Only the selection and PIN
                // validation destinations receive onProfileSelected, while the create, edit and
                // avatar screens get only the navController.
                graph.composable("profile/profileSelection") {
                    ProfileSelectionDestination(navController, onProfileSelected)
                }
                graph.composable("profile/create") { CreateProfileDestination(navController) }
                graph.composable("profile/edit") { EditProfileDestination(navController) }
                graph.composable("profile/chooseAvatar") { ChooseAvatarDestination(navController) }
                graph.composable("profile/validatePin") {
                    ValidatePinDestination(navController, onProfileSelected)
                }
                Unit
            }

            15 -> {
                val viewModel = param1 as ProfileViewModel
                val onEditProfileClicked = param2 as (Profile) -> Unit
                val profile = p as Profile
                // The edit form is pre-filled with the profile's name, its avatar resolved from
                // imageId and the profile itself, before onEditProfileClicked runs.
                viewModel.uiState.update { state ->
                    state.copy(
                        name = TextFieldValue(profile.name),
                        avatar = viewModel.avatarFor(profile.imageId),
                        profile = profile
                    )
                }
                onEditProfileClicked(profile)
                Unit
            }

            16 -> {
                val viewModel = param1 as ProgramListViewModel
                val showProgramDetail = param2 as MutableState<Boolean>
                val program = p as Program
                // Selection is tracked under the fixed label "EPG". The selected program is stored
                // before showProgramDetail becomes true, so the detail view finds it set.
                trackItemSelected("EPG", program)
                viewModel.uiState.update { state -> state.copy(selectedProgram = program) }
                showProgramDetail.value = true
                Unit
            }

            17 -> {
                val playerView = param1 as PlayerView
                val exoPlayer = param2 as ExoPlayer
                // Attaches the player, fills the parent and uses a black background. keepScreenOn
                // stops the display from sleeping during playback, and useController = false hides
                // the built-in controls. The configured view is returned.
                playerView.player = exoPlayer
                playerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                playerView.setBackgroundColor(Color.BLACK)
                playerView.keepScreenOn = true
                playerView.useController = false
                playerView
            }

            18 -> {
                val viewModel = param1 as SearchViewModel
                val isSearchInProgress = param2 as MutableState<Boolean>
                val searchString = p as String
                // The in-progress flag is raised before the query is handed to the view model.
                isSearchInProgress.value = true
                viewModel.onQueryChanged(TextFieldValue(searchString))
                Unit
            }

            19 -> {
                val container = param1 as Container
                val onClick = param2 as (NavigatingAsset) -> Unit
                val navigationAsset = p as NavigatingAsset
                // Same tracking-then-forward order as case 4, but the event is labelled with the
                // container's title.
                trackItemSelected(container.title, navigationAsset.asset)
                onClick(navigationAsset)
                Unit
            }

            else -> {
                val title = param1 as String
                // The screen type may be null. In that case only screenTitle is set, and no
                // screenType key is added to the event properties.
                val screenType = param2 as String?
                val event = p as EventBuilder
                event.name = "screen.view"
                val properties = event.properties
                properties["screenTitle"] = title
                if (screenType != null) {
                    properties["screenType"] = screenType
                }
                Unit
            }
        }
    }
}
