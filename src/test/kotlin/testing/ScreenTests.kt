package testing

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Serves JSON on 127.0.0.1:[port] (0: a free one) while a test runs; [reply] gives the body for a request's URI. */
class JsonServer(port: Int = 0, reply: (URI) -> String) : ExternalResource() {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val bytes = reply(ex.requestURI).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }
    val port get() = server.address.port
    override fun before() = server.start()
    override fun after() = server.stop(0)
}

/**
 * Runs the main looper empty after each test. Compose's UI dispatcher is one per JVM: a test that ends with its
 * callback still queued loses it when Robolectric clears the queue between tests, and from then on no snapshot
 * change is applied, so the class's later tests never get idle.
 */
class DrainMainLooper : ExternalResource() {
    override fun after() = shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper (its clock too, for debounces and network replies) until [matcher] shows. */
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 10_000) {
    repeat((timeoutMs / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()) return
        Thread.sleep(100)
    }
    val texts = onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    throw AssertionError("not shown: ${matcher.description}; on screen: $texts")
}
