/*
 * Drives the player screen and its view model under Robolectric against a local HTTP server that
 * answers the catalogue, the profile endpoints and continue-watching. serve starts the server,
 * records each request into requests, and points the Catalog base URL, the profile service URL and
 * the current app config at it. player, launch and signedIn build on serve to give a view model
 * from the DI graph, a started PlayerActivity, or a logged-in user with a local profile. Catalogue
 * loads, DataStore writes and bookmark posts finish later. Tests therefore poll with awaitCatalog,
 * awaitRequest or idle-and-sleep loops, and move virtual time with idleFor to reach cue point
 * windows and timeouts.
 */
package tv.accedo.elevate.feature.player.brightcove

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import br.com.sbt.mais.R
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.cast2.ErrorState
import app.cast2.PlayerEvent
import app.cast2.SuccessState
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import app.error.GeoBlockError
import app.playback.copy
import app.playback.formatMinSec
import app.settings2.AppConfigRepository
import com.brightcove.player.edge.Catalog
import com.brightcove.player.model.CuePoint
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

@RunWith(RobolectricTestRunner::class)
class BrightcoveViewModelTest {
    /**
     * Catalogue answer with two %s slots, the video id and the source file name, both filled with
     * the requested id. Duration is 1,900,000 ms (1900 s), and the CODE cue points sit at 30 s for
     * episode_start and 1800 s for next_episode. The tests below expect these to give a 30,000 ms
     * skip-intro target and a 1800..1806 binge window. It carries no AD cue points.
     */
    private val video = """{"id":"%s","name":"Sol","duration":1900000,
        "sources":[{"src":"https://cdn.test/%s.mpd","type":"application/dash+xml","key_systems":{"com.widevine.alpha":{"license_url":"https://lic.test/wv"}}}],
        "text_tracks":[{"src":"https://cdn.test/en.vtt","srclang":"en","label":"English","kind":"subtitles"}],
        "cue_points":[{"name":"episode_start","type":"CODE","time":30},{"name":"next_episode","type":"CODE","time":1800}]}"""

    /**
     * Each request the server sees, as its path, a space, then the body text. The server thread
     * adds to it while the test thread reads it, hence the copy-on-write list. JUnit makes a new
     * instance per test method, so the list starts empty in each test.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** Serves the catalogue by [answer] (video id -> status, body) and points the app's config at it. */
    private fun serve(answer: (String) -> Pair<Int, String>): AppComponent {
        // Port 0 lets the system pick a free port, read back from server.address when the URLs are
        // built; a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                requests += ex.requestURI.path + " " + ex.requestBody.readBytes().decodeToString()
                // The answer function sees only the last path segment, so it switches on a video
                // id or on names such as me, continue-watching or p1, whatever the rest of the
                // path is.
                val (code, body) = answer(ex.requestURI.path.substringAfterLast('/'))
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(code, body.length.toLong())
                ex.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        // Points the Catalog's default base URL at this server, so playback lookups made after
        // this call come here.
        Catalog.setDefaultBaseUrl("http://127.0.0.1:${server.address.port}")
        // The profile service URL is /ups/v1 on the same server, which is why bookmark and profile
        // requests show up in requests with paths starting /ups/v1/profiles/.
        app.brightcove.api.SbtEndpoints.configure(tv.accedo.elevate.data.control.model.ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:${server.address.port}/ups/v1"))
        val graph = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        // Stores an app configuration with account id ACC before any screen is built; runBlocking
        // waits for the suspend write to finish.
        runBlocking { (graph.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(ApplicationConfiguration(bcAccountId = "ACC")) }
        return graph
    }

    /** The player's view model as the DI graph builds it for [media], its catalogue answered by [answer]. */
    private fun player(media: Media, answer: (String) -> Pair<Int, String>): BrightcoveViewModel {
        val graph = serve(answer)
        // Builds the retained, activity and view model components in turn; the media reaches the
        // view model through the SavedStateHandle under KEY_ARG_MEDIA.
        val component = (graph.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        val container = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle(mapOf("KEY_ARG_MEDIA" to media))).build() as ServiceContainer
        // The map is keyed by the view model's class name, and !! fails the test at once if no
        // entry is registered for it.
        return container.hiltViewModelMap[BrightcoveViewModel::class.java.name]!!.get() as BrightcoveViewModel
    }

    @Test
    fun playerScreenNamedInTheManifestPlaysTheMediaItIsLaunchedWith() {
        serve { id -> 200 to video.format(id, id) }
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        // Reads the player activity class name from the manifest meta-data; a missing entry fails
        // on the !!, a wrong class name in Class.forName.
        val name = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.getString("tv.accedo.elevate.player.intent.LAUNCH")
        val intent = Intent(app, Class.forName(name!!)).putExtra("KEY_ARG_MEDIA", MovieMedia(Movie(id = "m3")))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // Polls until the catalogue load has succeeded, then drains the main looper so the loaded
        // video is on the view before its id is read.
        screen.viewModel.awaitCatalog { it is SuccessState }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("m3", screen.videoView.currentVideo.properties["id"])
        // A cuePoint event on the view model's emitter should bring up the skip-intro button.
        screen.viewModel.eventEmitter.emit("cuePoint")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.skip_intro)!!.visibility)
    }

    @Test
    fun inTheNextEpisodeWindowTheScreenCountsDownAndPlaysTheNextEpisode() {
        serve { id -> 200 to video.format(id, id) }
        val episodes = listOf(Episode(id = "e1", title = "One"), Episode(id = "e2", title = "Two"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).putExtra("KEY_ARG_MEDIA", EpisodeMedia(episodes[0], episodes, Image()))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val player = screen.viewModel
        player.awaitCatalog { it is SuccessState }
        val layout = screen.findViewById<View>(R.id.next_episode_transition_layout)!!
        // before the window nothing is offered
        player.eventEmitter.emit("progress", mapOf<String, Any>("playheadPosition" to 1_700_000L))
        assertEquals(View.GONE, layout.visibility)
        // 1,801,000 ms is 1801 s, inside 1800..1806, so the next-episode overlay appears;
        // 1,700,000 ms above was 1700 s, before the window.
        player.eventEmitter.emit("progress", mapOf<String, Any>("playheadPosition" to 1_801_000L))
        assertEquals(View.VISIBLE, layout.visibility)
        // Seven virtual seconds run out the countdown; the overlay hides and the view model's
        // media has moved to e2.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7))
        assertEquals(View.GONE, layout.visibility)
        assertEquals("e2", player.media!!.asset.id)
    }

    @Test
    fun parentalRatingDescriptionCountsDownThenHidesAndHidesAtOnceWhileControlsShow() {
        // The rating view is tested alone, with no screen around it. With 3000 ms left, a
        // controls-dismissed event starts the countdown. After 1 s the description still shows;
        // after 4 s in all it is gone and remainingTime is 0.
        val rating = PRController(ApplicationProvider.getApplicationContext(), null)
        rating.remainingTime = 3000L
        rating.controllersVisibilityEventListener(app.playback.MediaControllersDismissed.instance)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, rating.descriptionView.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(View.GONE to 0L, rating.descriptionView.visibility to rating.remainingTime)

        // Second case: with time left and the description showing, a controls-showing event hides
        // it at once, with no looper time passing.
        rating.remainingTime = 3000L
        rating.descriptionView.visibility = View.VISIBLE
        rating.controllersVisibilityEventListener(app.playback.ShowingMediaControllersState.instance)
        assertEquals(View.GONE, rating.descriptionView.visibility)
    }

    /** The player screen playing [media], once its video is loaded. */
    private fun launch(media: Media): PlayerActivity {
        // The server must already be running, via serve or signedIn, before this launches the
        // screen; the media travels in the intent under KEY_ARG_MEDIA.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).putExtra("KEY_ARG_MEDIA", media)
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        screen.viewModel.awaitCatalog { it is SuccessState }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun controlsPauseResumeAndSeekThePlayingVideoThenHideWhilePlaying() {
        serve { id -> 200 to video.format(id, id) }
        val screen = launch(MovieMedia(Movie(id = "m4")))
        val seeks = mutableListOf<String>()
        // Listens on the video view's own emitter for the seek events that the fast-forward and
        // rewind buttons fire, keeping their order.
        listOf("fastForward", "rewind").forEach { type -> screen.videoView.eventEmitter.on(type) { seeks += it.type } }
        val play = screen.findViewById<View>(R.id.custom_play)!!
        // The first click leaves the video paused and the second leaves it playing, so the test
        // relies on playback running after launch.
        play.performClick()
        assertEquals(false, screen.videoView.isPlaying)
        play.performClick()
        assertEquals(true, screen.videoView.isPlaying)
        screen.findViewById<View>(R.id.custom_fast_forward)!!.performClick()
        screen.findViewById<View>(R.id.custom_rewind)!!.performClick()
        assertEquals(listOf("fastForward", "rewind"), seeks)
        // while playing the controls hide once the controls timeout (6 s) passes without a tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.media_controller)!!.visibility)
        // no bookmark tracking for an anonymous viewer
        assertEquals(null, screen.analyticsListener)
    }

    @Test
    fun aConnectedCastSessionTakesOverFromTheLocalPlayerWhichPlaysAgainWhenItEnds() {
        serve { id -> 200 to video.format(id, id) }
        val screen = launch(MovieMedia(Movie(id = "m7")))
        // The cast delegate's session listener is called directly with CONNECTED, and the local
        // video must stop.
        screen.castDelegate.sessionListener.onCastStateChanged(com.google.android.gms.cast.framework.CastState.CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, screen.videoView.isPlaying)
        screen.castDelegate.sessionListener.onCastStateChanged(com.google.android.gms.cast.framework.CastState.NOT_CONNECTED)
        // After NOT_CONNECTED, local playback may not have resumed when the call returns. The loop
        // therefore idles and sleeps up to 100 × 20 ms, stopping early once the video plays.
        repeat(100) { if (!screen.videoView.isPlaying) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(true, screen.videoView.isPlaying)
    }

    @Test
    fun videoRatingShowsForTheRatingTimeoutOnceTheControlsHide() {
        // Inserts custom_fields holding a parental rating and a content descriptor just ahead of
        // sources, leaving the rest of the template as it is.
        val rated = video.replace("\"sources\"", "\"custom_fields\":{\"parental_rating\":\"12\",\"content_descriptors\":\"Violencia\"},\"sources\"")
        serve { id -> 200 to rated.format(id, id) }
        val screen = launch(MovieMedia(Movie(id = "m6")))
        assertEquals("Violencia", screen.prController.findViewById<android.widget.TextView>(R.id.pr_description_title)!!.text)
        // hideMediaControls on the video view's emitter starts the rating display: it is shown
        // after 1 s and gone after 9 s in all.
        screen.videoView.eventEmitter.emit("hideMediaControls")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, screen.prController.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8))
        assertEquals(View.GONE, screen.prController.visibility)
    }

    @Test
    fun pausingSendsTheWatchedPositionToContinueWatchingForALoggedInUser() {
        val me = """{"_id":"x","userId":"u1","firstName":"","lastName":"","email":"","defaultProfileId":"p1","firstSocialName":null,
            "lastSocialName":null,"createdAt":"","updatedAt":"","profiles":[]}"""
        // One server answers three kinds of request. me gets the user record with default profile
        // p1, continue-watching gets an empty object, and any other segment is a title.
        val graph = serve { id -> 200 to when (id) { "me" -> me; "continue-watching" -> "{}"; else -> video.format(id, id) } }
        // Logs in with tokens a and r through the object the graph hands out as
        // contentApiProvider, so the screen launched next sees a signed-in user.
        runBlocking { (graph.contentApiProvider.get() as app.brightcove.api.AuthRepository).login("a", "r") }
        val screen = launch(MovieMedia(Movie(id = "m5", title = "Sol")))
        // Sets the active profile on the view model's state, then waits up to 2 s for the screen
        // to attach its analytics listener before playback events are sent.
        screen.viewModel.playerState.value = screen.viewModel.playerState.value.copy(activeProfileId = "p1")
        repeat(100) { if (screen.analyticsListener == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // A playhead of 60,000 ms over a 1,900,000 ms duration. Pausing then should post it, and
        // the expected body carries stoppedAt 60000 and the movie id m5 as episodeId.
        screen.viewModel.eventEmitter.emit("progress", mapOf<String, Any>("playheadPosition" to 60_000, "duration" to 1_900_000))
        screen.videoView.pause()
        repeat(100) { if (requests.none { "continue-watching" in it }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val sent = requests.first { "continue-watching" in it }
        // The trailing space in the prefix pins the exact path, since each entry is path, space,
        // body; on failure the message shows the whole request.
        assertTrue(sent, sent.startsWith("/ups/v1/profiles/p1/continue-watching ") && "\"stoppedAt\":60000" in sent && "\"episodeId\":\"m5\"" in sent)
    }

    /** A short title as the stand-in catalogue serves one: intro to 10 s, next episode from 30 s, audio pt and en, a pt subtitle. */
    private val shortVideo = """{"id":"%s","name":"%s","duration":60000,"audio_tracks":["pt","en"],
        "sources":[{"src":"https://cdn.test/%s.m3u8","type":"application/x-mpegURL"}],
        "text_tracks":[{"src":"https://cdn.test/pt.vtt","srclang":"pt","label":"pt","kind":"subtitles"}],
        "cue_points":[{"name":"episode_start","type":"CODE","time":10},{"name":"next_episode","type":"CODE","time":30}]}"""

    /**
     * User record answered for me: user u1 with default profile p1 and an empty profile list.
     */
    private val me = """{"_id":"x","userId":"u1","firstName":"","lastName":"","email":"","defaultProfileId":"p1","firstSocialName":null,
        "lastSocialName":null,"createdAt":"","updatedAt":"","profiles":[]}"""

    /** Signed in as u1 against [serve], the profile p1 in the local mirror. */
    private fun signedIn(): AppComponent {
        // Adds p1, answered true, which is the segment hit by profile updates. Titles use
        // shortVideo, whose three %s slots all take the id: id, name and source file.
        val graph = serve { id -> 200 to when (id) { "me" -> me; "continue-watching" -> "{}"; "p1" -> "true"; else -> shortVideo.format(id, id, id) } }
        runBlocking {
            (graph.contentApiProvider.get() as app.brightcove.api.AuthRepository).login("a", "r")
            // Writes profile p1 for u1, with audio language pt, straight into the local database.
            // The track test expects the player to start on pt audio because of it.
            val db = graph.userProfilesDatabaseProvider.get() as tv.accedo.elevate.data.local.dao.UserProfilesDatabase
            tv.accedo.elevate.data.local.datasource.LocalUserProfileDataSourceImpl(db.userDao(), db.profileDao(), tv.accedo.elevate.data.local.mapper.UserProfileEntityMapper())
                .createProfile("u1", tv.accedo.elevate.domain.model.account.Profile(id = "p1", name = "Demo", audioLanguage = "pt"))
        }
        return graph
    }

    /**
     * Moves the main looper's virtual clock forward by whole seconds, running each task that falls
     * due on the way.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), returning the first recorded request that
     * matches; if none arrives it throws with the full request list.
     */
    private fun awaitRequest(match: (String) -> Boolean): String {
        repeat(200) { requests.firstOrNull(match)?.let { return it }; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        throw AssertionError("no such request in $requests")
    }

    @Test
    fun playingMovesTheTimeLabelsSeeksAndLeavingSendsTheBookmark() {
        signedIn()
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("KEY_ARG_MEDIA", MovieMedia(Movie(id = "m8", title = "Sol")))).setup()
        val screen = controller.get()
        screen.viewModel.awaitCatalog { it is SuccessState }
        screen.viewModel.playerState.value = screen.viewModel.playerState.value.copy(activeProfileId = "p1")
        repeat(100) { if (screen.analyticsListener == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // After 16 virtual seconds of playback the label reads 00:15 or 00:16, depending on where
        // the tick falls. The 60,000 ms title shows 01:00 as its end time.
        idle(16)
        val label = screen.mediaController.currentTimeView.text.toString()
        assertTrue(label, label == "00:15" || label == "00:16")
        assertEquals("01:00", screen.mediaController.endTimeView.text.toString())
        // the bookmark ticks while playing (every 15 s)
        awaitRequest { "continue-watching" in it && "\"episodeId\":\"m8\"" in it }
        // Fast forward moves the position by exactly 10,000 ms, and the time label is updated to
        // the new position at once.
        val before = screen.videoView.currentPositionLong
        screen.findViewById<View>(R.id.custom_fast_forward)!!.performClick()
        val at = screen.videoView.currentPositionLong
        assertEquals(before + 10_000, at)
        assertEquals(at.formatMinSec(), screen.mediaController.currentTimeView.text.toString())
        // back closes the player; the position it left at reaches continue watching
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // The final bookmark is awaited only after the activity is paused, stopped and destroyed,
        // and it must carry the position after the seek as stoppedAt.
        controller.pause().stop().destroy()
        awaitRequest { "continue-watching" in it && "\"stoppedAt\":$at" in it }
    }

    @Test
    fun anEpisodeOffersSkipIntroThenCountsDownAndPlaysTheNextEpisode() {
        // With shortVideo, skip intro targets 10 s and the next-episode window starts at 30 s.
        serve { id -> 200 to shortVideo.format(id, id, id) }
        val episodes = listOf(Episode(id = "e1", title = "Episódio 1"), Episode(id = "e2", title = "Episódio 2"))
        val screen = launch(EpisodeMedia(episodes[0], episodes, Image()))
        // After 2 s the skip-intro button shows; clicking it seeks to at least 10,000 ms.
        idle(2)
        val skip = screen.findViewById<View>(R.id.skip_intro)!!
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        assertTrue(screen.videoView.currentPositionLong >= 10_000)
        val countdown = screen.findViewById<View>(R.id.next_episode_transition_layout)!!
        // From about 10 s, 15 more seconds reach about 25 s, before the 30 s cue, so there is no
        // countdown. 6 more reach about 31 s, inside the window. 7 more run the countdown out, and
        // e2 loads and plays.
        idle(15)
        assertEquals(View.GONE, countdown.visibility)
        idle(6)
        assertEquals(View.VISIBLE, countdown.visibility)
        idle(7)
        // Waits for e2 to be the current video as well as for a success, since the state may still
        // hold e1's successful load.
        screen.viewModel.awaitCatalog { it is SuccessState && screen.videoView.currentVideo?.id == "e2" }
        assertEquals("e2" to true, screen.videoView.currentVideo!!.id to screen.videoView.isPlaying)
    }

    @Test
    fun theAudioPickedInTheTrackDialogIsSavedToTheProfileAndPlaysNextTime() {
        signedIn()
        val screen = launch(MovieMedia(Movie(id = "m9")))
        // The user is signed in with profile p1, whose stored audio language is pt, so the title
        // starts on pt audio.
        screen.viewModel.playerState.value = screen.viewModel.playerState.value.copy(activeProfileId = "p1")
        assertEquals("pt", screen.videoView.currentAudioTrack)
        screen.findViewById<View>(R.id.custom_captions)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the captions button is clicked and the looper drained, the dialog is the first
        // child of the track selection container.
        val dialog = screen.findViewById<ViewGroup>(R.id.track_selection_dialog)!!.getChildAt(0) as app.cast2.TrackSelectorView
        assertEquals(listOf("pt", "en"), dialog.audioTrackItems.map { (it as app.cast2.TrackItem).localeCode })
        // The subtitle list has off first, then the title's single pt track.
        assertEquals(listOf("off", "pt"), dialog.subtitleTrackItems.map { (it as app.cast2.TrackItem).localeCode })
        // Index 1 in the audio list is en. The pick switches the player and is sent as a profile
        // update to /ups/v1/profiles/p1.
        dialog.onClickAudio(1)
        assertEquals("en", screen.videoView.currentAudioTrack)
        assertTrue(awaitRequest { it.startsWith("/ups/v1/profiles/p1 ") }.contains("\"audioLanguage\":\"en\""))
        // A second title launched in the same test should start on en once the updated preference
        // reaches its view model, polled for up to 2 s.
        val next = launch(MovieMedia(Movie(id = "m10")))
        repeat(100) { if (next.videoView.currentAudioTrack != "en") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("en" to "en", next.viewModel.playerStateFlow.value.preferredAudioLocale to next.videoView.currentAudioTrack)
    }

    /**
     * Polls the catalogue state up to 200 times, draining the main looper each time and sleeping
     * 25 ms between checks (about 5 s). It returns the last state even if done never held, so
     * callers assert on the result or on what follows.
     */
    private fun BrightcoveViewModel.awaitCatalog(done: (PlayerEvent) -> Boolean): PlayerEvent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(catalogState.value)) return catalogState.value
            Thread.sleep(25)
        }
        return catalogState.value
    }

    @Test
    fun vodTitlePlaysFromTheCatalogueWithItsSourceLicenceSubtitlesAndAds() {
        // Taken straight from the DI graph with no activity, so only the view model's catalogue
        // handling runs.
        val player = player(MovieMedia(Movie(id = "m1", title = "Sol"))) { id -> 200 to video.format(id, id) }
        assertTrue(player.awaitCatalog { it is SuccessState } is SuccessState)
        val state = player.playerStateFlow.value
        // Both URLs come from the template's single source: its src and the license_url of its key
        // system.
        assertEquals("https://cdn.test/m1.mpd", state.media!!.asset.assetUrl)
        assertEquals("https://lic.test/wv", state.media!!.asset.licAssetUrl)
        // subtitles offered: "off" first, then the video's own track
        assertEquals(listOf("off", "en"), state.subtitleTrackItems.map { (it as app.cast2.TrackItem).localeCode })
        // The episode_start cue at 30 s should become a 30,000 ms skip target.
        assertEquals(30000L, state.skipIntroTargetMill)
        // a pre-roll ad and one every 15 minutes are added when the video has no ad cue points
        val ads = (state.adsCuePoints as List<CuePoint>).filter { it.cuePointType == CuePoint.CuePointType.AD }
        // A 1900 s title holds two 15-minute marks, at 900 s and 1800 s, so the expected ads are
        // one BEFORE and two POINT_IN_TIME.
        assertEquals(listOf(CuePoint.PositionType.BEFORE, CuePoint.PositionType.POINT_IN_TIME, CuePoint.PositionType.POINT_IN_TIME), ads.map { it.positionType })
    }

    @Test
    fun geoBlockedTitleEndsInTheGeoBlockError() {
        val player = player(MovieMedia(Movie(id = "m2"))) {
            // Every request gets a 403 with an ACCESS_DENIED / CLIENT_GEO error body.
            403 to """[{"error_code":"ACCESS_DENIED","error_subcode":"CLIENT_GEO","message":"blocked"}]"""
        }
        // The load should end in ErrorState, whose error type is compared by equality with
        // GeoBlockError(3).
        assertEquals(GeoBlockError(3), (player.awaitCatalog { it is ErrorState } as ErrorState).errorType)
    }

    @Test
    fun nextEpisodeIsOfferedWithItsTitleAndWindow() {
        val episodes = listOf(Episode(id = "e1", title = "One"), Episode(id = "e2", title = "Two"))
        val player = player(EpisodeMedia(episodes[0], episodes, Image())) { id -> 200 to video.format(id, id) }
        player.awaitCatalog { it is SuccessState }
        val state = player.playerStateFlow.value
        // e1 is first in the list and is the one playing, so e2 is next and its title Two is
        // offered.
        assertTrue(state.hasNextEpisode)
        assertEquals("Two", state.nextEpisodeTitle)
        // six seconds from the next_episode cue point (1800 s)
        assertEquals(1800..1806, state.bingeWatchingRange)
    }

    @Test
    fun theNextEpisodeStartsFromItsOwnPositionForTheSameProfile() {
        // e1 has been watched to 600,000 ms of 3,600,000. playNext must not carry that position
        // over, so e2 starts at 0, and the active profile p1 must survive the switch.
        val episodes = listOf(Episode(id = "e1", title = "One", duration = 3_600_000L, watchedPosition = 600_000L), Episode(id = "e2", title = "Two"))
        val player = player(EpisodeMedia(episodes[0], episodes, Image())) { id -> 200 to video.format(id, id) }
        player.awaitCatalog { it is SuccessState }
        player.playerState.value = player.playerState.value.copy(activeProfileId = "p1")
        player.playNext()
        assertEquals("e2" to 0L, player.media!!.asset.id to player.media!!.watchedPosition)
        assertEquals("p1", player.playerStateFlow.value.activeProfileId)
    }
}
