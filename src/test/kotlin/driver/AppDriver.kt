package driver

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Checkable
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.unit.toSize
import androidx.test.espresso.Espresso
import br.com.sbt.mais.R
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import androidx.test.espresso.IdlingPolicies
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.domain.util.ConnectionState
import app.connectivity.ConnectionMonitor

/**
 * The app's start driver. NOT a test: started by DriverMain (`mvn -q -Pdrive`), after the stand-in
 * server. Surefire never runs it (no *Test name, package excluded in the pom, and drive() skips itself
 * unless DriverMain started it).
 *
 * Boots ElevateApplication (as a debuggable install) and ElevateActivity, prints the screen, lets the
 * start settle (the configuration comes from the stand-in over real HTTP), prints it again, then reads
 * one command a line:
 *   tap TEXT | tap #N   click the node or View showing TEXT (exact text or content description, else
 *              substring; a clickable match is preferred), or the unlabeled control numbered N;
 *              TEXT @K takes the K-th control showing TEXT; a disabled control is refused; one
 *              scrolled out of view is scrolled into it first
 *   hold TEXT | hold #N  the same with a long click
 *   double TEXT | double #N  two taps through touch events at the control's centre
 *   type TEXT  type into the focused text field, else the first one;   clear   empty it
 *   back       press the system back button (the top activity's back handling)
 *   wait MS    let MS milliseconds pass (Compose's and the main looper's clocks), then settle
 *   shot NAME  write the top window, its dialogs and popups drawn over it, as target/screens/NAME.png
 *   link URL   hand a VIEW intent with URL to the activity, as Android delivers a deep link
 *   network off | network on   switch the connectivity Android reports
 *   home       press Home (user-leave hint, the activity stops unless it went picture-in-picture)
 *   return     bring the app back to the front
 *   push TITLE | BODY   deliver a message to the app's FirebaseMessagingService as FCM does
 *   log        print the app's log lines written since the last `log`
 *   screen     only print the screen;   quit   stop (as does the end of input)
 * After each command it prints "> command", "! message" on failure, what the host did (activities
 * started, pages opened, toasts, notifications), the screen's texts and a blank line.
 *
 * The driver plays the rest of the host: the app's own activities started by intent are built and
 * become the top activity (the one below is resumed and gets its result when the top finishes); an
 * http(s) page opened in the browser is fetched from the stand-in without following redirects (a
 * redirect to the app's own link is handed back to the activity); a WebView's page is fetched and
 * printed as "(web) URL (status) title".
 */
@RunWith(DriverRunner::class)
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
        val app = RuntimeEnvironment.getApplication()
        if (!Host.startFirebase(app)) out.println("! Firebase did not start (google_app_id values)")
        Host.connectNetwork(app)
        Host.installBrowser(app)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)   // as a phone has
        Host.setForeground(app, true)
        // a screen that never gets idle costs 10 s a wait, not a minute (see AppSession.busy)
        IdlingPolicies.setMasterPolicyTimeout(10, TimeUnit.SECONDS)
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
                runCatching { session.settle() }
            }
            session.printScreen()
        }
        out.println("(end after $count commands)")
        out.flush()
    }
}

/** One thing on the screen: a Compose semantics node (by id, in the Compose view [owner]) or a View. */
private class Item(
    val texts: List<String>, val clickable: Boolean, val node: SemanticsNode? = null, val view: View? = null,
    val disabled: Boolean = false, val owner: View? = null,
) {
    val nodeId get() = node?.id
}

class AppSession(
    private val compose: ComposeTestRule,
    base: ActivityController<out Activity>,
    private val shotDir: File,
    private val out: PrintStream,
) {
    private val app = RuntimeEnvironment.getApplication()
    /** Tags of the test toolkit's own log lines (Espresso, AndroidX Test), which `log` leaves out. */
    private val TEST_TAGS = setOf("LifecycleMonitor", "RootViewPicker", "ViewInteraction", "KeyEventActionBase", "Espresso")
    /** The activity stack: the launcher activity first; each entry with the request code it was started with. */
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Int>>(base to -1)
    private val controller get() = stack.last().first
    private val activity: Activity get() = controller.get()
    private var numbered = listOf<Item>()
    private var toastsSeen = 0
    private var notificationsSeen = 0
    private var logsSeen = ShadowLog.getLogs().size
    private val pages = mutableMapOf<String, String>()
    private val loaded = mutableSetOf<Pair<Int, String>>()
    private var inPip = false
    private var away = false

    fun execute(line: String) {
        val verb = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "")
        when (verb) {
            "tap" -> act(arg.trim(), long = false)
            "hold" -> act(arg.trim(), long = true)
            "double" -> double(arg.trim())
            "type" -> type(arg)
            "clear" -> clear()
            "back" -> back()
            "wait" -> waitMillis(arg.trim().toLongOrNull() ?: error("wait needs milliseconds, got '$arg'"))
            "shot" -> shot(arg.trim().ifEmpty { error("shot needs a name") })
            "link" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(arg.trim().ifEmpty { error("link needs a URL") })))
            "network" -> {
                Host.setNetwork(app, when (arg.trim()) { "on" -> true; "off" -> false; else -> error("network on or network off") })
                val state = ConnectionMonitor(app).currentState()
                out.println("  (host) network ${arg.trim()}: the app's connection monitor reads " +
                    if (state is ConnectionState.Available) "available (${state.type})" else "unavailable")
            }
            "home" -> home()
            "return" -> comeBack()
            "push" -> {
                require(arg.isNotBlank()) { "push needs TITLE | BODY" }
                Host.push(app, arg.substringBefore('|').trim(), arg.substringAfter('|', "").trim())
            }
            "log" -> printLog()
            "screen" -> {}
            else -> error("unknown command '$verb' (tap, hold, double, type, clear, back, wait, shot, link, network, home, return, push, log, screen, quit)")
        }
        settle()
    }

    // ---- what is on the screen ---------------------------------------------------------------------

    /** The windows of the top activity: its own and its dialogs' and popups' (a View's context leads to it). */
    private fun windows(): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && owner(it) === activity }
    }

    private fun owner(view: View): Activity? {
        var v: View? = view
        while (v != null) {
            var c: Context? = v.context
            while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
            v = (v as? ViewGroup)?.takeIf { it.childCount > 0 }?.getChildAt(0)
        }
        return null
    }

    /** Walks the top activity's Views and the Compose content of its ComposeViews; prints through [emit]. */
    private fun scan(emit: (String) -> Unit): List<Item> {
        val items = mutableListOf<Item>()
        var n = 0
        var owner: View? = null   // the Compose view being walked
        fun unlabeled(kind: String, state: String?, item: Item) {
            items += item; n++
            emit("  [$kind #$n${state?.let { " $it" } ?: ""}${if (item.disabled) ", disabled" else ""}]")
        }
        fun node(node: SemanticsNode) {
            val c = node.config
            val texts = c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            val value = c.getOrNull(SemanticsProperties.EditableText)?.text
            val disabled = c.contains(SemanticsProperties.Disabled)
            val focused = (if (c.getOrNull(SemanticsProperties.Focused) == true) ", focused" else "") + if (disabled) ", disabled" else ""
            fun item(texts: List<String>, clickable: Boolean) = Item(texts, clickable, node, disabled = disabled, owner = owner)
            val toggle = c.getOrNull(SemanticsProperties.ToggleableState)
            val selected = c.getOrNull(SemanticsProperties.Selected)
            val clickable = c.contains(SemanticsActions.OnClick)
            val kind = when (c.getOrNull(SemanticsProperties.Role)) {
                Role.Switch -> "switch"; Role.Checkbox -> "checkbox"; Role.RadioButton -> "radio"; Role.Tab -> "tab"
                else -> if (toggle != null) "switch" else "button"
            }
            val state = when {
                toggle != null -> if (toggle == ToggleableState.On) "on" else "off"
                kind == "radio" || kind == "tab" -> if (selected == true) "on" else "off"
                else -> null
            }
            when {
                value != null -> { items += item(texts + value, true); emit("  [field$focused] ${texts.joinToString(" ")} = \"$value\"") }
                texts.isNotEmpty() && (clickable || toggle != null) -> {
                    items += item(texts, true)
                    emit("  [${if (kind == "button") "button" else kind + (state?.let { " $it" } ?: "")}$focused] ${texts.joinToString(" ")}")
                }
                texts.isNotEmpty() -> { items += item(texts, false); emit("  ${texts.joinToString(" ")}") }
                clickable || toggle != null || c.contains(SemanticsActions.OnLongClick) -> unlabeled(kind, state, item(emptyList(), true))
            }
            node.children.forEach { node(it) }
        }
        fun view(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) { owner = v; node(v.semanticsOwner.rootSemanticsNode) }   // then its interop Views
            if (v is WebView) {
                shadowOf(v).lastLoadedUrl?.let { emit("  (web) $it ${pages[it] ?: "(not fetched)"}") }
                return
            }
            if (v is ViewRootForTest) { if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i)); return }
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val texts = listOfNotNull(text, v.contentDescription?.toString()?.takeIf { it.isNotBlank() && it != text })
            val clickable = v.isClickable
            val disabled = if (v.isEnabled) "" else ", disabled"
            val kind = when (v) { is RadioButton -> "radio"; is CheckBox -> "checkbox"; is Checkable -> "switch"; else -> "button" }
            val state = (v as? Checkable)?.let { if (it.isChecked) "on" else "off" }
            when {
                v is EditText -> { items += Item(texts, true, view = v, disabled = !v.isEnabled); emit("  [field${if (v.isFocused) ", focused" else ""}$disabled] ${v.hint ?: ""} = \"${v.text}\"") }
                texts.isNotEmpty() && clickable -> { items += Item(texts, true, view = v, disabled = !v.isEnabled); emit("  [$kind${state?.let { " $it" } ?: ""}$disabled] ${texts.joinToString(" ")}") }
                texts.isNotEmpty() -> { items += Item(texts, false, view = v); emit("  ${texts.joinToString(" ")}") }
                clickable || v.isLongClickable -> unlabeled(kind, state, Item(emptyList(), true, view = v, disabled = !v.isEnabled))
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        windows().forEach { view(it) }
        return items
    }

    private fun screenText(): String {
        val sb = StringBuilder()
        scan { sb.append(it).append('\n') }
        return sb.toString()
    }

    fun printScreen() {
        if (activity.isFinishing) out.println("  (the activity is finishing: back left the app)")
        if (stack.size > 1) out.println("  (top: ${activity.javaClass.simpleName})")
        val sb = StringBuilder()
        val items = scan { sb.append(it).append('\n') }
        numbered = items.filter { it.texts.isEmpty() }
        out.print(if (sb.isBlank()) "  (no text on the screen)\n" else sb)
        out.println()
        out.flush()
    }

    // ---- commands ----------------------------------------------------------------------------------

    /**
     * The control to act on: #N, or TEXT (TEXT @K: the K-th match, in printed order); a disabled one is
     * refused, whichever way it would be acted on.
     */
    private fun find(arg: String): Item {
        require(arg.isNotEmpty()) { "needs a text or #N" }
        val item = if (arg.startsWith("#") && arg.drop(1).toIntOrNull() != null) {
            numbered.getOrNull(arg.drop(1).toInt() - 1) ?: error("no control $arg on the screen (${numbered.size} numbered)")
        } else {
            val at = Regex("(.+?)\\s+@(\\d+)").matchEntire(arg)
            val text = at?.groupValues?.get(1) ?: arg
            val k = at?.groupValues?.get(2)?.toInt() ?: 1
            val items = scan {}
            val exact = { i: Item -> i.texts.any { it == text } }
            val loose = { i: Item -> i.texts.any { it.contains(text, ignoreCase = true) } }
            val matches = sequenceOf<(Item) -> Boolean>({ exact(it) && it.clickable }, exact, { loose(it) && it.clickable }, loose)
                .map { m -> items.filter(m) }.firstOrNull { it.isNotEmpty() } ?: error("no node with text '$text'")
            matches.getOrNull(k - 1) ?: error("no control @$k with text '$text' (${matches.size} found)")
        }
        check(!item.disabled) { "${arg.substringBeforeLast(" @")} is disabled" }
        return item
    }

    private fun node(id: Int): SemanticsNodeInteraction = compose.onNode(SemanticsMatcher("node #$id") { it.id == id })

    /**
     * A node scrolled out of view (printed, but a touch at its place would miss it) is first scrolled
     * into view through Compose's scroll-to, as a user scrolls to a control before touching it.
     * Returns the node where it then stands.
     */
    private fun reveal(item: Item): SemanticsNode? {
        val n = item.node ?: return null
        val full = Rect(n.positionInRoot, n.size.toSize())
        if (full.isEmpty || n.boundsInRoot.contains(full.center)) return n
        try {
            node(n.id).performScrollTo()
        } catch (e: Throwable) {
            if ("did not get idle" !in (e.message ?: "")) throw e
            return n   // acting through the semantics action needs no place
        }
        out.println("  (host) scrolled to ${item.texts.joinToString(" ")}")
        return node(n.id).fetchSemanticsNode()
    }

    private fun act(text: String, long: Boolean) {
        val item = find(text).also { reveal(it) }
        val v = item.view
        val c = item.node?.config
        when {
            v != null && long -> v.performLongClick()
            v != null -> v.performClick()
            long && c!!.contains(SemanticsActions.OnLongClick) -> busy({ node(item.nodeId!!).performSemanticsAction(SemanticsActions.OnLongClick) }) {
                c[SemanticsActions.OnLongClick].action?.invoke()
            }
            long -> node(item.nodeId!!).performTouchInput { longClick() }
            else -> busy({ node(item.nodeId!!).performClick() }) { c!!.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("not clickable") }
        }
    }

    /** Two taps as a finger gives them: touch events at the control's centre, handed to it (a node's to its Compose view), 100 ms apart. */
    private fun double(text: String) {
        val item = find(text)
        val (target, x, y) = item.view?.let { Triple(it, it.width / 2f, it.height / 2f) }
            ?: reveal(item)!!.boundsInRoot.center.let { Triple(item.owner!!, it.x, it.y) }
        repeat(2) {
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                if (action == MotionEvent.ACTION_UP) waitMillis(50)
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
                target.dispatchTouchEvent(event)
                event.recycle()
            }
            waitMillis(50)
        }
    }

    /**
     * Runs [action] (through the Compose test rule, which waits for the screen to get idle); when the
     * screen does not get idle (a window that keeps Compose busy), acts through the node's semantics
     * action instead.
     */
    private fun busy(action: () -> Unit, fallback: () -> Unit) {
        try {
            action()
        } catch (e: Throwable) {
            if ("did not get idle" !in (e.message ?: "")) throw e
            out.println("  (host) the screen did not get idle; acting through the semantics action")
            fallback()
        }
    }

    /** Compose's waitForIdle, given up (once a settle) when the screen does not get idle. */
    private var idleFailed = false
    private fun idle() {
        if (idleFailed) return
        try {
            compose.waitForIdle()
        } catch (e: Throwable) {
            if ("did not get idle" !in (e.message ?: "")) throw e
            idleFailed = true
        }
    }

    private fun textField(): Item {
        val fields = scan {}.filter { i -> i.view is EditText || i.node?.config?.contains(SemanticsActions.SetText) == true }
        return fields.firstOrNull { f -> f.view?.isFocused ?: (f.node!!.config.getOrNull(SemanticsProperties.Focused) == true) }
            ?: fields.firstOrNull() ?: error("no text field on the screen")
    }

    private fun type(text: String) {
        val f = textField()
        (f.view as? EditText)?.let { it.requestFocus(); it.append(text); return }
        busy({ node(f.nodeId!!).performTextInput(text) }) {
            val old = f.node!!.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
            f.node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(old + text))
        }
    }

    private fun clear() {
        val f = textField()
        (f.view as? EditText)?.let { it.setText(""); return }
        busy({ node(f.nodeId!!).performTextClearance() }) {
            f.node!!.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(""))
        }
    }

    private fun back() {
        if (stack.size == 1) {
            Espresso.pressBackUnconditionally()
        } else {
            val target = windows().lastOrNull() ?: activity.window.decorView
            val now = SystemClock.uptimeMillis()
            target.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
            target.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        }
        idle()
    }

    private fun waitMillis(ms: Long) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        idle()
    }

    fun shot(name: String) {
        idle()
        val file = File(shotDir, if (name.endsWith(".png")) name else "$name.png")
        val bitmap = Screenshots.window(activity.window, windows().filter { it !== activity.window.decorView })
        Screenshots.savePng(bitmap, file)
        out.println("saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    /** A deep link or the browser's hand-back: the launcher activity gets it through onNewIntent (singleTop). */
    private fun deliver(intent: Intent) {
        stack.first().first.newIntent(intent)
        idle()
    }

    /** Home: the user-leave hint, then the activity pauses; it stops unless it went picture-in-picture. */
    private fun home() {
        check(!away) { "the app is not in front (use return)" }
        controller.userLeaving()
        controller.pause()
        shadowOf(Looper.getMainLooper()).idle()
        inPip = activity.isInPictureInPictureMode
        if (inPip) {
            activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        } else {
            controller.stop()
        }
        away = true
        Host.setForeground(app, false)
        out.println("  (host) home: ${activity.javaClass.simpleName} ${if (inPip) "in picture-in-picture mode" else "stopped, not in picture-in-picture mode"}")
    }

    /** Return: the app comes back to the front (out of picture-in-picture, or restarted from stopped). */
    private fun comeBack() {
        check(away) { "the app is already in front" }
        if (inPip) {
            ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", false)
            activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
        } else {
            controller.restart()
        }
        controller.resume()
        away = false
        inPip = false
        Host.setForeground(app, true)
    }

    private fun printLog() {
        val logs = ShadowLog.getLogs()
        logs.drop(logsSeen).filter { it.tag !in TEST_TAGS }
            .forEach { out.println("  (log) ${it.tag}: ${it.msg?.lineSequence()?.first()}") }
        logsSeen = logs.size
    }

    // ---- the rest of the host ----------------------------------------------------------------------

    /**
     * Lets the app's work finish: the network answers arrive on other threads in real time and are
     * posted to the main looper, so this idles, plays the host for what the app asked of it, and waits
     * until the screen's texts stay the same for a while (at most [maxMs]).
     */
    fun settle(maxMs: Long = 10_000) {
        idleFailed = false
        val end = System.currentTimeMillis() + maxMs
        var last: String? = null
        var stable = 0
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            idle()
            playHost()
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

    private fun playHost() {
        startActivities()
        finishTop()
        playWebViews()
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { out.println("  (toast) ${toastText(it)}") }
        toastsSeen = toasts.size
        val notifications = Host.notifications(app)
        notifications.drop(notificationsSeen).forEach {
            val title = it.extras.getCharSequence("android.title")
            val text = it.extras.getCharSequence("android.text")
            out.println("  (notification) $title | $text")
        }
        notificationsSeen = notifications.size
    }

    private fun toastText(toast: Toast): String =
        runCatching { ReflectionHelpers.getField<CharSequence>(toast, "mText")?.toString() }.getOrNull()
            ?: (toast.view as? TextView)?.text?.toString() ?: ""

    private fun isAppLink(uri: Uri): Boolean =
        uri.scheme == app.getString(R.string.deeplink_scheme) || uri.host == app.getString(R.string.deeplink_host)

    /** What the app started: its own activities are built on top; http(s) pages go to the browser. */
    private fun startActivities() {
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: return
            val started = next.intent
            val uri = started.data
            val ownClass = started.component?.takeIf { it.packageName == app.packageName }?.className
                ?: started.takeIf { it.component == null && it.`package` == app.packageName }
                    ?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name }
            when {
                ownClass != null -> startOwn(ownClass, started, next.requestCode)
                started.action == Intent.ACTION_VIEW && uri != null && uri.scheme in setOf("http", "https") -> browse(uri)
                else -> out.println("  (host) started ${started.component?.className ?: started.action}")
            }
        }
    }

    private fun startOwn(className: String, intent: Intent, requestCode: Int) {
        if (className == activity.javaClass.name && activity is ElevateActivity) { controller.newIntent(intent); return }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(className) as Class<out Activity>
        out.println("  (host) started $className")
        val below = controller
        below.pause()
        try {
            stack += Robolectric.buildActivity(cls, intent).setup() to requestCode
        } catch (e: Throwable) {
            below.resume()
            out.println("! $className did not start: ${(e.message ?: e.toString()).lineSequence().first()}")
            return
        }
        below.stop()
        below.get().window.decorView.visibility = View.INVISIBLE   // as Android hides a stopped activity's window
        idle()
    }

    /** The top activity finished: the one below comes back (restarted, its result delivered, resumed). */
    private fun finishTop() {
        while (stack.size > 1 && activity.isFinishing) {
            val (top, requestCode) = stack.removeAt(stack.size - 1)
            val finished = top.get()
            val shadow = shadowOf(finished)
            if (finished.lifecycle().isAtLeast(Lifecycle.State.RESUMED)) top.pause()
            controller.get().window.decorView.visibility = View.VISIBLE
            controller.restart()
            if (requestCode >= 0) shadowOf(activity).callOnActivityResult(requestCode, shadow.resultCode, shadow.resultIntent)
            controller.resume()
            top.stop().destroy()
            out.println("  (host) ${finished.javaClass.simpleName} finished; back to ${activity.javaClass.simpleName}")
            idle()
        }
    }

    private fun Activity.lifecycle(): Lifecycle.State =
        (this as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED

    /** The browser takes the screen: the page is fetched; a redirect to the app's link is handed back. */
    private fun browse(uri: Uri) {
        if (isAppLink(uri)) { deliver(Intent(Intent.ACTION_VIEW, uri)); return }
        controller.pause().stop()
        var url = uri.toString()
        var handBack: Uri? = null
        for (hop in 0 until 5) {
            val (code, location, title) = try { fetch(url) } catch (e: Exception) { out.println("  (browser) $url: ${e.message}"); break }
            if (code in 300..399 && location != null) {
                val next = if ("://" in location) location else URL(URL(url), location).toString()
                if (isAppLink(Uri.parse(next))) { handBack = Uri.parse(next); break }
                url = next
            } else {
                out.println("  (browser) opened $url ($code)${title?.let { " $it" } ?: ""}")
                break
            }
        }
        if (handBack != null) {
            out.println("  (browser) $uri -> $handBack")
            stack.first().first.newIntent(Intent(Intent.ACTION_VIEW, handBack))
        }
        controller.restart()
        if (!activity.lifecycle().isAtLeast(Lifecycle.State.STARTED)) controller.start()
        controller.resume()
        idle()
    }

    private fun fetch(url: String): Triple<Int, String?, String?> {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        conn.connectTimeout = 3000
        conn.readTimeout = 5000
        try {
            val code = conn.responseCode
            val body = (if (code < 400) conn.inputStream else conn.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            val title = Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)?.trim()
            return Triple(code, conn.getHeaderField("Location"), title)
        } finally {
            conn.disconnect()
        }
    }

    /** The WebView's engine: fetches the page it was asked to load and tells its client it loaded. */
    private fun playWebViews() {
        fun each(v: View) {
            if (v is WebView) {
                val url = shadowOf(v).lastLoadedUrl ?: return
                if (!loaded.add(System.identityHashCode(v) to url)) return
                pages[url] = try {
                    val (code, _, title) = fetch(url)
                    "($code) ${title ?: ""}".trimEnd()
                } catch (e: Exception) { "(failed: ${e.message})" }
                shadowOf(v).performSuccessfulPageLoadClientCallbacks()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) each(v.getChildAt(i))
        }
        windows().forEach { each(it) }
    }
}
