/*
 * Drives the channel page end to end under Robolectric. A local HTTP server answers the guide,
 * playback and DRM-token requests. showChannelPage wires the real Hilt view models, a NavHost with
 * the channel page and a blank guide destination, and the mini player beside the host. Tests wait
 * on view-model state through idleUntil, then check the page, the player's media item, mute, geo
 * blocking, picture-in-picture, analytics and leaving the page. The server binds a fixed port at
 * construction and is stopped after each test.
 */
package app.pages

import android.content.res.Configuration
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.cast2.AnalyticsSource
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.containers.PageContainersState
import app.liveplayer.LivePlayerStateHolder
import app.liveplayer.MainShellMiniPlayer
import app.liveplayer.ModelHolder
import app.navigation3.updateTimeSpentOnCanais
import app.settings2.AddTimeSpentOnCanais
import app.settings2.AppConfigRepository
import app.settings2.PreferencesRepository
import androidx.datastore.preferences.core.edit
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.cms.EPGConfiguration
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.device.DeviceType
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel
import testing.DrainMainLooper

/** An activity that hands out the app's Hilt activity component, as ElevateActivity does. */
class HiltHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Built lazily on the first generatedComponent() call and kept for the activity's lifetime,
     * from the app component down through the retained and activity builders.
     */
    private val component by lazy {
        val app = application as ElevateApplication
        ((app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent)
            .activityComponentBuilder().build()
    }

    /**
     * Returns the same component on every call.
     */
    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
class ChannelPageTest {
    /**
     * An empty rule launches no activity, leaving showChannelPage to build one, but it still lets
     * tests find nodes and wait for idle.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    /**
     * Channel ids whose playback request the server refuses with a 403 geo error; a test fills it
     * before the page loads.
     */
    private val geoBlocked = mutableSetOf<String>()
    /**
     * Must match the port the server binds below.
     */
    private val base = "http://127.0.0.1:8099"
    /** The start of the current hour: the guide keeps only programmes that start today, so one from the hour before fails after midnight. */
    private val day = System.currentTimeMillis() / 3_600_000 * 3_600_000

    /** The EPG (channels with today's programmes), the playback API and the middleware's DRM token. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8099), 0).apply {
        // One handler serves every path and tries the branches in order, so for a blocked channel
        // the geo answer wins over the playback one.
        createContext("/") { ex ->
            val path = ex.requestURI.path
            // The last path segment, used as the channel id by the geo and playback branches.
            val channel = path.substringAfterLast('/')
            val (status, body) = when {
                // Two channels, each with one live programme that starts at the top of the current
                // hour and runs 7,200,000 ms, two hours, so it is on air while the test runs.
                path.trimEnd('/') == "/epg" -> 200 to listOf("ch1" to ("SBT" to "Jornal"), "ch2" to ("SBT News" to "Debate")).joinToString(",", "[", "]") { (id, p) ->
                    """{"id":"$id","title":"${p.first}","custom_fields":{"channel_id":"$id","channel_name":"${p.first}","channel_logo":"","drm_asset_id":"drm-$id"},
                    "programs":[{"type":"live","startTime":$day,"endTime":${day + 7_200_000},"channelId":"$id","channelName":"${p.first}",
                    "title":"${p.second}","episodeName":"Ep 1","parentalRating":"12","description":"","heroImage":"","macros":{"content_id":"$id-1"}}]}"""
                }
                // A fixed token that the first test expects in the license request header.
                path.endsWith("/drm/auth") -> 200 to """{"jwt":"tok-1","sessionId":"s1"}"""
                channel in geoBlocked -> 403 to """[{"error_code":"ACCESS_DENIED","error_subcode":"CLIENT_GEO","message":"geo"}]"""
                // A DASH manifest and a license URL, both served by this same server.
                path.contains("/videos/") -> 200 to """{"id":"$channel","name":"$channel","sources":[{"src":"$base/live/$channel/manifest.mpd","type":"application/dash+xml",
                    "key_systems":{"com.widevine.alpha":{"license_url":"$base/license"}}}]}"""
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The content length is the byte count of the encoded body, not its character count.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // Started as soon as the test instance exists, so each test gets its own server on port
        // 8099.
        start()
    }

    @After
    fun stop() = server.stop(0)

    private val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
    /**
     * Set by showChannelPage; reading any of these before it runs throws.
     */
    private lateinit var controller: ActivityController<HiltHostActivity>
    private lateinit var activity: HiltHostActivity
    private lateinit var vm: SBTLivePlayerViewModel
    private lateinit var mainVm: MainScreenViewModel
    private lateinit var nav: NavHostController

    /**
     * Makes up to 100 rounds: advance the main looper 200 ms, let Compose settle, then check.
     * Between rounds it sleeps 50 ms of real time so work on other threads can progress, and it
     * throws if the condition never holds.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.waitForIdle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The channel page as the navigation graph shows it, with the live view model of the activity. */
    private fun showChannelPage() {
        val component = app.generatedComponent() as AppComponent
        val config = ApplicationConfiguration(bcAccountId = "acc", epgConfiguration = EPGConfiguration(epgUrl = "$base/epg"))
        // Stores a config whose guide URL points at the local server before any view model is
        // created.
        runBlocking { (component.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(config) }
        // Publishes a NO_OP status paired with the same config.
        AppComponent.createRouteFactory(component).value.statusState.value = Pair(ApplicationStatus.NO_OP, config)
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        activity = controller.get()
        val activityComponent = activity.generatedComponent() as ViewModelComponent
        // Both view models come from the activity's ViewModelProvider, so they live as long as the
        // activity and are the instances handed to the composables below.
        vm = ViewModelProvider(activity, HiltViewModelFactory(activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory,
            activityComponent.viewModelComponentBuilder))[SBTLivePlayerViewModel::class.java]
        // As ElevateActivity.onCreate does.
        vm.modelHolder = ModelHolder(component.playerConfigSourceProvider.get() as AnalyticsSource)
        mainVm = ViewModelProvider(activity, HiltViewModelFactory(activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory,
            activityComponent.viewModelComponentBuilder))[MainScreenViewModel::class.java]
        val viewsManager = LivePlayerStateHolder(activity, DeviceType.Mobile)
        activity.setContent {
            // Exposes the composed controller to the tests.
            val nav = rememberNavController().also { this@ChannelPageTest.nav = it }
            // As the main shell's start effect (NavigationRoutesLambda) does.
            androidx.compose.runtime.LaunchedEffect(nav) { nav.addOnDestinationChangedListener(viewsManager.navListener) }
            NavHost(nav, startDestination = "canais") {
                composable("canais") {
                    ChannelPage(nav, Profile(id = "p1"), {}, {}, {}, viewsManager, {}, vm, null, { _, _ -> }, {},
                        MutableStateFlow(PageContainersState(Page(), Page(), emptyMap())), Page(title = "Canais"), mainVm::updateTimeSpentOnCanais)
                }
                composable("epg") {}
            }
            // Placed beside the NavHost, not inside a destination, so it stays composed whichever
            // route is shown.
            MainShellMiniPlayer(nav, viewsManager, vm, PaddingValues())
        }
    }

    /**
     * The channel id of the programme now loaded, or null when nothing is loaded; an asset that is
     * not a Program makes the cast throw.
     */
    private fun playingChannel() = (vm.state.value.currentMedia?.asset as Program?)?.channelId

    @Test
    fun theChannelPageShowsTheProgrammeOnAirAndPickingAnotherChannelSwitchesThePlayer() {
        showChannelPage()
        idleUntil { vm.state.value.currentChannelName == "SBT" }
        // The mini guide lists the programme on air on the first channel.
        compose.onNode(hasText("Jornal") and hasAnyAncestor(hasTestTag("mini_guide"))).assertExists()
        assertEquals("ch1", playingChannel())
        // The stream plays with the DRM token the middleware issued.
        val item = vm.player.value.currentMediaItem!!.localConfiguration!!
        assertEquals("$base/live/ch1/manifest.mpd", item.uri.toString())
        // The token from the /drm/auth reply travels in the license request header.
        assertEquals("tok-1", item.drmConfiguration!!.licenseRequestHeaders["x-dt-auth-token"])

        // Searches the unmerged semantics tree to find the second channel's logo by its tag.
        compose.onNodeWithTag("channel_logo_ch2", useUnmergedTree = true).performClick()
        idleUntil { vm.state.value.currentChannelName == "SBT News" }
        compose.onNode(hasText("Debate") and hasAnyAncestor(hasTestTag("mini_guide"))).assertExists()
        assertEquals("ch2", playingChannel())

        // To the guide and back: the picked channel stays.
        nav.navigate("epg")
        idleUntil { nav.currentDestination?.route == "epg" }
        nav.popBackStack()
        // A fixed number of rounds, since the point is that nothing changes and there is no
        // condition to wait for.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); compose.waitForIdle(); Thread.sleep(50) }
        compose.onNode(hasText("Debate") and hasAnyAncestor(hasTestTag("mini_guide"))).assertExists()
        assertEquals("ch2", playingChannel())
    }

    @Test
    fun theSoundButtonMutesAndUnmutesThePlayer() {
        showChannelPage()
        idleUntil { vm.state.value.currentChannelName == "SBT" }
        // The live stream starts muted; the button unmutes it and mutes it again.
        assertEquals(0f, vm.player.value.volume)
        compose.onNodeWithTag("sound_button").performClick()
        assertEquals(1f, vm.player.value.volume)
        compose.onNodeWithTag("sound_button").performClick()
        assertEquals(0f, vm.player.value.volume)
    }

    @Test
    fun aGeoBlockedChannelShowsTheGeoBlockMessageAndDoesNotResume() {
        // Blocked before the page loads, so the first playback request already gets the 403.
        geoBlocked += "ch1"
        showChannelPage()
        idleUntil { vm.state.value.isError }
        compose.onNodeWithText(app.getString(br.com.sbt.mais.R.string.error_geo_block)).assertExists()
        // Coming back to the screen does not start the refused stream.
        controller.pause().resume()
        // Ten rounds of 200 ms of looper time give the resume a chance to act before the checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertTrue(vm.state.value.isError)
        // The player was never handed the refused stream.
        assertEquals(null, vm.player.value.currentMediaItem)
    }

    @Test
    fun pictureInPictureKeepsThePlayerPlayingWithItsControlsHidden() {
        showChannelPage()
        idleUntil { vm.state.value.currentChannelName == "SBT" }
        compose.onNodeWithTag("sound_button").assertExists()
        // Calls the activity's picture-in-picture callback directly to enter the mode.
        activity.onPictureInPictureModeChanged(true, Configuration())
        compose.waitForIdle()
        compose.onNodeWithTag("sound_button").assertDoesNotExist()
        // Playback goes on while the controls are hidden.
        assertTrue(vm.player.value.playWhenReady)
        assertFalse(vm.state.value.isError)
    }

    @Test
    fun theNpawPluginReceivesTheChannelThatPlays() {
        showChannelPage()
        idleUntil { vm.state.value.currentChannelName == "SBT" }
        // Fails at once if the analytics adapter has no handler after the channel starts.
        val plugin = vm.analyticsAdapter.handler!!
        assertEquals("SBT", plugin.j.f)
        assertEquals("LIVE", plugin.j.A)
    }

    @Test
    fun leavingTheChannelPageMinimisesThePlayerAndAddsItsTimeToTheRatingPromptsTotal() {
        showChannelPage()
        val prefs = mainVm.applicationPreferencesRepository.dataSource
        // Seeds 1,000 ms so the check below can tell the added time from what was already stored.
        runBlocking { (prefs as PreferencesRepository).dataStore.edit(AddTimeSpentOnCanais(1_000)) }
        idleUntil { vm.state.value.currentChannelName == "SBT" }
        // The span runs from the moment the channel plays until just after the page is left.
        val before = System.currentTimeMillis()
        // Five seconds of looper time on the page before leaving it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
        // As the bottom bar leaves a page: off the back stack, its state saved.
        nav.navigate("epg") { popUpTo("canais") { inclusive = true; saveState = true } }
        val spent = System.currentTimeMillis() - before
        // Waits until the write has landed, that is, until the stored total has grown past the
        // seed.
        idleUntil { runBlocking { prefs.getAppRatingPreferences().timeSpentOnCanais } > 1_000 }
        // The added time must be at least the measured span; e.g. a span of 5,200 ms needs a
        // stored total of 6,200 or more.
        assertTrue(runBlocking { prefs.getAppRatingPreferences().timeSpentOnCanais } - 1_000 >= spent)
        // The mini player shows away from the channel page and takes the user back to it.
        compose.onNodeWithTag("mini_player").performClick()
        // Back on the channel page, the mini player is no longer shown.
        idleUntil { nav.currentDestination?.route == "canais" }
        compose.onNodeWithTag("mini_player").assertDoesNotExist()
    }
}
