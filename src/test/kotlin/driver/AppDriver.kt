package driver

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.espresso.Espresso
import br.com.sbt.mais.R
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.accedo.elevate.app.ElevateActivity

/**
 * The app's start driver. NOT a test: started by DriverMain (`mvn -q -Pdrive`), after the stand-in
 * server. Surefire never runs it (no *Test name, package excluded in the pom, and drive() skips itself
 * unless DriverMain started it).
 *
 * Boots ElevateApplication and ElevateActivity, prints the screen, lets the start settle (the
 * configuration comes from the stand-in over real HTTP), prints it again, then reads one command a line:
 *   tap TEXT   click the node showing TEXT (exact text or content description, else substring;
 *              a clickable match is preferred)
 *   type TEXT  type into the focused text field, else the first one;   clear   empty it
 *   back       press the system back button
 *   wait MS    let MS milliseconds pass (Compose's and the main looper's clocks), then settle
 *   shot NAME  write the window as target/screens/NAME.png
 *   link URL   hand a VIEW intent with URL to the activity, as Android delivers a deep link
 *   screen     only print the screen;   quit   stop (as does the end of input)
 * After each command it prints "> command", "! message" on failure, the screen's texts and a blank line.
 * When the app opens an http(s) page (the sign-in portal, help), the driver plays the browser: it fetches
 * the page from the stand-in without following redirects, and a redirect to the app's own link is handed
 * back to the activity; anything else is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppDriver {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val out: PrintStream = System.out

    @Test
    fun drive() {
        assumeTrue("started by DriverMain (mvn -q -Pdrive)", System.getProperty(DriverMain.STARTED) != null)
        System.getProperty("driver.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
        val shotDir = File(System.getProperty("driver.screenshots", "target/screens"))
        if (!Host.startFirebase(RuntimeEnvironment.getApplication())) out.println("! Firebase did not start (google_app_id values)")
        Host.connectNetwork(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(ElevateActivity::class.java).setup()
        val session = AppSession(compose, controller, shotDir, out)
        out.println("> (started ElevateActivity)")
        session.shot("start")
        session.printScreen()
        out.println("> (start settled)")
        session.settle()
        session.printScreen()

        val input = BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8))
        var count = 0
        while (true) {
            val line = input.readLine()?.trimEnd() ?: break
            if (line.isBlank() || line.trimStart().startsWith("#")) continue
            if (line.trim() == "quit") break
            count++
            out.println("> $line")
            try {
                session.execute(line.trimStart())
            } catch (e: Throwable) {
                out.println("! " + (e.message ?: e.toString()).lineSequence().first())
            }
            session.printScreen()
        }
        out.println("(end after $count commands)")
        out.flush()
    }
}

class AppSession(
    private val compose: ComposeTestRule,
    private val controller: ActivityController<ElevateActivity>,
    private val shotDir: File,
    private val out: PrintStream,
) {
    private val activity get() = controller.get()

    fun execute(line: String) {
        val verb = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "")
        when (verb) {
            "tap" -> tap(arg.trim())
            "type" -> textField().performTextInput(arg)
            "clear" -> textField().performTextClearance()
            "back" -> { Espresso.pressBackUnconditionally(); compose.waitForIdle() }
            "wait" -> waitMillis(arg.trim().toLongOrNull() ?: error("wait needs milliseconds, got '$arg'"))
            "shot" -> shot(arg.trim().ifEmpty { error("shot needs a name") })
            "link" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(arg.trim().ifEmpty { error("link needs a URL") })))
            "screen" -> {}
            else -> error("unknown command '$verb' (tap, type, clear, back, wait, shot, link, screen, quit)")
        }
        settle()
    }

    private fun tap(text: String) {
        require(text.isNotEmpty()) { "tap needs a text" }
        val exact = hasText(text) or hasContentDescription(text)
        val loose = hasText(text, substring = true, ignoreCase = true) or
            hasContentDescription(text, substring = true, ignoreCase = true)
        val target = sequenceOf(exact and hasClickAction(), exact, loose and hasClickAction(), loose)
            .map { compose.onAllNodes(it) }
            .firstOrNull { it.fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty() }
            ?: error("no node with text '$text'")
        target[0].performClick()
    }

    private fun textField(): SemanticsNodeInteraction {
        for (m in listOf(hasSetTextAction() and isFocused(), hasSetTextAction())) {
            val nodes = compose.onAllNodes(m)
            if (nodes.fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()) return nodes[0]
        }
        error("no text field on the screen")
    }

    private fun waitMillis(ms: Long) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        compose.waitForIdle()
    }

    fun shot(name: String) {
        compose.waitForIdle()
        val file = File(shotDir, if (name.endsWith(".png")) name else "$name.png")
        val bitmap = Screenshots.window(activity.window)
        Screenshots.savePng(bitmap, file)
        out.println("saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    /** A deep link or the browser's hand-back: the activity goes through onNewIntent, as with singleTop. */
    private fun deliver(intent: Intent) {
        controller.newIntent(intent)
        compose.waitForIdle()
    }

    /**
     * Lets the app's work finish: the network answers arrive on other threads in real time and are
     * posted to the main looper, so this idles, handles pages the app opened, and waits until the
     * screen's texts stay the same for a while (at most [maxMs]).
     */
    fun settle(maxMs: Long = 10_000) {
        val end = System.currentTimeMillis() + maxMs
        var last: String? = null
        var stable = 0
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            playBrowser()
            val now = screenText()
            if (now == last && now.isNotBlank()) {
                if (++stable >= 8) return
            } else {
                stable = 0
            }
            last = now
            Thread.sleep(60)
        }
    }

    private fun isAppLink(uri: Uri): Boolean =
        uri.scheme == activity.getString(R.string.deeplink_scheme) || uri.host == activity.getString(R.string.deeplink_host)

    /** Plays the host's browser for the pages the app opened (the host's part and no more). */
    private fun playBrowser() {
        while (true) {
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
            val uri = started.data
            if (started.action != Intent.ACTION_VIEW || uri == null || uri.scheme !in setOf("http", "https")) {
                out.println("  (host) started ${started.component?.className ?: started.action}")
                continue
            }
            if (isAppLink(uri)) { deliver(Intent(Intent.ACTION_VIEW, uri)); continue }
            // The browser takes the screen: the activity stops, and starts again when the user returns.
            controller.pause().stop()
            var url = uri.toString()
            var handBack: Uri? = null
            for (hop in 0 until 5) {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.instanceFollowRedirects = false
                val code = try { conn.responseCode } catch (e: Exception) { out.println("  (browser) $url: ${e.message}"); break }
                val location = conn.getHeaderField("Location")
                conn.disconnect()
                if (code in 300..399 && location != null) {
                    val next = if ("://" in location) location else URL(URL(url), location).toString()
                    if (isAppLink(Uri.parse(next))) { handBack = Uri.parse(next); break }
                    url = next
                } else {
                    out.println("  (browser) opened $url ($code)")
                    break
                }
            }
            if (handBack != null) {
                out.println("  (browser) ${uri} -> $handBack")
                controller.newIntent(Intent(Intent.ACTION_VIEW, handBack))
            }
            controller.restart()
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) controller.start()
            controller.resume()
            compose.waitForIdle()
        }
    }

    private fun screenText(): String {
        val sb = StringBuilder()
        val roots = compose.onAllNodes(isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false)
        for (root in roots) walk(root) { sb.append(it).append('\n') }
        return sb.toString()
    }

    fun printScreen() {
        if (activity.isFinishing) out.println("  (the activity is finishing: back left the app)")
        val text = screenText()
        out.print(if (text.isBlank()) "  (no text on the screen)\n" else text)
        out.println()
        out.flush()
    }

    /** Merged semantics tree: a button is one node with its label; a text field one node with label and value. */
    private fun walk(node: SemanticsNode, emit: (String) -> Unit) {
        val c = node.config
        val texts = c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val value = c.getOrNull(SemanticsProperties.EditableText)?.text
        val focused = if (c.getOrNull(SemanticsProperties.Focused) == true) ", focused" else ""
        when {
            value != null -> emit("  [field$focused] ${texts.joinToString(" ")} = \"$value\"")
            texts.isNotEmpty() && c.contains(SemanticsActions.OnClick) -> emit("  [button$focused] ${texts.joinToString(" ")}")
            texts.isNotEmpty() -> emit("  ${texts.joinToString(" ")}")
        }
        node.children.forEach { walk(it, emit) }
    }
}
