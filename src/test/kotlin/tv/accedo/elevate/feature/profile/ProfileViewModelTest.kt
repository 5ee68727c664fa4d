/*
 * Drives the profile view model end to end: a JDK HttpServer on a free local port acts as the
 * profile service, answering from the in-memory profiles map. The view model comes from the app's
 * Hilt components, so it reaches that server through the dependencies the graph provides. Each
 * test first calls viewModel(), which points the endpoints at the server and stores a signed-in
 * user, then waits with idleUntil for the first load. The server logs each request in requests and
 * changes profiles on POST, PATCH and DELETE, so tests can check both what was sent and the data
 * left behind. JUnit makes a new instance per test, so each test starts with the same two profiles
 * and its own server, which stop() shuts down.
 */
package tv.accedo.elevate.feature.profile

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.brightcove.api.SbtEndpoints
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.home.ProfileActions
import app.home.ProfileLoadSuspend
import app.home.ProfileViewModelRef
import app.settings2.PreferencesRepository
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.copy
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType

/** The profile view model as the DI graph builds it, over a small profile service on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    /**
     * Maps a profile id to name, type and pin, where pin is raw JSON text: "null" gives an
     * unlocked profile, and the quoted 1234 gives a locked one with that PIN. The linked map keeps
     * insertion order, which is the order /me lists them, so the list reads Ana, Kid.
     */
    private val profiles = linkedMapOf("p1" to listOf("Ana", "adult", "null"), "p2" to listOf("Kid", "kid", "\"1234\""))
    /**
     * Holds one entry per handled request, as method, path and body, for the create check.
     */
    private val requests = mutableListOf<String>()
    /**
     * Renders one profile: p2 gives type kid, maxParentalRating 10, parentalLock true and pin
     * "1234", while p1 gives adult, 18, false and null. trimMargin strips each line up to its |
     * and keeps the newline, which JSON reads as whitespace.
     */
    private fun json(id: String) = profiles.getValue(id).let { (name, type, pin) ->
        """{"_id":"$id","name":"$name","imageId":"a1","profileType":"$type","maxParentalRating":"${if (type == "kid") "10" else "18"}","parentalLock":${pin != "null"},"pin":$pin,
        |"subtitle":{"active":false,"language":"pt","textColor":"","backgroundColor":"","size":""},"audioLanguage":"pt","createdAt":"","updatedAt":""}""".trimMargin()
    }
    /**
     * Port 0 lets the system pick a free port, which viewModel() reads back from server.address. A
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ups/v1/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            // The id is whatever follows /profiles/ in the path, or empty when the path has none,
            // as for /me and the create POST.
            val id = ex.requestURI.path.substringAfter("/profiles/", "")
            // Name and type are pulled from the request JSON by regex and are null when absent.
            // POST needs both and PATCH needs the name, through the !! below.
            val name = Regex("\"name\":\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            val type = Regex("\"profileType\":\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            requests += "${ex.requestMethod} ${ex.requestURI.path} $body"
            // /me answers the account with every profile. POST stores a new profile under the next
            // id (p3 when two exist) and answers it. PATCH renames in place, keeping type and pin,
            // and answers true. DELETE answers the profile, then removes it. Any other request
            // answers the profile for the id. Every answer has status 200.
            val answer = when {
                // defaultProfileId p1 is what the first test expects as the parent profile.
                ex.requestURI.path.endsWith("/me") -> """{"_id":"acc-u1","userId":"u1","firstName":"Ana","lastName":"Lima","email":"ana@example.com",
                    |"defaultProfileId":"p1","firstSocialName":null,"lastSocialName":null,"createdAt":"","updatedAt":"",
                    |"profiles":[${profiles.keys.joinToString(",") { json(it) }}]}""".trimMargin()
                ex.requestMethod == "POST" -> "p${profiles.size + 1}".also { profiles[it] = listOf(name!!, type!!, "null") }.let(::json)
                ex.requestMethod == "PATCH" -> "true".also { profiles[id] = profiles.getValue(id).toMutableList().apply { set(0, name!!) } }
                ex.requestMethod == "DELETE" -> json(id).also { profiles.remove(id) }
                else -> json(id)
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The exact byte length is declared, so the body is sent with a fixed length rather
            // than chunked.
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        // The server starts as the test instance is built, before any view model exists.
        start()
    }
    /**
     * The Robolectric application, whose Hilt root component supplies the view model graph and, in
     * the PIN test, the preference store.
     */
    private val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
    private val component = app.generatedComponent() as AppComponent

    /**
     * Frees the port after each test; a delay of 0 stops it at once.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Advances the paused main looper by 400 ms of clock per round and sleeps 20 ms of real time
     * between rounds, so the server thread and background work can answer. It returns at the first
     * passing check, or silently after 100 rounds, leaving the assertions that follow to fail.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            if (check()) return
            Thread.sleep(20)
        }
    }

    /**
     * The endpoint and the user's id and tokens are set before the view model is built, and commit
     * writes them synchronously. The components are built in the order retained, activity, view
     * model. HiltViewModelFactory serves Hilt view models from them and falls back to the
     * activity's default factory for others.
     */
    private fun viewModel(): ProfileViewModel {
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:${server.address.port}/ups/v1"))
        app.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE).edit().putString("pref_user_id", "u1")
            .putString("pref_access_token", "a").putString("pref_refresh_token", "r").commit()
        val activityComponent = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = HiltViewModelFactory(activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory, activityComponent.viewModelComponentBuilder)
        return ViewModelProvider(activity, factory)[ProfileViewModel::class.java]
    }

    private fun names(vm: ProfileViewModel) = vm.userStateFlow.value.profiles.map { it.name }

    @Test
    fun theSignedInUsersProfilesAreListedWithTheMainProfileAsParent() {
        val vm = viewModel()
        idleUntil { names(vm).isNotEmpty() }
        assertEquals(listOf("Ana", "Kid"), names(vm))
        // p1 is the defaultProfileId in the /me answer.
        assertEquals("p1", vm.userStateFlow.value.parentProfile?.id)
        assertEquals("ana@example.com", vm.userStateFlow.value.emailId)
    }

    @Test
    fun aProfileIsCreatedEditedAndDeletedOnTheProfileServiceAndTheListFollows() {
        val vm = viewModel()
        idleUntil { names(vm).isNotEmpty() }
        // The trailing space lets the POST check below prove the name is trimmed before sending.
        vm.onProfileNameChanged(TextFieldValue("Bia "))
        // The type and submit calls; the POST check below is what ties them to a create on the
        // server.
        ProfileViewModelRef(vm, 1).invoke(ProfileType.Kid)
        ProfileActions(vm, {}, 0).invoke()
        idleUntil { "Bia" in names(vm) }
        // the trimmed name and the kid type are sent; a successful create clears the edit
        assertTrue(requests.any { it.startsWith("POST /ups/v1/profiles ") && "\"name\":\"Bia\"" in it && "\"profileType\":\"kid\"" in it })
        assertEquals("", vm.uiState.value.name.text)

        // The new profile's id comes from the server: p3, since two profiles existed.
        val bia = vm.userStateFlow.value.profiles.first { it.name == "Bia" }
        // The edit state is set directly with the new name and the profile to edit. The next call
        // is expected to PATCH it, seen on the server as Bea at index 0.
        vm.uiState.update { it.copy(name = TextFieldValue("Bea"), activeProfile = bia) }
        ProfileActions(vm, {}, 1).invoke()
        idleUntil { "Bea" in names(vm) }
        assertEquals("Bea", profiles.getValue(bia.id)[0])

        // activeProfile is set before the delete call. After it, the test expects bia gone from
        // both the list and the server map.
        vm.uiState.update { it.copy(activeProfile = bia) }
        ProfileActions(vm, {}, 2).invoke()
        idleUntil { "Bea" !in names(vm) }
        assertEquals(listOf("Ana", "Kid"), names(vm))
        assertTrue(bia.id !in profiles)
    }

    @Test
    fun aPinProfileIsSelectedOnlyWithItsFourDigitPin() = runBlocking {
        val vm = viewModel()
        idleUntil { names(vm).isNotEmpty() }
        val kid = vm.userStateFlow.value.profiles.first { it.name == "Kid" }
        // Kid is p2, the profile with PIN 1234 and parentalLock true.
        vm.pinState.update { it.copy(profile = kid) }
        val selected = mutableListOf<Any?>()
        // The getter reads pinState on each access, so the selection step sees the PIN typed just
        // before it, not a snapshot.
        val state = object : State<profile.PinState> { override val value get() = vm.pinState.value }
        val pin = ProfileViewModelRef(vm, 3)

        // a wrong 4-digit PIN is an error and selects nothing; a shorter one is neither error nor valid
        pin.invoke(TextFieldValue("9999"))
        assertTrue(vm.pinState.value.isError)
        // Runs after the wrong PIN, so selected must stay empty.
        ProfileLoadSuspend(vm, { p: Any? -> selected += p }, state, null).invokeSuspend(Unit)
        pin.invoke(TextFieldValue("12"))
        // Two digits set neither flag.
        assertEquals(false to false, vm.pinState.value.isError to vm.pinState.value.isValid)
        assertTrue(selected.isEmpty())

        // the right PIN selects the profile, stores it as the active one and resets the PIN state
        pin.invoke(TextFieldValue("1234"))
        ProfileLoadSuspend(vm, { p: Any? -> selected += p }, state, null).invokeSuspend(Unit)
        assertEquals(listOf<Any?>(kid), selected)
        assertEquals(profile.PinState.DEFAULT, vm.pinState.value)
        // The preference store is taken from this provider and cast to PreferencesRepository. The
        // test waits for the active id because it may be written after the selection returns.
        val store = component.exceptionMapperProvider.get() as PreferencesRepository
        // A nested runBlocking is needed because the idleUntil lambda is not suspending.
        idleUntil { runBlocking { store.preferences().activeProfileId } == kid.id }
        assertEquals(kid.id, store.preferences().activeProfileId)
    }
}
