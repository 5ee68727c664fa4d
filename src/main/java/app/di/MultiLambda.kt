/*
 * Packs many single-argument callbacks into one Function1 class: the constructor's arity picks
 * which body invoke runs, and target supplies the value that body captured. Each body casts target
 * and the argument p1 to the types it expects, so a mismatched pair throws ClassCastException. The
 * bodies configure analytics trackers and click events, copy HTTP headers, build serial
 * descriptors, forward player and search events to view models, copy view states, emit lazy list
 * items and place a layout child. Most bodies return Unit, but the avatar and state-copy bodies
 * return a value the caller uses.
 */
package app.di

import android.os.CountDownTimer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import app.analytics2.EventBuilder
import app.analytics2.TrackerConfig
import app.brightcove.serializer.BCVideoListSerializer
import app.brightcove.serializer.MwSearchPayloadSerializer
import app.events.EventTracker
import app.liveplayer.LivePlayerViewState
import app.liveplayer.PlayMediaEvent
import app.liveplayer.PlaybackViewState
import app.playback.AdContainerDismissed
import app.playback.MediaControllersDismissed
import app.playback.PictureInPictureModeState
import app.playback.PlayerState
import app.playback.ShowingAdContainerOverlayState
import app.playback.ShowingMediaControllersState
import app.playback.ShowingTrackSelectionDialogState
import app.playback.TrackSelectionDismissed
import androidx.media3.ui.PlayerView
import app.liveplayer.copy
import app.settings.DeleteAccountContentItemCard
import app.tracking.ApplicationTracker
import io.ktor.http.HeadersBuilder
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import search.SearchViewModel
import search.removeRecentSearch
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.RecentSearchItem
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem
import tv.accedo.elevate.domain.model.device.AppInfo
import tv.accedo.elevate.domain.model.device.DeviceInfo
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.player.brightcove.PRController
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Shared implementation of several single-argument callbacks; [arity] selects
 * the callback and [target] holds the value it captured.
 */
class MultiLambda(target: Any?, arity: Int) : Function1<Any?, Any?> {
    /**
     * Fixed at construction; each value from 0 to 14 selects its own body, and any other value
     * falls to the placement body.
     */
    val arity: Int = arity

    /**
     * The value the selected body reads; its required type depends on arity, for example a
     * TopLevelNavigationItem when arity is 1.
     */
    val target: Any? = target

    /**
     * Dispatches on arity on every call; the result is Unit for side-effect bodies and the new
     * value for arities 8, 10, 11 and 13.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                // The application supplies both the app and device details and the argument handed
                // to the two trackers.
                val application = target as ElevateApplication
                val config = p1 as TrackerConfig
                val appInfo: AppInfo = application.appInfo
                val deviceInfo: DeviceInfo = application.deviceInfo
                // Assigning a new map replaces any default properties already on the config
                // instead of merging; platformType is stored as its string form.
                config.defaultProperties = mapOf(
                    "appName" to appInfo.name,
                    "appVersion" to appInfo.version,
                    "platformManufacturer" to deviceInfo.manufacturer,
                    "platformModel" to deviceInfo.model,
                    "platformOs" to deviceInfo.os,
                    "platformOsVersion" to deviceInfo.osVersion,
                    "platformOsVersionNumber" to deviceInfo.osVersionNumber,
                    "platformUUID" to deviceInfo.uuid,
                    "platformDeviceId" to deviceInfo.id,
                    "platformDevice" to deviceInfo.name,
                    "platformType" to deviceInfo.type.toString(),
                    "screenResolution" to deviceInfo.resolution,
                    "userAgent" to deviceInfo.userAgent
                )
                // Trackers are appended, so applying this body twice to one config leaves each
                // tracker registered twice.
                val trackers = config.trackers
                trackers.add(ApplicationTracker(application))
                trackers.add(EventTracker(application))
                Unit
            }

            1 -> {
                val menuItem = target as TopLevelNavigationItem
                val builder = p1 as EventBuilder
                // The event name is the same for every menu item; only the menu title property
                // varies.
                builder.name = "action.click.menu"
                builder.properties.put("menuTitle", menuItem.title)
                Unit
            }

            2 -> {
                val headers = target as Map<*, *>
                val builder = p1 as HeadersBuilder
                // Every key and value is cast to String, so a map holding any other type throws
                // ClassCastException partway through, after earlier headers were already appended.
                for (entry in headers.entries) {
                    builder.append(entry.key as String, entry.value as String)
                }
                Unit
            }

            3 -> {
                val payloadSerializer = target as MwSearchPayloadSerializer
                val builder = p1 as ClassSerialDescriptorBuilder
                val videoSerializer = payloadSerializer.videoSerializer
                // Registration order fixes the element indices 0 to 5 used when encoding and
                // decoding; shows and videos both use a list of the same video serializer, and
                // none of the six elements is optional.
                builder.element("shows", ListSerializer(videoSerializer).descriptor, emptyList(), false)
                builder.element("videos", ListSerializer(videoSerializer).descriptor, emptyList(), false)
                val booleanDescriptor = Boolean.serializer().descriptor
                builder.element("hasMoreShows", booleanDescriptor, emptyList(), false)
                builder.element("hasMoreVideos", booleanDescriptor, emptyList(), false)
                val intDescriptor = Int.serializer().descriptor
                builder.element("totalShows", intDescriptor, emptyList(), false)
                builder.element("totalVideos", intDescriptor, emptyList(), false)
                Unit
            }

            4 -> {
                val listSerializer = target as BCVideoListSerializer
                val builder = p1 as ClassSerialDescriptorBuilder
                // Three required elements at indices 0, 1 and 2: a list of errors, a list of
                // videos and an integer count.
                builder.element("errors", ListSerializer(listSerializer.errorSerializer).descriptor, emptyList(), false)
                builder.element("videos", ListSerializer(listSerializer.videoSerializer).descriptor, emptyList(), false)
                builder.element("count", Int.serializer().descriptor, emptyList(), false)
                Unit
            }

            5 -> {
                val livePlayerViewModel = target as SBTLivePlayerViewModel
                val media = p1 as Media
                // Wraps the received media in a PlayMediaEvent so the view model handles it
                // through its single onEvent entry point.
                livePlayerViewModel.onEvent(PlayMediaEvent(media))
                Unit
            }

            6 -> {
                val content = target as DeleteAccountContent
                val scope = p1 as LazyListScope
                val items: List<DeleteAccountContentItem> = content.items
                val size = items.size
                // Emits one item per content item with no stable key, using the item itself as the
                // content type; an empty list emits nothing.
                scope.items(size, null, { index -> items[index] }) { index ->
                    DeleteAccountContentItemCard(items[index])
                }
                Unit
            }

            7 -> {
                val controller = target as PRController
                val event = p1 as PlayerState
                // Each recognised state sets or clears one controller flag; a state outside this
                // chain changes no flag.
                if (event == ShowingMediaControllersState.instance) {
                    controller.isPinned = true
                } else if (event == MediaControllersDismissed.instance) {
                    controller.isPinned = false
                } else if (event == ShowingTrackSelectionDialogState.instance) {
                    controller.isPlaying = true
                } else if (event == TrackSelectionDismissed.instance) {
                    controller.isPlaying = false
                } else if (event == ShowingAdContainerOverlayState.instance) {
                    controller.isDragging = true
                } else if (event == AdContainerDismissed.instance) {
                    controller.isDragging = false
                } else if (event == PictureInPictureModeState.instance) {
                    // Picture-in-picture resets the remaining time to zero, cancels the timer if
                    // one exists and sets the view's visibility to GONE (8).
                    controller.remainingTime = 0L
                    val timer: CountDownTimer? = controller.countDownTimer
                    if (timer != null) {
                        timer.cancel()
                    }
                    controller.view.visibility = 8
                }
                // Runs after every state, matched or not.
                controller.scheduleHide()
                Unit
            }

            8 -> {
                val profileViewModel = target as ProfileViewModel
                val fileName = p1 as String
                // Returns whatever findAvatar returns instead of Unit.
                profileViewModel.findAvatar(fileName)
            }

            9 -> {
                val channel = target as Channel
                val builder = p1 as EventBuilder
                builder.name = "action.click.channel"
                val properties = builder.properties
                properties.put("channelName", channel.title)
                // The channel title is written under two keys, channelName and title.
                properties.put("title", channel.title)
                Unit
            }

            10 -> {
                val destination = target as NavDestination
                val state = p1 as LivePlayerViewState
                // Returns a new state with only route replaced, leaving the passed state
                // unchanged; a destination without a route gives a null route.
                state.copy(route = destination.route)
            }

            11 -> {
                val playerView = target as PlayerView
                val state = p1 as LivePlayerViewState
                // Returns a copy holding this player view, leaving the passed state unchanged.
                state.copy(playerView = playerView)
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val onMiniPlayerClicked = target as Function1<String, Any?>
                val route = p1 as String
                // Forwards the route to the captured callback and discards its result, so this
                // body returns Unit.
                onMiniPlayerClicked.invoke(route)
                Unit
            }

            13 -> {
                val profile = target as Profile
                val state = p1 as PlaybackViewState
                // Returns a copy with the profile replaced.
                state.copy(profile = profile)
            }

            14 -> {
                val searchViewModel = target as SearchViewModel
                val recentSearch = p1 as RecentSearchItem
                // Removal runs in a coroutine on viewModelScope, so this returns before it
                // finishes and the work is cancelled if the view model is cleared.
                searchViewModel.viewModelScope.launch {
                    searchViewModel.removeRecentSearch(recentSearch)
                }
                Unit
            }

            else -> {
                // Reached for every arity outside 0 to 14.
                val placeable = target as Placeable
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    // Places the child at the parent's origin with zIndex 0; place is a member of
                    // the placement scope, so it must run inside that scope.
                    placeable.place(0, 0, 0.0F)
                }
                Unit
            }
        }
    }
}
