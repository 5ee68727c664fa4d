/*
 * Checks the live player view model as the app's Hilt graph builds it, by calling the listeners,
 * observer and cast helper that feed it, then reading its view state and player. viewModel()
 * builds the components as the profile test does and sets modelHolder before returning. The live
 * tests take programme times relative to now, captured when the instance is created, and use a
 * local manifest URL. The tests that start an observer cancel reloadJob, so its polling cannot
 * change the state while the checks run.
 */
package tv.accedo.elevate.feature.sbtliveplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.error.GeoBlockError
import androidx.compose.runtime.mutableStateOf
import app.cast.CastDelegate
import app.liveplayer.CastStateEvent
import app.liveplayer.MiniScreen
import app.liveplayer.LivePlayerStateHolder
import app.liveplayer.LivePlayerViewState
import app.liveplayer.startLiveOnCast
import tv.accedo.elevate.domain.model.device.DeviceType
import app.liveplayer.LiveMediaObserver
import app.liveplayer.ModelHolder
import app.cast2.AnalyticsSource
import app.liveplayer.SoundButtonClick
import app.playback.CatalogVideoListener
import com.brightcove.player.edge.CatalogError
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.DrmToken
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program

@RunWith(RobolectricTestRunner::class)
class SBTLivePlayerViewModelTest {
    private fun viewModel(): SBTLivePlayerViewModel {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val retained = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = retained.activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)
        return ViewModelProvider(activity, factory)[SBTLivePlayerViewModel::class.java].also {
            // As ElevateActivity.onCreate does.
            it.modelHolder = ModelHolder((app.generatedComponent() as AppComponent).playerConfigSourceProvider.get() as AnalyticsSource)
        }
    }

    @Test
    fun liveStreamRefusedInThisCountryShowsTheGeoBlockAndNoUrl() {
        val vm = viewModel()
        val url = MutableStateFlow<String?>("pending")
        // The ACCESS_DENIED and CLIENT_GEO pair is the case the test expects to null the URL and
        // show a GeoBlockError without media. Arguments follow CatalogError's order of code,
        // subcode, message and cause, the same order Catalog uses to build them.
        CatalogVideoListener(1, url, vm).onError(listOf(CatalogError("ACCESS_DENIED", "CLIENT_GEO", "geo", null)))
        assertNull(url.value)
        assertTrue(vm.state.value.isError)
        assertFalse(vm.state.value.showMedia)
        assertTrue(vm.state.value.errorType is GeoBlockError)

        // Any other catalogue error leaves the screen as it is and gives an empty URL.
        val other = MutableStateFlow<String?>(null)
        // Uses a fresh view model, so the first case's error state does not carry over.
        CatalogVideoListener(1, other, viewModel()).onError(listOf(CatalogError("NOT_FOUND", null, "x", null)))
        // The flow starts null here, so an empty string shows the listener wrote it.
        assertEquals("", other.value)
    }

    @Test
    fun castingMutesTheLocalPlayerAndNamesTheDevice() {
        val vm = viewModel()
        // Casting to a device named Sala; the local player is expected to drop to volume 0.
        vm.onEvent(CastStateEvent(true, "Sala"))
        assertTrue(vm.state.value.isCasting)
        assertEquals("Sala", vm.state.value.castingDevice)
        assertEquals(0f, vm.player.value.volume)

        // Casting ends: the volume comes back when the state is not muted; the sound button mutes again.
        vm.updateState { app.liveplayer.PlaybackViewState.copy(it, null, null, null, null, false, false, false, false, null, null, null, false, false, 0, null, false, false, 262079) }
        vm.onEvent(CastStateEvent(false, null))
        assertEquals(1f, vm.player.value.volume)
        // SoundButtonClick is an object, reached through its INSTANCE.
        vm.onEvent(SoundButtonClick.INSTANCE)
        assertEquals(0f, vm.player.value.volume)
        assertTrue(vm.state.value.isMuted)
    }

    @Test
    fun thePlayersPlaybackStateIsMirroredInTheViewState() {
        val vm = viewModel()
        // Media3's buffering constant is passed in and is expected back unchanged.
        app.cast2.PlayerEventListener(vm, 1).onPlaybackStateChanged(androidx.media3.common.Player.STATE_BUFFERING)
        assertEquals(androidx.media3.common.Player.STATE_BUFFERING, vm.state.value.playBackState)
    }

    /**
     * Captured once per test instance; every Program time below is relative to it.
     */
    private val now = System.currentTimeMillis()
    /**
     * Uses the same host and port as Catalog's default base URL.
     */
    private val url = "http://127.0.0.1:8099/live/ch1/manifest.mpd"

    @Test
    fun liveStartPlaysTheCatalogueUrlWithTheDrmTokenAndShowsTheChannel() = runBlocking {
        val vm = viewModel()
        val program = Program(id = "p1", title = "Jornal", channelId = "ch1", drmAssetId = "drm-ch1", endTime = now + 60_000)
        val media = LiveMedia(program, channel = Channel("ch1", "SBT"))
        // A protected stream is not played while the DRM token is missing.
        LiveMediaObserver(flowOf(Result.success(null)), flowOf(url), vm, media, program, media).observe()
        assertNull(vm.player.value.currentMediaItem)

        // The token's first value is expected as the x-dt-auth-token licence header of the media
        // item's DRM configuration.
        LiveMediaObserver(flowOf(Result.success(DrmToken("tok-1", "s1", "u1"))), flowOf(url), vm, media, program, media).observe()
        // Cancelling reloadJob before the checks stops it from replacing the media or titles while
        // they run.
        vm.reloadJob?.cancel()
        val item = vm.player.value.currentMediaItem!!.localConfiguration!!
        assertEquals(url, item.uri.toString())
        assertEquals("tok-1", item.drmConfiguration!!.licenseRequestHeaders["x-dt-auth-token"])
        // The catalogue URL is expected on the programme held as the current media as well.
        assertEquals(url, (vm.state.value.currentMedia!!.asset as Program).assetUrl)
        assertEquals("SBT", vm.state.value.currentChannelName)
        assertEquals("Jornal", vm.state.value.title)
        assertTrue(vm.state.value.showMedia)
    }

    @Test
    fun theReloadTaskPollsTheChannelGuideForTheProgrammeOnAir() = runBlocking {
        val vm = viewModel()
        // p0 ended a minute ago, and p1 runs from a minute ago to a minute ahead, so p1 is the one
        // on air.
        val ended = Program(id = "p0", title = "Manha", channelId = "ch1", startTime = now - 120_000, endTime = now - 60_000)
        val onAir = Program(id = "p1", title = "Jornal", channelId = "ch1", startTime = now - 60_000, endTime = now + 60_000,
            parentalRatingString = "12")
        val media = LiveMedia(ended, channel = Channel("ch1", "SBT", programList = listOf(ended, onAir)))
        // Starts with the ended programme; the test expects the reload task to find p1 in the
        // channel's programList.
        LiveMediaObserver(flowOf(Result.success(null)), flowOf(url), vm, media, ended, media).observe()
        var waited = 0
        // Waits in real time, at most 50 sleeps of 100 ms, about five seconds. The post-increment
        // stops the loop after the fiftieth sleep.
        while (vm.state.value.title != "Jornal" && waited++ < 50) Thread.sleep(100)
        vm.reloadJob?.cancel()
        assertEquals("Jornal", vm.state.value.title)
        // programTimeRange is the view model's own formatter, so the check does not depend on a
        // clock format.
        assertEquals(SBTLivePlayerViewModel.programTimeRange(onAir), vm.state.value.programTime)
        // The rating string 12 is expected to become Pr12.
        assertTrue(vm.state.value.parentalRating is ParentalRating.Pr12)
    }

    @Test
    fun aCastStartTheReceiverDoesNotLoadLeavesTheLocalPlayerUnmarked() = runBlocking {
        val vm = viewModel()
        val media = LiveMedia(Program(id = "p1", title = "Jornal", channelId = "ch1"), channel = Channel("ch1", "SBT"))
        // The current media is set first, so startLiveOnCast has a channel to start. The
        // positional copy arguments keep the same order as in the cast test.
        vm.updateState { app.liveplayer.PlaybackViewState.copy(it, null, null, null, null, false, false, false, false, media, null, null, false, false, 0, null, false, false, 261631) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val holder = LivePlayerStateHolder(activity, DeviceType.Mobile)
        // Marks the local player as not playing before the cast start.
        holder.updatePlaying(false)
        // shown starts true, so the test can see startLiveOnCast turn it off.
        val shown = mutableStateOf(true)
        // No Cast session here, so the receiver does not load the channel.
        val delegate = CastDelegate(activity)
        startLiveOnCast(delegate, vm, holder, shown, mutableStateOf(vm.state.value), mutableStateOf(delegate.mediaState.value))
        assertFalse(shown.value)
        assertFalse(vm.state.value.isCasting)
        // The holder's container is expected to fall back to the mini screen.
        assertEquals(MiniScreen.INSTANCE, (holder.getState().value as LivePlayerViewState).containerType)
    }
}
