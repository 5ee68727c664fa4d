package app.navigation.profile

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.account.DeleteAccountContent
import app.account.DeleteAccountSuccessContent
import app.brightcove.api.SbtEndpoints
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.helpandtc.HelpAndTcTab
import app.home.ProfileMenu
import app.settings2.AppConfigRepository
import app.ui.helptc.HelpAndTcScreen
import com.sun.net.httpserver.HttpServer
import cyneren.ui.LoginLogix
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import profilenav.ProfileSelectionScreen
import profilenav.ValidatePinScreen
import profileroutes.CreateProfileScreen
import profileroutes.EditProfileScreen
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.AvatarImageItem
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent as CmsDeleteAccountContent
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem
import tv.accedo.elevate.domain.model.cms.LoginServiceConfiguration
import tv.accedo.elevate.domain.model.cms.Settings
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel
import testing.DrainMainLooper

/**
 * The profile, account and help screens with the view models the DI graph builds, over a small
 * profile service and SSO on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileScreensTest {
    /**
     * An empty rule launches no activity; content goes onto the Robolectric activity, and the rule
     * only provides waiting and node lookups.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    /**
     * Server-side profile store in insertion order; each value holds the name, the profile type
     * and the pin as a raw JSON literal, either null or a quoted string.
     */
    private val profiles = linkedMapOf("p1" to listOf("Ana", "adult", "null"), "p2" to listOf("Kid", "kid", "\"1234\""))
    /**
     * One entry per request, as "METHOD path Authorization-header"; the account-deletion test
     * checks it.
     */
    private val requests = mutableListOf<String>()
    /**
     * parentalLock is true exactly when the pin literal is not null, so p2 is locked with 1234 and
     * p1 is not.
     */
    private fun json(id: String) = profiles.getValue(id).let { (name, type, pin) ->
        """{"_id":"$id","name":"$name","imageId":"a1","profileType":"$type","maxParentalRating":"18","parentalLock":${pin != "null"},"pin":$pin,
        |"subtitle":{"active":false,"language":"pt","textColor":"","backgroundColor":"","size":""},"audioLanguage":"pt","createdAt":"","updatedAt":""}""".trimMargin()
    }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            val path = ex.requestURI.path
            // The text after /profiles/, or empty when the path contains no such segment.
            val id = path.substringAfter("/profiles/", "")
            // Pulled from the request body by regex; null when the body carries no such field.
            val name = Regex("\"name\":\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            val type = Regex("\"profileType\":\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            requests += "${ex.requestMethod} $path ${ex.requestHeaders.getFirst("Authorization")}"
            // Branch order matters: /api/v1/user gets an empty answer for any method before the
            // method branches are tried.
            val answer = when {
                path == "/api/v1/user" -> ""
                // The account response lists every stored profile, in insertion order.
                path.endsWith("/me") -> """{"_id":"acc-u1","userId":"u1","firstName":"Ana","lastName":"Lima","email":"ana@example.com",
                    |"defaultProfileId":"p1","firstSocialName":null,"lastSocialName":null,"createdAt":"","updatedAt":"",
                    |"profiles":[${profiles.keys.joinToString(",") { json(it) }}]}""".trimMargin()
                // The new id comes from the count, so with p1 and p2 stored it is p3; the body
                // must carry name and profileType, and the new profile has no pin.
                ex.requestMethod == "POST" -> "p${profiles.size + 1}".also { profiles[it] = listOf(name!!, type!!, "null") }.let(::json)
                // PATCH replaces only the name and answers the literal true.
                ex.requestMethod == "PATCH" -> "true".also { profiles[id] = profiles.getValue(id).toMutableList().apply { set(0, name!!) } }
                // DELETE answers with the profile's JSON, then removes it.
                ex.requestMethod == "DELETE" -> json(id).also { profiles.remove(id) }
                else -> json(id)
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // An empty answer goes out as 204 with length -1, which HttpServer treats as having no
            // body.
            ex.sendResponseHeaders(if (answer.isEmpty()) 204 else 200, if (answer.isEmpty()) -1 else answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        start()
    }
    /**
     * Each test instance starts its own server on a new port, so the configured URLs differ from
     * test to test.
     */
    private val base = "http://127.0.0.1:${server.address.port}"
    private val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * The session lives in this preferences file, and the tests read it to check sign-in and
     * sign-out.
     */
    private val prefs = app.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE)
    /**
     * Three base64url segments without padding, joined by dots: a header, a payload with subject
     * u1 that expires an hour from now, and a literal signature.
     */
    private val token = Base64.getUrlEncoder().withoutPadding().let { enc ->
        listOf("""{"alg":"HS256"}""", """{"sub":"u1","exp":${System.currentTimeMillis() / 1000 + 3600}}""", "sig")
            .joinToString(".") { enc.encodeToString(it.toByteArray()) }
    }
    /**
     * Created on first use, so every viewModel call and setContent within a test shares the same
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /**
     * Stops the server after each test, waiting zero seconds for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Runs up to 150 rounds. Each round waits for Compose, advances the main looper by 200 ms of
     * virtual time, tests the condition, then sleeps 20 ms of real time. If the condition never
     * holds, the final assert prints state() and the semantics tree.
     */
    private fun idleUntil(state: () -> Any? = { "" }, check: () -> Boolean) {
        repeat(150) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (check()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in time: ${state()}\n${compose.onAllNodes(isRoot()).printToString(maxDepth = 50)}", check())
    }

    /**
     * Waits until at least one node shows exactly this text.
     */
    private fun waitForText(text: String) = idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits until the node with this text exists and is enabled; a missing node counts as not yet.
     */
    private fun waitForEnabled(text: String) = idleUntil { runCatching { compose.onNodeWithText(text).assertIsEnabled() }.isSuccess }

    /** The view model as the DI graph builds it, after the session and configuration are set. */
    private inline fun <reified VM : ViewModel> viewModel(signedIn: Boolean = true): VM {
        // The profile-service base URL is set before the view model is created.
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "$base/ups/v1"))
        // commit writes synchronously, so the session is already stored when the view model reads
        // it.
        if (signedIn) prefs.edit().putString("pref_user_id", "u1").putString("pref_access_token", token).putString("pref_refresh_token", "r").commit()
        // Stores the configuration the screens read: the SSO endpoint, avatars, help and terms
        // links, the advanced-settings URL template with JWT and refresh-token placeholders, and
        // the delete-account text.
        runBlocking {
            (component.apiClientProvider.get() as AppConfigRepository).setCurrentConfig(
                ApplicationConfiguration(
                    loginServiceConfiguration = LoginServiceConfiguration(ssoServiceEndpoint = "$base/", xAuthToken = "x"),
                    avatarImageList = listOf(AvatarImageItem("Avatar 1", "a1", "$base/img/a1.png"), AvatarImageItem("Avatar 2", "a2", "$base/img/a2.png")),
                    settings = Settings(helpLink = "$base/pages/help", tcLink = "$base/pages/terms"),
                    advancedConfigUrl = "$base/account?jwt={{JWT}}&refresh_token={{REFRESH_TOKEN}}",
                    deleteAccountContent = CmsDeleteAccountContent("Excluir a conta", listOf(DeleteAccountContentItem("Atenção", "Tudo será apagado"))),
                )
            )
        }
        // the configuration as the CMS load publishes it
        val controls = AppComponent.createRouteFactory(component).value
        // Publishes ACTIVE together with the configuration that was just stored.
        controls.statusState.value = Pair(ApplicationStatus.ACTIVE, runBlocking { (component.apiClientProvider.get() as AppConfigRepository).currentConfig })
        // Every call builds a new retained, activity and view-model component chain.
        val viewModels = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        val factory = HiltViewModelFactory(viewModels.viewModelKeys, activity.defaultViewModelProviderFactory, viewModels.viewModelComponentBuilder)
        // The ViewModelStore belongs to the shared activity, so a second request for the same
        // class in one test returns the instance already stored.
        return ViewModelProvider(activity, factory)[VM::class.java]
    }

    @Test
    fun theReturnLinksTokensSignTheUserInAndLeadToTheProfiles() {
        // Not signed in, so the session can only come from the tokens handed to LoginLogix.
        val vm = viewModel<WebLoginViewModel>(signedIn = false)
        var toProfiles = false
        // token and refresh-1 are passed as the return link's tokens; the first callback records
        // the move to the profile list.
        activity.setContent { LoginLogix(vm, "login", token, "refresh-1", { toProfiles = true }, {}, {}) }
        idleUntil({ vm.uiState.value }) { toProfiles }
        // Both passed tokens and user u1 end up in preferences.
        assertEquals(token, prefs.getString("pref_access_token", null))
        assertEquals("refresh-1", prefs.getString("pref_refresh_token", null))
        assertEquals("u1", prefs.getString("pref_user_id", null))
    }

    @Test
    fun aProfileWithoutPinIsSelectedAndOneWithPinAsksForItAndTakesOnlyTheRightOne() {
        val vm = viewModel<ProfileViewModel>()
        val selected = mutableListOf<String>()
        var screen by mutableStateOf("selection")
        activity.setContent {
            if (screen == "selection") {
                ProfileSelectionScreen(vm, { selected += it.name }, { screen = "pin" }, {}, {})
            } else {
                ValidatePinScreen(vm, { selected += it.name }, {})
            }
        }
        // Waits until the account and its profiles have loaded from the server.
        idleUntil { vm.userStateFlow.value.profiles.isNotEmpty() }
        // p1 has no pin, so a click selects it at once.
        compose.onNodeWithText("Ana").performClick()
        assertEquals(listOf("Ana"), selected)
        compose.onNodeWithText("Kid").performClick()
        waitForText("PIN do perfil")
        compose.onNode(hasSetTextAction()).performTextInput("9999")
        // A wrong pin shows the error and selects nothing.
        waitForText("PIN incorreto. Tente novamente.")
        assertEquals(listOf("Ana"), selected)
        // Replacing the input with 1234 matches p2's pin, and p2 is then selected.
        compose.onNode(hasSetTextAction()).performTextReplacement("1234")
        idleUntil({ vm.pinState.value }) { selected.size == 2 }
        assertEquals(listOf("Ana", "Kid"), selected)
    }

    @Test
    fun aProfileIsCreatedWithANameThenRenamedAndDeleted() {
        val vm = viewModel<ProfileViewModel>()
        var screen by mutableStateOf("selection")
        activity.setContent {
            when (screen) {
                "selection" -> ProfileSelectionScreen(vm, {}, {}, { screen = "edit" }, { screen = "create" })
                "create" -> CreateProfileScreen(vm, { screen = "selection" }, {})
                else -> EditProfileScreen(vm, { screen = "selection" }, {})
            }
        }
        idleUntil { vm.userStateFlow.value.profiles.isNotEmpty() }
        compose.onNodeWithText("Criar perfil").performClick()
        // onNodeWithText matches the whole text by default, so this finds the button and not
        // "Criar perfil"; it stays disabled while the name is empty.
        compose.onNodeWithText("Criar").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("Bia")
        waitForEnabled("Criar")
        // The server stores the new profile as p3, since p1 and p2 already exist.
        compose.onNodeWithText("Criar").performClick()
        waitForText("Editar")
        waitForText("Bia")

        compose.onNodeWithText("Editar").performClick()
        compose.onNodeWithText("Bia").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Bea")
        waitForEnabled("Salvar")
        compose.onNodeWithText("Salvar").performClick()
        waitForText("Editar")
        waitForText("Bea")
        // The rename reached the server as a PATCH on p3.
        assertEquals("Bea", profiles.getValue("p3")[0])

        compose.onNodeWithText("Editar").performClick()
        compose.onNodeWithText("Bea").performClick()
        compose.onNodeWithText("Excluir perfil").performClick()
        waitForText("Excluir")
        compose.onNodeWithText("Excluir").performClick()
        // p3 must be gone both from the server and from the screen.
        idleUntil { "p3" !in profiles && compose.onAllNodes(hasText("Bea")).fetchSemanticsNodes().isEmpty() }
        // the main profile has no delete
        compose.onNodeWithText("Editar").performClick()
        compose.onNodeWithText("Ana").performClick()
        compose.onNodeWithText("Excluir perfil").assertDoesNotExist()
    }

    @Test
    fun theAdvancedSettingsOpenTheConfiguredPageWithTheSessionTokens() {
        val vm = viewModel<ProfileViewModel>()
        // A browser activity that can resolve the view intent for the expected URL, so the click
        // has somewhere to go.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("$base/account?jwt=$token&refresh_token=r")).addCategory(Intent.CATEGORY_BROWSABLE), browser)
        activity.setContent { EditProfileScreen(vm, {}, {}) }
        compose.onNodeWithText("Configurações avançadas da conta").performClick()
        // The shadow application records the intent that the click started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        // The placeholders are replaced by the access token and by the refresh token r that
        // viewModel() wrote.
        assertEquals("$base/account?jwt=$token&refresh_token=r", intent?.dataString)
    }

    @Test
    fun signingOutFromTheProfileMenuLeavesTheUserSignedOut() {
        val vm = viewModel<ProfileMenuViewModel>()
        activity.setContent {
            // The signed-in state and profile p1 are passed in directly instead of being loaded.
            ProfileMenu(vm, AuthState.LoggedIn("u1"), Profile(id = "p1", name = "Ana"), NavHostController(activity), {}, {}, {}, {}, {})
        }
        compose.onNodeWithText("Ana").assertExists()
        compose.onNodeWithText("Sair da conta").performClick()
        waitForText("Deseja sair da sua conta?")
        compose.onNodeWithText("Sair").performClick()
        // Signing out sets the stored values to empty strings rather than removing the keys.
        idleUntil { prefs.getString("pref_access_token", null) == "" }
        assertEquals("", prefs.getString("pref_user_id", null))
    }

    @Test
    fun deletingTheAccountReachesTheSsoAndEndsOnTheSuccessScreen() {
        // the signed-in user's profiles are loaded (and kept on the device) first, as the profile screens do
        val profilesVm = viewModel<ProfileViewModel>()
        idleUntil { profilesVm.userStateFlow.value.profiles.isNotEmpty() }
        val vm = viewModel<MyAccountViewModel>()
        var done by mutableStateOf(false)
        activity.setContent {
            // The onDone callback sets done, which swaps in the success content.
            if (done) DeleteAccountSuccessContent {} else DeleteAccountContent(vm, { done = true }, {}, {})
        }
        waitForText("Tudo será apagado")
        compose.onNodeWithText("Excluir minha conta").performClick()
        idleUntil { done }
        waitForText("Conta excluída")
        // The deletion reached /api/v1/user as a PATCH with the access token as bearer; the
        // request list serves as the failure message.
        assertTrue(requests.toString(), "PATCH /api/v1/user Bearer $token" in requests)
        // The access token is cleared to an empty string after deletion.
        assertEquals("", prefs.getString("pref_access_token", null))
    }

    @Test
    fun helpShowsAWebPageOfTheConfiguredHelpLink() {
        val vm = viewModel<HelpAndTCViewModel>()
        activity.setContent { HelpAndTcScreen(vm, HelpAndTcTab.HELP, {}, {}) }
        compose.waitForIdle()
        // Depth-first search of the view tree that returns the first WebView it finds.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        val webView = find(activity.window.decorView)!!
        // The Robolectric shadow reports the URL the WebView was last asked to load.
        assertEquals("$base/pages/help", shadowOf(webView).lastLoadedUrl)
    }
}
