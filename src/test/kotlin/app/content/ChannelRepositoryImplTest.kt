/*
 * Tests ChannelRepositoryImpl against a real HTTP server on the loopback interface. Each test
 * registers canned JSON replies by path, calls one repository method, and then checks two things:
 * what reached the server (the URIs, request bodies and Authorization header) and the domain
 * objects the repository mapped from the replies. The repository is built from real fetchers,
 * mappers and API client. They read a fixed read-only configuration whose endpoints all point at
 * this server, so no call leaves the machine.
 */
package app.content

import android.content.Context
import androidx.datastore.core.DataStore
import app.brightcove.BcSbtChannelToAssetMapper
import app.brightcove.BrightcoveVideoMapper
import app.brightcove.api.BcVideoListFetcher
import app.brightcove.api.BrightcoveApiClient
import app.brightcove.api.ChannelListFetcher
import app.connectivity.ConnectionMonitor
import app.error.InvalidErrorCodeException
import app.errors.ExceptionMapper
import app.settings2.AppConfigRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.cms.AdsConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.EPGConfiguration
import tv.accedo.elevate.domain.model.cms.SsaiForChannelItem

@RunWith(RobolectricTestRunner::class)
class ChannelRepositoryImplTest {
    /**
     * Holds each request's full URI, query included, in arrival order. Several tests compare the
     * whole list, so an extra or reordered call fails them.
     */
    private val requests = mutableListOf<String>()
    /**
     * Keeps only the Authorization header of the most recent request, or null when that request
     * sent none.
     */
    private var auth: String? = null
    /**
     * Holds the decoded body of each request in arrival order; a GET adds an empty string.
     */
    private val bodies = mutableListOf<String>()
    /**
     * Keyed by path without the query string, since the handler looks up `requestURI.path`. A path
     * with no entry gets a 404 with a NOT_FOUND error body.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString()
            bodies += ex.requestBody.readBytes().decodeToString()
            auth = ex.requestHeaders.getFirst("Authorization")
            val (status, body) = answers[ex.requestURI.path] ?: (404 to """{"error_code":"NOT_FOUND"}""")
            // Content-Length must count bytes, not characters. Text such as "Comédia" encodes to
            // more UTF-8 bytes than it has characters.
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    /**
     * The configuration comes from an in-memory DataStore. Its `updateData` throws, so any attempt
     * by the code under test to write configuration fails the test.
     */
    private val repository: ChannelRepositoryImpl = run {
        val context: Context = RuntimeEnvironment.getApplication()
        val config = AppConfigRepository(Dispatchers.Unconfined, object : DataStore<ApplicationConfiguration> {
            override val data = flowOf(ApplicationConfiguration(ovpEndpoint = base, bcAccountId = "ACC", bcPolicyKey = "KEY",
                epgConfiguration = EPGConfiguration(epgUrl = "$base/epg"),
                adsConfiguration = AdsConfiguration(channelIdToSsaiItemMap = mapOf("ch1" to SsaiForChannelItem(isSimulcast = true)))))
            override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = error("read only")
        })
        val store = ConnectionMonitor(context)
        // The API client's base is "$base/mw/", which is why middleware calls arrive under /mw.
        // The playlist call instead goes to /v1/accounts/ACC on the OVP endpoint itself.
        ChannelRepositoryImpl(config, BcVideoListFetcher(config, store), BrightcoveVideoMapper(), Dispatchers.IO,
            ChannelListFetcher(config, store), BcSbtChannelToAssetMapper(), BrightcoveApiClient(config, store, "$base/mw/"),
            ExceptionMapper())
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Builds one video object. `extra` is pasted in raw just before `custom_fields`, so it must
     * end with a comma; duration is a string of milliseconds.
     */
    private fun video(id: String, name: String, fields: String, extra: String = "") =
        """{"id":"$id","name":"$name","duration":"2700000","published_at":"2024-01-10T10:00:00Z",$extra"custom_fields":{$fields}}"""

    @Test
    fun movieByIdReadsTheVideoAndItsAudioTracksFromTheMiddleware() = runBlocking {
        answers["/mw/videos/movie-sol"] = 200 to video("1001", "Sol de Inverno",
            """"content_type":"Filme","parental_rating":"12","genres":"Drama, ,Comédia","vertical_card":"https://img/sol.png"""")
        answers["/mw/videos/movie-sol/audio-tracks"] = 200 to """[{"default":true,"language":"pt"},{"language":"en"}]"""

        val movie = repository.getVideoById("movie-sol").getOrThrow()

        // The movie costs exactly two calls: the video, then its audio tracks.
        assertEquals(listOf("/mw/videos/movie-sol", "/mw/videos/movie-sol/audio-tracks"), requests)
        assertEquals("Sol de Inverno" to "12", movie.title to movie.parentalRatingString)
        // The blank genre is gone and the space before "Comédia" is trimmed.
        assertEquals(listOf("Drama", "Comédia"), movie.genres.map { it.name })
        assertEquals(listOf("pt", "en"), movie.audiosList)
        assertEquals("https://img/sol.png", movie.images.first { it.type == Image.Type.Poster }.url)
    }

    @Test
    fun showSeasonsAndAPageOfEpisodesComeFromTheShowAndSeasonPaths() = runBlocking {
        answers["/mw/show/show-mar/seasons"] = 200 to """{"count":1,"videos":[${video("2101", "Temporada 1",
            """"container":"Season","season_order_number":"1","show_reference_id":"show-mar"""")}]}"""
        answers["/mw/season/2101/episodes"] = 200 to """{"count":3,"videos":[${video("2113", "Ressaca",
            """"episode_order_number":"3","season_order_number":"1"""",
            """"parentShow":{"name":"Maré Alta","custom_fields":{"parental_rating":"14"}},""")}]}"""

        val seasons = repository.getSeasonById("show-mar").getOrThrow()
        // Page 2 at two per page asks for offset 2. That matches 1-based pages: (2 - 1) × 2 = 2.
        val page = repository.getEpisodesPage("2101", 2, 2).getOrThrow()

        assertEquals(listOf("/mw/show/show-mar/seasons", "/mw/season/2101/episodes?offset=2&limit=2"), requests)
        assertEquals(Triple("Temporada 1", 1, "show-mar"), seasons.single().let { Triple(it.title, it.seasonNumber, it.showId) })
        val episode = page.items.single() as Episode
        // The show title and rating come from the episode's `parentShow` object, not from its own
        // custom fields.
        assertEquals(listOf("Ressaca", "Maré Alta", "14"), listOf(episode.title, episode.showTitle, episode.parentalRatingString))
        assertEquals(3 to 1, episode.episodeNumber to episode.seasonNumber)
        // `page` echoes the requested page number. `totalCount` is the reply's count of 3, not the
        // single item returned.
        assertEquals(2 to 3, page.page to page.totalCount)
    }

    @Test
    fun searchSendsTheQueryAndOffsetsAndMapsShowsAndVideos() = runBlocking {
        answers["/mw/videos/search"] = 200 to """{"shows":[${video("2001", "Maré Alta", """"container":"Show"""")}],
            "videos":[${video("1001", "Sol", """"content_type":"Filme"""")}],"hasMoreShows":false,"hasMoreVideos":true,
            "totalShows":1,"totalVideos":7}"""

        val results = repository.getEpgSchedule("maré", 2, 1, 5, "kid").getOrThrow()

        // "maré" is sent UTF-8 percent-encoded. The offsets fit 1-based pages of five: page 2
        // gives showOffset 5, page 1 gives videoOffset 0.
        assertEquals("/mw/videos/search?q=mar%C3%A9&showOffset=5&videoOffset=0&limit=5&profileType=kid", requests.single())
        assertEquals(listOf("Maré Alta"), results.titles.map { (it as tv.accedo.elevate.domain.model.Show).title })
        assertEquals(listOf("Sol"), results.videos.map { (it as tv.accedo.elevate.domain.model.Movie).title })
        assertEquals(listOf(true, false, 7, 1), listOf(results.hasMoreVideos, results.hasMoreTitles, results.totalVideos, results.totalTitles))
    }

    @Test
    fun playlistPageUsesThePolicyKeyAndAnErrorStatusBecomesTheAppError() = runBlocking {
        answers["/v1/accounts/ACC/videos"] = 200 to """{"count":-1,"videos":[${video("1001", "Sol", """"content_type":"Filme"""")}],
            "errors":[{"client_geo":"br","error_code":"CLIENT_GEO","message":"blocked"}]}"""
        val page = repository.getVodPage("featured", 3, 10).getOrThrow()
        // Page 3 at ten per page gives offset (3 - 1) × 10 = 20, and the playlist id travels as a
        // query parameter.
        assertEquals("/v1/accounts/ACC/videos?limit=10&offset=20&playlist_id=featured", requests.single())
        // The policy key from the configuration is sent as the Authorization header.
        assertEquals("BCOV-Policy KEY", auth)
        // The reply's count is -1, yet the expected total is 21: the offset 20 plus the one video
        // listed. The `errors` array in a 200 reply does not turn the result into a failure.
        assertEquals(21 to 3, page.totalCount to page.page)

        answers["/v1/accounts/ACC/videos"] = 403 to """[{"error_code":"ACCESS_DENIED","error_subcode":"CLIENT_GEO","client_geo":"us"}]"""
        // A 403 status makes the Result fail. The message is the status code, not the error code
        // in the body.
        val failure = repository.getVodPage("featured", 1, 10).exceptionOrNull()
        assertTrue(failure is InvalidErrorCodeException)
        assertEquals("403", failure!!.message)
    }

    @Test
    fun drmTokenIsRequestedForTheUserOrTheAnonymousUserWhenNoneIsGiven() = runBlocking {
        answers["/mw/drm/auth"] = 200 to """{"jwt":"drm-jwt","sessionId":"s-1"}"""

        val token = repository.getStreamUrl("user-1", "asset-9", "anon-7").getOrThrow()
        // An empty user id makes the request use the third argument, the anonymous id "anon-7".
        val anonymous = repository.getStreamUrl("", "asset-9", "anon-7").getOrThrow()

        assertEquals(listOf("/mw/drm/auth", "/mw/drm/auth"), requests)
        // The request bodies are compared as exact JSON strings, so field order and spacing
        // matter.
        assertEquals(listOf("""{"userId":"user-1","assetId":"asset-9"}""", """{"userId":"anon-7","assetId":"asset-9"}"""), bodies)
        assertEquals(listOf("drm-jwt", "s-1", "user-1", "anon-7"), listOf(token.token, token.sessionId, token.userId, anonymous.userId))
    }

    @Test
    fun channelsComeFromTheEpgAddressWithTheirProgrammesAndSimulcastFlag() = runBlocking {
        answers["/epg/"] = 200 to """[{"id":"ch1","title":"SBT","custom_fields":{"channel_id":"sbt-live","channel_name":"SBT",
            "channel_logo":"https://img/sbt.png"},"programs":[{"type":"live","startTime":1,"endTime":2,"channelId":"ch1",
            "channelName":"SBT","title":"Jornal","episodeName":"Ed. 1","parentalRating":"L","description":"d",
            "macros":{"content_id":"ch1-0"}}]}]"""

        val channel = repository.getChannels().getOrThrow().single()

        // The configured epgUrl ends in "/epg" but the request arrives at "/epg/", so the answer
        // is registered under the slash-ended path.
        assertEquals("/epg/", requests.single())
        // `channelAlias` comes from the `channel_id` custom field. `isSimulcast` comes from the
        // ads configuration entry for "ch1".
        assertEquals(listOf("SBT", "sbt-live", true), listOf(channel.title, channel.channelAlias, channel.isSimulcast))
        val program = channel.programList.single()
        // The programme inherits the channel's simulcast flag, and `contentId` is read from the
        // programme's macros.
        assertEquals(listOf("Jornal", "ch1-0", "L", true), listOf(program.title, program.macros.contentId, program.parentalRatingString, program.isChannelSimulcast))
    }
}
