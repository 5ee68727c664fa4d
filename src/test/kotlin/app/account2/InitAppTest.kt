/*
 * Runs ControlRepository.initApp against a local HTTP server that answers the CMS status,
 * metadata, locale, dictionary and entry requests, then checks the status and configuration it
 * publishes. The server reads the mutable status and entries fields on every request, so a test
 * can change the CMS between calls to start. The fakes read the connection and auth fields in the
 * same way. The configuration is kept in a per-instance DataStore file behind AppConfigRepository,
 * and its current value is compared with what initApp publishes.
 */
package app.account2

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.brightcove.api.SbtEndpoints
import app.data.repository.ContinueWatchingDataSource
import app.data.repository.PreferencesSource
import app.mapping.ContainerToDomainMapper
import app.mapping.ImageUrlNormalizer
import app.mapping.PageMapperHolder
import app.mapping.PageToDomainMapper
import app.serialization2.ApplicationConfigSerializer
import app.settings.SettingsStore
import app.settings2.AppConfigRepository
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper
import tv.accedo.elevate.domain.model.AppRatingPreferences
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem.Visibility
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.one.sdk.implementation.AccedoOneImpl

/** initApp against a small CMS in the stand-in server's shapes. */
@RunWith(RobolectricTestRunner::class)
class InitAppTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * status is read on each /cms/status request, so setting it changes the next answer.
     */
    private var status = "ACTIVE"
    /**
     * Entries are keyed by id. The menu lists mi-home, which has sub-items sm-1 and sm-2, and
     * mi-kids. sm-2 has an empty route and a page with template "none". mi-kids has an empty route
     * and is restricted to the kids profile.
     */
    private val entries = mutableMapOf(
        "menu" to """{"_meta":{"id":"menu"},"items":["mi-home","mi-kids"]}""",
        "mi-home" to """{"_meta":{"id":"mi-home"},"displayText":"Home","route":"home","page":"pg-home","subMenuItems":["sm-1","sm-2"]}""",
        "sm-1" to """{"_meta":{"id":"sm-1"},"title":"Drama","displayText":"Drama","route":"drama","page":"pg-home","hiddenWhenAuth":false,"requireAuthentication":true}""",
        "sm-2" to """{"_meta":{"id":"sm-2"},"title":"X","displayText":"X","route":"","page":"pg-x","hiddenWhenAuth":false,"requireAuthentication":false}""",
        "mi-kids" to """{"_meta":{"id":"mi-kids"},"displayText":"Kids","route":"","page":"pg-kids","hiddenWhenAuth":true,
            "requireAuthentication":true,"forProfile":"kids","subMenuItems":[]}""",
        "pg-home" to """{"_meta":{"id":"pg-home"},"template":"elevate-modular-ui","containers":[]}""",
        "pg-kids" to """{"_meta":{"id":"pg-kids"},"template":"elevate-modular-ui","containers":[]}""",
        "pg-x" to """{"_meta":{"id":"pg-x"},"template":"none","containers":[]}""",
        "routes" to """{"_meta":{"id":"routes"},"mappings":[]}""",
    )
    /**
     * Port 0 lets the system pick a free port, which init reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = when {
                path == "/cms/status" -> """{"status":"$status"}"""
                path == "/cms/metadata" -> """{"navigation":{"menu":"menu","routesMapping":"routes"},
                    "i18n":{"defaultLocale":"en","dictionaryEntry":"dictionary"},"profileService":{"url":"http://cms.test/ups/v1"}}"""
                path == "/cms/locales" -> """{"locales":[{"code":"en","displayName":"English"}]}"""
                path == "/cms/dictionary" -> """{"directionality":"ltr","home":"Home"}"""
                else -> entries[path.removePrefix("/cms/entries/")]
            }
            // A null body becomes a 404 with zero length. Otherwise the reply is a 200 with the
            // body's byte count as its length.
            val bytes = body?.toByteArray() ?: ByteArray(0)
            ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * The nanoTime suffix gives each test instance its own DataStore file, so no file is shared
     * between instances.
     */
    private val store = File(context.filesDir, "control_config_${System.nanoTime()}")
    @Suppress("UNCHECKED_CAST")
    private val configRepository = AppConfigRepository(Dispatchers.IO, DataStoreFactory.create(
        ApplicationConfigSerializer.INSTANCE as Serializer<ApplicationConfiguration>) { store })
    private var connection: ConnectionState = ConnectionState.Available(tv.accedo.elevate.domain.util.ConnectionType.WIFI)
    private var auth: AuthState = AuthState.Anonymous
    private val repository = ControlRepository(
        context, Dispatchers.IO, "key", context.getSharedPreferences("control_prefs", 0), "", Json { ignoreUnknownKeys = true },
        object : PreferencesSource {
            override val localeFlow = MutableStateFlow("")
            override suspend fun setLocale(locale: String) { localeFlow.value = locale }
            override suspend fun getAppRatingPreferences() = AppRatingPreferences(0L, 0, 0L, false)
        },
        PageToDomainMapper(ContainerToDomainMapper(ImageUrlNormalizer())),
        PageMapperHolder(PageToDomainMapper(ContainerToDomainMapper(ImageUrlNormalizer()))),
        object : SettingsStore {
            // flowOf(connection) is evaluated once, when the fake is built, so this flow always
            // emits the initial WIFI state. Later changes to connection are seen only through
            // currentState.
            override val connectionFlow = flowOf(connection)
            override fun currentState() = connection
        },
        object : ContinueWatchingDataSource {
            // This is a getter, so each read wraps the auth value current at that moment.
            override val profileState get() = flowOf(auth)
        },
        configRepository,
    )

    init {
        // This runs after the property initializers above, so the server is already started. The
        // SDK's default base URL then points at it before any test calls initApp.
        AccedoOneImpl.setDefaultBaseUrl("http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() = server.stop(0)

    @Suppress("UNCHECKED_CAST")
    private fun start(): Pair<ApplicationStatus, ApplicationConfiguration> = runBlocking {
        repository.initApp("1.4.1")
        repository.status.value as Pair<ApplicationStatus, ApplicationConfiguration>
    }

    @Test
    fun startLoadsStatusAndConfiguration() {
        val (appStatus, config) = start()
        assertEquals(ApplicationStatus.ACTIVE, appStatus)
        // The titles come back in the order of the menu's items list.
        assertEquals(listOf("Home", "Kids"), config.topNavigationRoutes.map { it.title })
        assertEquals(listOf("en"), config.availableLocales.map { it.code })
        assertEquals("Home", config.localization.strings["home"])
        assertEquals("1.4.1", config.currentVersion)
        // The profileService url from the metadata is expected to be copied into
        // SbtEndpoints.profileServiceUrl.
        assertEquals("http://cms.test/ups/v1", SbtEndpoints.profileServiceUrl)
        // The published configuration must equal the one the config repository now holds.
        assertEquals(config, configRepository.currentConfig)
    }

    @Test
    fun menusKeepTheirVisibilityRules() {
        val items = start().second.topNavigationRoutes.map(NavMenuToNavigationItemMapper()::invoke)
        val (home, kids) = items
        // Of sm-1 and sm-2, only sm-1, with route "drama", is expected after mapping.
        assertEquals(listOf("drama"), home.subLevelNavigationItems!!.map { it.route })
        assertTrue(home.subLevelNavigationItems!!.single().requireAuthentication)
        assertEquals(Visibility.All to false, home.visibility to home.requireAuthentication)
        assertEquals(Visibility.Kids, kids.visibility)
        assertTrue(kids.hiddenWhenUserAuthenticated && kids.requireAuthentication)
        // mi-kids has an empty route, so its item route is expected to be "page/" followed by its
        // page id.
        assertEquals("page/pg-kids", kids.route)
    }

    @Test
    fun statusRules() {
        status = "MAINTENANCE"
        assertEquals(ApplicationStatus.MAINTENANCE, start().first)
        status = "ACTIVE"
        // Going offline while anonymous still leaves the status ACTIVE. OFFLINE is expected only
        // once auth is also logged in.
        connection = ConnectionState.Unavailable
        assertEquals(ApplicationStatus.ACTIVE, start().first)
        auth = AuthState.LoggedIn("u1")
        assertEquals(ApplicationStatus.OFFLINE, start().first)
        // A failed menu fetch fails the configuration: the stored one stays current.
        entries["mi-home"] = "{"
        val (offline, stored) = start()
        assertEquals(ApplicationStatus.OFFLINE, offline)
        assertEquals(listOf("Home", "Kids"), stored.topNavigationRoutes.map { it.title })
        // A menu without items gives a configuration without routes: ERROR, even in maintenance.
        entries["menu"] = """{"_meta":{"id":"menu"},"items":[]}"""
        status = "MAINTENANCE"
        val (error, empty) = start()
        assertEquals(ApplicationStatus.ERROR, error)
        assertTrue(empty.topNavigationRoutes.isEmpty())
        // Without an answer to the status request initApp throws.
        server.stop(0)
        // runCatching catches the exception that runBlocking rethrows out of start.
        assertTrue(runCatching { start() }.isFailure)
    }
}
