/*
 * Each test starts a local Python server from a copy of stubs/server, builds ElevateActivity with
 * Robolectric and reads the Compose screens the activity sets through awaitText, which keeps
 * pumping the main looper until a matching node appears. serve must run before start, because the
 * app asks the server for its configuration while it starts. The server field holds the process so
 * that the @After method can end it, and one test ends and restarts it partway through. Sign-in
 * happens outside the app: returnFromPortal follows the HTTP redirects of the page the app asked
 * to open and hands the final app link back to the activity as a new intent.
 */
package tv.accedo.elevate.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import driver.Host
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import testing.DrainMainLooper

/**
 * The app from ElevateActivity under Robolectric against the stand-in server (stubs/server, on the
 * port of R.string.middleware_base_url), signed out: start and configuration, onboarding,
 * the forced update and a movie deep link.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The empty rule sets no content of its own; it attaches to the Compose hierarchy that the
     * activity puts on screen during setup().
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    /**
     * Null until serve runs. serve overwrites it on every call without ending an earlier process,
     * so a restart must call stop first.
     */
    private var server: Process? = null

    /** The stand-in server from a copy of stubs/server, with [minimumVersion] as the CMS minimum app version. */
    private fun serve(status: String = "ACTIVE", minimumVersion: String? = null, vararg env: Pair<String, String>) {
        // createTempFile reserves a unique name, which is then deleted and recreated as a
        // directory, so each call edits its own copy of the server files.
        val dir = File.createTempFile("stub", "").apply { delete(); mkdirs() }
        File("stubs/server").copyRecursively(dir)
        if (minimumVersion != null) {
            val entries = File(dir, "data/entries.json")
            // The replacement matches only the exact text "minimumVersion": "1.0.0". Different
            // spacing or a different default leaves the file unchanged, and the server then serves
            // 1.0.0.
            entries.writeText(entries.readText().replace("\"minimumVersion\": \"1.0.0\"", "\"minimumVersion\": \"$minimumVersion\""))
        }
        // STUB_APP_STATUS is set before env is added, so a pair in env with the same name
        // overrides it. Output and errors both go to log.txt inside the copy.
        server = ProcessBuilder("python3", File(dir, "server.py").path, "--port", "8099")
            .redirectErrorStream(true).redirectOutput(File(dir, "log.txt")).apply { environment()["STUB_APP_STATUS"] = status; environment().putAll(env) }.start()
        // Up to 100 health checks 100 ms apart, so about ten seconds. runCatching turns a refused
        // connection into false instead of an exception.
        repeat(100) {
            val up = runCatching { (URL("http://127.0.0.1:8099/health").openConnection() as HttpURLConnection).responseCode == 200 }.getOrDefault(false)
            if (up) return
            Thread.sleep(100)
        }
        // server is already assigned at this point, so the @After method still ends a process that
        // never answered.
        error("the stand-in server did not start")
    }

    @After
    fun stop() {
        // waitFor blocks until the process has exited, so port 8099 is free before the next test
        // starts another server on it.
        server?.destroy()
        server?.waitFor()
    }

    /**
     * The test fails at once if Host reports that Firebase did not start. The network is connected
     * before the activity is built, and setup() runs the activity through create, start and
     * resume, so its first requests go out during this call.
     */
    private fun start(): ActivityController<ElevateActivity> {
        assertTrue(Host.startFirebase(RuntimeEnvironment.getApplication()))
        Host.connectNetwork(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(ElevateActivity::class.java).setup()
    }

    /** Lets the network answers (real threads) reach the main looper until [text] shows. */
    private fun awaitText(text: String, matcher: SemanticsMatcher = hasText(text), timeoutMs: Long = 20_000) {
        // Each pass ends early on the first match. After the timeout, 20 s by default, the method
        // throws with the text in the message.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            // atLeastOneRootRequired = false stops the check from throwing while no Compose root
            // exists yet. When a custom matcher is given, text only names the failure.
            if (compose.onAllNodes(matcher).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()) return
            // The real sleep lets the network threads finish work that idle() then delivers on the
            // next pass.
            Thread.sleep(50)
        }
        throw AssertionError("'$text' did not show")
    }

    @Test
    fun signedOutStartGoesThroughOnboardingToTheMainShellWithTheCmsMenu() {
        serve()
        val controller = start()
        // Only the onboarding screen is known to be up before this click; every later screen
        // depends on server answers.
        awaitText("Assistir sem login")
        compose.onNodeWithText("Assistir sem login").performClick()
        // The bottom bar shows the CMS menu items, the start page its rails with the served items.
        for (item in listOf("Início", "Filmes", "Ao vivo", "Buscar", "Mais", "Filmes em alta")) awaitText(item)
        // A served item's poster is found by its content description, not by text.
        awaitText("A Última Estação", hasContentDescription("A Última Estação"))
        // The shell's start effect saved the first launch that the rating prompt counts from.
        val main = ViewModelProvider(controller.get())[MainScreenViewModel::class.java]
        assertTrue(runBlocking { main.applicationPreferencesRepository.dataSource.getAppRatingPreferences().appFirstLaunchDateTime } > 0)
        // The search item opens the search page with its field.
        compose.onNodeWithText("Buscar").performClick()
        // Buscar is also the bottom-bar label, so hasSetTextAction narrows the match to the
        // editable search field.
        awaitText("Buscar", hasSetTextAction())
    }

    @Test
    fun signInFromOnboardingGoesOnToTheProfiles() {
        serve()
        val controller = start()
        awaitText("Assistir sem login")
        compose.onNodeWithText("Entrar").performClick()
        // Tapping Entrar starts an activity for the sign-in page, and nextStartedActivity takes
        // that intent off Robolectric's queue.
        returnFromPortal(controller, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        awaitText("Quem está assistindo?")
    }

    @Test
    fun backFromTheStartPageAfterSignInAndAProfileChoiceGoesWhereItWentBefore() {
        serve()
        val controller = start()
        tap("Assistir sem login")
        tap("Perfil")
        tap("Entrar")
        // single() also asserts that exactly one http page was opened during the taps above.
        returnFromPortal(controller, openedPages().single())
        tap("Demo")
        awaitText("Filmes em alta")
        controller.get().onBackPressedDispatcher.onBackPressed()
        awaitText("Assistir sem login")
    }

    /** The host's browser: the sign-in page the app opened redirects to the app's link with the tokens. */
    private fun returnFromPortal(controller: ActivityController<ElevateActivity>, opened: Intent) {
        var url = opened.data.toString()
        while (url.startsWith("http")) {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            val location = conn.getHeaderField("Location")
            url = if ("://" in location) location else URL(URL(url), location).toString()
        }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Matching by text or by content description lets icon-only items be tapped too. onFirst picks
     * a single node when several match.
     */
    private fun tap(text: String) {
        awaitText(text, hasText(text) or hasContentDescription(text))
        compose.onAllNodes(hasText(text) or hasContentDescription(text)).onFirst().performClick()
    }

    /** The browser pages the app opened since the last call. */
    private fun openedPages(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.filter { it.data?.scheme == "http" }.toList()

    @Test
    fun aRefusedRefreshOpensTheSignInOnceAndItsReturnGoesOnToTheProfiles() {
        // Tokens that count as expiring at once, so each profile request refreshes first.
        serve(env = arrayOf("STUB_TOKEN_TTL" to "60"))
        val controller = start()
        awaitText("Assistir sem login")
        compose.onNodeWithText("Entrar").performClick()
        returnFromPortal(controller, openedPages().single())
        tap("Demo")
        awaitText("Mais")
        // The restarted server signs with a different secret and no longer sets the short token
        // lifetime, so the tokens the app already holds were issued under other settings.
        stop()
        serve(env = arrayOf("STUB_JWT_SECRET" to "another-secret"))
        tap("Mais")
        tap("Meu conteúdo")
        // Waits up to 20 s for the first sign-in page to be opened.
        val end = System.currentTimeMillis() + 20_000
        var pages = openedPages()
        while (pages.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); pages = openedPages()
        }
        // About twenty more rounds, at least a second, give a second sign-in page the chance to
        // appear, so the count below can catch a repeat.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle(); Thread.sleep(50) }
        pages = pages + openedPages()
        assertEquals(1, pages.size)
        returnFromPortal(controller, pages.single())
        awaitText("Quem está assistindo?")
    }

    @Test
    fun maintenanceLandsOnTheInitErrorScreen() {
        serve(status = "MAINTENANCE")
        start()
        // MAINTENANCE status sends the app to the init error screen with its retry button, not to
        // onboarding.
        awaitText("Tentar novamente")
        awaitText("Algo deu errado. Tente novamente.")
    }

    @Test
    fun aMinimumVersionAboveTheRunningOneForcesTheUpdate() {
        serve(minimumVersion = "9.0.0")
        start()
        awaitText("Nova versão disponível")
        awaitText("Atualizar")
        // No Agora não option means the update prompt offers no way to skip it.
        assertTrue(compose.onAllNodes(hasText("Agora não")).fetchSemanticsNodes(false).isEmpty())
    }

    @Test
    fun aMovieDeepLinkOpensThatMoviesPage() {
        serve()
        val controller = start()
        awaitText("Assistir sem login")
        compose.onNodeWithText("Assistir sem login").performClick()
        awaitText("Filmes")
        // The link reaches the running activity through newIntent; Sol de Inverno is the title the
        // served data gives movie 1001.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("videoapp://videoapp.example/movie/1001?autoPlay=false")))
        awaitText("Sol de Inverno")
    }
}
