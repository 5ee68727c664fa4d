/*
 * Drives the movie, show and programme detail pages through their real view models, built from the
 * app's generated components. Each page is shown in a Robolectric activity and checked with the
 * Compose test rule. One fixed-port HTTP server stands in for every backend: the middleware video
 * paths, the EPG and the profile service under /ups/v1. It answers from `answer` and logs each
 * method and path into `requests`. Tests wait on visible text with `waitForText`. Where behaviour
 * depends on sign-in or the profile, they log in, feed auth state through StateCombiner, and then
 * assert on the logged requests.
 */
package app.details

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.brightcove.api.AuthRepository
import app.brightcove.api.SbtEndpoints
import app.contentblocked.ContentBlockedDialog
import app.detail2.ChannelDetailViewModel
import app.detail2.PlayerViewModelFactory
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import app.moviedetail.MediaDetailViewModel
import app.moviedetail.MovieDetailViewModelFactory
import app.moviedetail.WatchPositionUpdater
import app.navigation3.OpenPlayerAction
import app.settings2.AppConfigRepository
import app.showdetail.ShowDetailViewModel
import app.showdetail.ShowDetailViewModelFactory
import app.theme.AppTheme
import app.ui.ShowDetailScreen
import app.ui.details.StateCombiner
import tv.accedo.elevate.domain.model.AuthState
import app.ui.movie.MovieDetailScreen
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
import programdetails.ProgramDetailsScreen
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import app.model.PagedItems
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.EPGConfiguration
import tv.accedo.elevate.domain.model.cms.LoginServiceConfiguration
import tv.accedo.elevate.domain.model.cms.Page
import testing.DrainMainLooper

/** The detail pages through their view models, with the middleware, EPG and profile service served on the app's address. */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    /**
     * Each entry is "METHOD path" without the query. The server thread writes it and the test
     * thread reads it, both under a lock on the list itself.
     */
    private val requests = mutableListOf<String>()

    /**
     * `extra` is pasted raw before `custom_fields` and must end with a comma. `long_description`
     * becomes "Sobre " plus the name, the text tests wait for to know a page loaded.
     */
    private fun video(id: String, name: String, fields: String, extra: String = "") =
        """{"id":"$id","name":"$name","description":"","long_description":"Sobre $name","duration":"600000","published_at":"2024-01-10T10:00:00Z",$extra"custom_fields":{$fields}}"""

    /**
     * The count always equals the number of videos passed, so an empty call yields count 0 and no
     * videos.
     */
    private fun listing(vararg videos: String) = """{"count":${videos.size},"videos":[${videos.joinToString(",")}]}"""

    /**
     * A My List entry whose sixteen listed fields are all empty strings, with `_id` "entry-1" and
     * `contentId` "m1". It is the reply to any My List call other than GET.
     */
    private val myListEntry = listOf("addedAt", "backgroundImage", "cardImage", "contentFormat", "contentName", "contentType",
        "createdAt", "duration", "genre", "parentalRating", "profileId", "shortDescriptionEpisode", "shortDescriptionTitle",
        "titleId", "titleName", "updatedAt").joinToString(",", """{"_id":"entry-1","contentId":"m1",""", "}") { "\"$it\":\"\"" }

    private val emptyPage = """{"data":[],"pagination":{"hasNextPage":false}}"""

    /**
     * Cases are tried top to bottom and the first match wins, so order matters. Audio tracks come
     * before the /videos prefix, the specific extras page before the generic one, and My List GET
     * before other methods. A null result becomes a 404.
     */
    private fun answer(method: String, path: String, query: String = ""): String? = when {
        path.endsWith("/audio-tracks") -> "[]"
        path == "/videos/m1" -> video("m1", "Sol", """"container":"Movie","content_type":"Filme","parental_rating":"L","genres":"Drama"""")
        path == "/videos/m2" -> video("m2", "Noite", """"container":"Movie","content_type":"Filme","parental_rating":"16"""")
        // `season_reference_id` holds two ids separated by a newline. The episode and extra counts
        // travel through `extra`.
        path == "/videos/s1" -> video("s1", "Serie Um", """"container":"Show","content_type":"Programa","season_reference_id":"se1\nse2"""", """"episodeCount":2,"extraCount":1,""")
        path == "/show/s1/seasons" -> listing(
            video("se1", "Temporada 1", """"container":"Season","season_order_number":"1""""),
            video("se2", "Temporada 2", """"container":"Season","season_order_number":"2""""))
        path == "/season/se1/episodes" -> listing(video("e1", "Capitulo um", """"container":"Episode","episode_order_number":"1""""))
        path == "/season/se2/episodes" -> listing(video("e3", "Capitulo tres", """"container":"Episode","episode_order_number":"1""""))
        // The trailer is returned only for the first extras page, offset=0. Later offsets fall
        // through to the empty listing below.
        path == "/show/s1/extras" && "offset=0" in query -> listing(video("x1", "Serie Um - Trailer", """"container":"Extra","content_type":"Serie""""))
        // Any other extras or /videos path, including searches and unknown ids, gets an empty
        // listing rather than a 404.
        path.contains("/extras") || path.startsWith("/videos") -> listing()
        // One channel, ch1, with programmes p1 and p2 of an hour each, from 0 and 3,600,000 ms;
        // the programme test asks for p2.
        path.startsWith("/epg") -> """[{"id":"ch1","title":"One","custom_fields":{"channel_id":"ch1","channel_name":"One","channel_logo":""},"programs":[""" +
            listOf("p1" to 0L, "p2" to 3_600_000L).joinToString(",") { (id, start) ->
                """{"type":"live","startTime":$start,"endTime":${start + 3_600_000},"channelId":"ch1","channelName":"One","title":"T-$id","episodeName":"","parentalRating":"L","description":"","macros":{"content_id":"$id"}}"""
            } + "]}]"
        // The user u1 with default profile p1 and an empty profile list; this is the reply to the
        // profile service's /me read.
        path == "/ups/v1/me" -> """{"_id":"u1","userId":"u1","firstName":"","lastName":"","email":"","defaultProfileId":"p1","firstSocialName":null,"lastSocialName":null,"createdAt":"","updatedAt":"","profiles":[]}"""
        path.contains("/my-list") && method == "GET" -> emptyPage
        path.contains("/my-list") -> myListEntry
        path.contains("/continue-watching") -> emptyPage
        else -> null
    }

    /**
     * Port 8099 is fixed because the EPG, profile service and sign-in URLs in the tests are
     * written with it. If another process holds it, the field throws and every test fails.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8099), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            synchronized(requests) { requests += "${ex.requestMethod} $path" }
            // `rawQuery` is null when there is no query, so it is turned into an empty string
            // before the offset check.
            val body = answer(ex.requestMethod, path, ex.requestURI.rawQuery.orEmpty())
            val bytes = (body ?: """{"error":"not found"}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Read from the application on every access. `activityComponent` is lazy, so each test
     * instance builds it once and every view model in that test shares it.
     */
    private val component get() = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
    private val activityComponent by lazy {
        (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
    }

    private fun movie(id: String) = MovieDetailViewModelFactory(activityComponent.helpAndTcProvider.get() as app.di.StateHolderB, Page(), id, false)
        .create(MediaDetailViewModel::class.java) as MediaDetailViewModel

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AppTheme { content() } }
    }

    /**
     * Polls for up to 10 s, sleeping 10 ms per check to let background work progress. On timeout
     * it rethrows as an AssertionError carrying the request log and the optional state snapshot.
     */
    private fun waitForText(text: String, state: () -> Any? = { null }) = try {
        compose.waitUntil(10_000) {
            Thread.sleep(10)
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        throw AssertionError("'$text' not shown; requests ${synchronized(requests) { requests.toList() }}; state ${state()}", e)
    }

    @Test
    fun moviePageShowsTheMovieAndContinueWatchingPlaysIt() {
        val vm = movie("m1")
        val played = mutableListOf<Any?>()
        // `played` records whatever the screen passes to its third callback.
        show { MovieDetailScreen(vm, {}, { played += it }, {}, {}, {}, {}) }

        waitForText("Sobre Sol")
        compose.onAllNodesWithText("Sol").onFirst()
        compose.onNodeWithText("Assistir").assertExists()
        // The profile service's continue-watching answer for this title: ten of its minutes watched.
        runBlocking { WatchPositionUpdater(vm).update(Result.success(PagedItems(listOf(Movie(id = "m1", duration = 600_000, watchedPosition = 60_000))))) }
        // Once the watched position is set, the play button's label changes. Clicking it hands
        // over a MovieMedia whose asset carries 60,000 ms of the 600,000 ms title.
        waitForText("Continuar assistindo")
        compose.onNodeWithText("Continuar assistindo").performClick()
        compose.waitForIdle()
        assertEquals(60_000L, (played.single() as MovieMedia).asset.watchedPosition)
    }

    @Test
    fun showPageListsTheEpisodesOfTheSeasonPickedInTheSelector() {
        val vm = ShowDetailViewModelFactory(activityComponent.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "", "", false)
            .create(ShowDetailViewModel::class.java)
        show { ShowDetailScreen(vm, {}, {}, {}, {}, {}, {}) }

        // The seasons come newest first, so the page opens on season 2.
        waitForText("Capitulo tres") { "${vm.baseState.value} ${vm.showState.value}" }
        // The season name is also the selector button, so scrolling it into view and clicking
        // opens the season list.
        compose.onNodeWithText("Temporada 2").performScrollTo().performClick()
        // The state passed is the selector dialog flag, so a timeout shows whether the dialog
        // opened at all.
        waitForText("Temporada 1") { vm.showState.value.isSeasonSelectorDialogVisible }
        compose.onNodeWithText("Temporada 1").performClick()
        waitForText("Capitulo um")
        // Season 2's episode must be gone, not just joined by season 1's.
        assertTrue(compose.onAllNodesWithText("Capitulo tres").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun programmePageShowsTheProgrammeOfTheChannelAtThatTime() {
        // Points the EPG at the fixed port before the view model is built, so its channel lookup
        // reaches this server.
        runBlocking {
            (component.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(
                ApplicationConfiguration(epgConfiguration = EPGConfiguration(epgUrl = "http://127.0.0.1:8099/epg")))
        }
        val vm = PlayerViewModelFactory(activityComponent.mainScreenProvider.get() as app.di.StateHolderD, Page(), "ch1", "p2", 0, 0)
            .create(ChannelDetailViewModel::class.java) as ChannelDetailViewModel
        show { ProgramDetailsScreen(vm, {}, {}, {}) }

        // "T-p2" is the programme asked for, not the first one on the channel.
        waitForText("T-p2") { "${vm.state.value} ${vm.state2.value}" }
        compose.onNodeWithText("One").assertExists()
    }

    @Test
    fun gateAsksAGuestToSignInAndBlocksARatingAboveTheProfileMaximum() {
        // A guest on a title rated 16: the page offers sign-in, and its dialog opens the sign-in page.
        val vm = movie("m2")
        // Counts calls to the page's fifth callback, which the dialog's "Entrar" button must
        // trigger exactly once.
        var signIn = 0
        show { MovieDetailScreen(vm, {}, {}, {}, { signIn++ }, {}, {}) }
        waitForText("Entre para assistir")
        compose.onNodeWithText("Entre para assistir").performClick()
        waitForText("Faça login para continuar")
        compose.onNodeWithText("Entrar").performClick()
        compose.waitForIdle()
        assertEquals(1, signIn)
        // The sign-in dialog closes after the button is pressed.
        assertTrue(compose.onAllNodesWithText("Faça login para continuar").fetchSemanticsNodes().isEmpty())

        // The shell's gate: a profile allowed up to 12 on a title rated 16 gets the rating dialog.
        val services = activityComponent.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        val main = services.playerSection.get() as MainScreenViewModel
        val title = Movie(id = "m2", parentalRatingString = "16")
        show {
            val restriction by main.restriction.collectAsState()
            // The dialog is composed only while the restriction state says it is visible. Its
            // three actions are wired to hide or dismiss on the main view model.
            if (restriction.isDialogVisible) {
                ContentBlockedDialog(restriction.blockedDialogType, main::hideContentBlockedDialog, main::hideContentBlockedDialog, main::dismissContentBlockedDialog)
            }
        }
        // A profile allowed up to "12" tries to play a title rated "16", so the check should raise
        // the blocked dialog instead of playing.
        main.checkAccessAndPlay(title, Profile(maxParentalRating = "12"), true, OpenPlayerAction({ }, MovieMedia(title), 0))
        waitForText("Conteúdo bloqueado")
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        // Pressing OK clears the blocked flag.
        assertEquals(false, main.contentBlocked.value)
    }

    @Test
    fun myListAddThenRemoveReachesTheProfileService() {
        // The profile service URL is set before logging in, so the /me read after login goes to
        // this server.
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:8099/ups/v1"))
        // Signed in as the profile service's user u1 (its tokens are stored, then /me is read).
        runBlocking { (component.contentApiProvider.get() as AuthRepository).login("a", "r") }
        show { MovieDetailScreen(movie("m1"), {}, {}, {}, {}, {}, {}) }
        waitForText("Sobre Sol")

        // The toggle adds, turns to "remove" with the added entry, and removes.
        for (label in listOf("Adicionar à Minha Lista", "Remover da Minha Lista")) {
            // Each label is awaited separately: "remove" only appears after the add has returned
            // the entry.
            compose.waitUntil(10_000) { Thread.sleep(10); compose.onAllNodesWithContentDescription(label).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(label).performClick()
        }
        // Waits until the DELETE has reached the server before reading the log, because the
        // removal is sent in the background.
        compose.waitUntil(10_000) { Thread.sleep(10); synchronized(requests) { requests.any { it.startsWith("DELETE") } } }
        // GET calls are the list lookups and are left out, so only the add and remove remain, in
        // the order sent.
        val myList = synchronized(requests) { requests.filter { "/my-list" in it && !it.startsWith("GET") } }
        assertEquals(listOf("POST", "DELETE"), myList.map { it.substringBefore(' ') })
        assertTrue(myList.all { it.contains("/ups/v1/profiles/") })
        // The page opens before the session's profile is known: no My List check for an empty profile id.
        assertTrue(synchronized(requests) { requests.none { it.startsWith("GET") && "/profiles//my-list" in it } })
    }

    @Test
    fun aSignedInShowPageKeepsItsExtrasWhenTheProfileArrives() {
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:8099/ups/v1"))
        runBlocking { (component.contentApiProvider.get() as AuthRepository).login("a", "r") }
        val vm = ShowDetailViewModelFactory(activityComponent.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "", "", false)
            .create(ShowDetailViewModel::class.java)
        show { ShowDetailScreen(vm, {}, {}, {}, {}, {}, {}) }
        waitForText("Capitulo tres")
        // The session's profile arrives as BaseChannelViewModel's combine hands it on; the page loads again for it.
        StateCombiner(vm, null).invoke(AuthState.LoggedIn("u1"), Profile(id = "p1"), false, null)
        // The Extras tab appears once the page has loaded again for profile p1.
        waitForText("Extras")
        compose.onNodeWithText("Extras").performScrollTo().performClick()
        // The trailer only comes from the offset=0 extras page, so seeing it means the first page
        // was fetched.
        waitForText("Serie Um - Trailer") { "${vm.showState.value} ${vm.baseState.value}" }
        // Before the profile came, no continue-watching lookup went out with an empty profile id.
        assertTrue(synchronized(requests) { requests.none { "/profiles//" in it } })
    }

    @Test
    fun theShowPagesRefreshReadsTheUserAgainAndNeverRevokesTheSession() {
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:8099/ups/v1"))
        runBlocking {
            (component.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(ApplicationConfiguration(
                loginServiceConfiguration = LoginServiceConfiguration(ssoServiceEndpoint = "http://127.0.0.1:8099/", xAuthToken = "x")))
            (component.contentApiProvider.get() as AuthRepository).login("a", "r")
        }
        val vm = ShowDetailViewModelFactory(activityComponent.loginProvider.get() as app.di.StateHolderC, Page(), "s1", "", "", false)
            .create(ShowDetailViewModel::class.java)
        StateCombiner(vm, null).invoke(AuthState.LoggedIn("u1"), Profile(id = "p1"), false, null)
        // The log is cleared so that only the requests made by the refresh below are checked.
        synchronized(requests) { requests.clear() }
        runBlocking { vm.refreshUserProfileIfLoggedIn() }
        val sent = synchronized(requests) { requests.toList() }
        // The refresh reads the user again from /me.
        assertTrue(sent.toString(), "GET /ups/v1/me" in sent)
        assertFalse(sent.toString(), "PATCH /api/v1/user" in sent)
    }

    @Test
    fun aSignedInMoviePageAsksForTheWatchPositionOnlyOnceTheProfileIsKnown() {
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:8099/ups/v1"))
        runBlocking { (component.contentApiProvider.get() as AuthRepository).login("a", "r") }
        val vm = movie("m1")
        // Signed in, with the active profile not looked up yet.
        StateCombiner(vm, null).invoke(AuthState.LoggedIn("u1"), Profile(), false, null)
        show { MovieDetailScreen(vm, {}, {}, {}, {}, {}, {}) }
        waitForText("Sobre Sol")
        // The profile id p1 is now known, so the refresh below can ask for that profile's watch
        // position.
        StateCombiner(vm, null).invoke(AuthState.LoggedIn("u1"), Profile(id = "p1"), false, null)
        vm.refreshWatchPosition()
        // A timeout is swallowed, so the assertion below fails with the request log and page state
        // instead of the wait's own error.
        runCatching { compose.waitUntil(10_000) { Thread.sleep(10); synchronized(requests) { "GET /ups/v1/profiles/p1/continue-watching" in requests } } }
        val sent = synchronized(requests) { requests.toList() }
        assertTrue("$sent ${vm.state.value}", "GET /ups/v1/profiles/p1/continue-watching" in sent)
        // No request was made with an empty profile id, before or after p1 arrived.
        assertFalse(sent.toString(), sent.any { "/profiles//" in it })
    }
}
