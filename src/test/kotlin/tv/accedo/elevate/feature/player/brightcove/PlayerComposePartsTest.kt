package tv.accedo.elevate.feature.player.brightcove

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cast2.SuccessState
import app.settings2.AppConfigRepository
import br.com.sbt.mais.R
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.edge.Catalog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** The Compose parts of the VOD player: the track dialog and the error view. */
@RunWith(RobolectricTestRunner::class)
class PlayerComposePartsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val video = """{"id":"%s","name":"Sol","duration":1900000,
        "sources":[{"src":"https://cdn.test/%s.mpd","type":"application/dash+xml"}],
        "text_tracks":[{"src":"https://cdn.test/en.vtt","srclang":"en","label":"English","kind":"subtitles"}]}"""

    /** Serves the playback API by [answer] (status, body) and points the app's config at it. */
    private fun serve(answer: (String) -> Pair<Int, String>) {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val (code, body) = answer(ex.requestURI.path.substringAfterLast('/'))
                ex.sendResponseHeaders(code, body.length.toLong())
                ex.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        Catalog.setDefaultBaseUrl("http://127.0.0.1:${server.address.port}")
        val graph = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as app.di.AppComponent
        runBlocking { (graph.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(ApplicationConfiguration(bcAccountId = "ACC")) }
    }

    /** The player as openPlayer starts it, for the movie [id], once [ready] holds. */
    private fun open(id: String, ready: (PlayerActivity) -> Boolean): PlayerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).putExtra("KEY_ARG_MEDIA", MovieMedia(Movie(id = id)))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        repeat(200) { if (!ready(screen)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        return screen
    }

    @Test
    fun trackDialogListsTheTitlesTracksAndAPickSwitchesThePlayerAndIsKeptForTheNextTitle() {
        serve { id -> 200 to video.format(id, id) }
        val screen = open("m1") { it.viewModel.catalogState.value is SuccessState }
        val captions = mutableListOf<String?>()
        screen.videoView.eventEmitter.on("selectClosedCaptionTrack") { captions += (it.properties["captionFormat"] as BrightcoveCaptionFormat).language() }
        // the player reports the stream's audio tracks
        screen.videoView.eventEmitter.emit("audioTracks", mapOf<String, Any>("tracks" to listOf("pt-BR", "es"), "track" to "pt-BR"))
        screen.findViewById<android.view.View>(R.id.custom_captions)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        listOf("Áudio", "Portuguese - PT/BR", "Spanish - ES", "English - EN", "Legendas", "Desligadas").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("English - EN").performClick()
        assertEquals(listOf<String?>("en"), captions)
        assertEquals("en" to true, screen.viewModel.playerStateFlow.value.let { it.preferredSubtitleLocale to it.isSubtitlesEnabled })

        // kept in the profile preferences, so the next title starts with the subtitle picked
        val stored = ApplicationProvider.getApplicationContext<ElevateApplication>().let { (it.generatedComponent() as app.di.AppComponent).exceptionMapperProvider.get() as session.SessionManager }
        repeat(200) { if (runBlocking { stored.preferences() }.preferredSubtitleLocale != "en") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val next = open("m2") { it.viewModel.playerStateFlow.value.preferredSubtitleLocale == "en" && it.viewModel.catalogState.value is SuccessState }
        assertEquals("en" to "en", next.viewModel.playerStateFlow.value.let { it.preferredSubtitleLocale to it.selectedSubtitleLocale })
    }

    @Test
    fun aTitleThePlaybackApiRefusesShowsTheErrorViewWhoseCloseButtonFinishesThePlayer() {
        serve { 403 to """[{"error_code":"ACCESS_DENIED","error_subcode":"CLIENT_GEO","message":"blocked"}]""" }
        val screen = open("m3") { it.viewModel.catalogState.value is app.cast2.ErrorState }
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Este conteúdo não está disponível na sua região.").assertExists()
        compose.onNodeWithText("Fechar").performClick()
        assertEquals(true, screen.isFinishing)
    }
}
