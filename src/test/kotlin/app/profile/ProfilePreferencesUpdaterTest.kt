/*
 * Checks that saving a profile preferences choice always writes it to the local preferences store,
 * and sends it to the remote profile service only when asked to and only for a profile held in the
 * local profile mirror. A local HTTP server stands in for the service and records every request it
 * receives. The updater is built from three real pieces: a temporary DataStore-backed repository,
 * a session, and a Room-backed local data source seeded with profile p1. Three saves run in
 * sequence against the same store and request log, so each assertion relies on the state the
 * earlier saves left behind.
 */
package app.profile

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account.SessionRepository
import app.brightcove.api.SbtEndpoints
import app.connectivity.ConnectionMonitor
import app.settings2.PreferencesRepository
import com.sun.net.httpserver.HttpServer
import content.accountRepository
import datasource.AnonymousAccountDataSource
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase
import tv.accedo.elevate.data.local.datasource.LocalUserProfileDataSourceImpl
import tv.accedo.elevate.data.local.mapper.UserProfileEntityMapper
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.account.Profile

@RunWith(RobolectricTestRunner::class)
class ProfilePreferencesUpdaterTest {
    /**
     * trimMargin strips each continuation line's indentation up to the bar; the line breaks that
     * remain are ordinary JSON whitespace, so the string parses as one profile object with id p1.
     */
    private val profileJson = """{"_id":"p1","name":"Ana","imageId":"a1","profileType":"Adult","maxParentalRating":"18",
        |"parentalLock":false,"pin":null,"subtitle":{"active":true,"language":"en","textColor":"","backgroundColor":"",
        |"size":""},"audioLanguage":"es","createdAt":"","updatedAt":""}""".trimMargin()

    @Test
    fun savedTrackChoiceIsStoredLocallyAndPatchedOntoTheActiveProfile() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val requests = mutableListOf<String>()
        // Port 0 lets the OS pick a free port, and the endpoint configuration reads the real port
        // back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            // PATCH requests get the body "true"; any other method gets the full profile JSON.
            val answer = (if (exchange.requestMethod == "PATCH") "true" else profileJson).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:${server.address.port}/ups/v1"))
            val db = UserProfilesDatabase.getInstance(context)
            val local = LocalUserProfileDataSourceImpl(db.userDao(), db.profileDao(), UserProfileEntityMapper())
            // Seeding p1 into the local mirror is what lets the second save patch it; the third
            // save uses p9, which is never seeded.
            local.createProfile("u1", Profile(id = "p1", name = "Ana", audioLanguage = "es"))
            // An anonymous account source whose calls do nothing, so the session needs no real
            // sign-in.
            val anonymous = object : AnonymousAccountDataSource {
                override suspend fun login() = Unit
                override suspend fun ensureAnonymousAccount() = Unit
            }
            val session = SessionRepository(accountRepository(context), anonymous, ConnectionMonitor(context))
            // A fresh temporary directory per run means the store starts empty and earlier runs
            // cannot affect the first assertion.
            val store = PreferencesRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(Files.createTempDirectory("prefs").toFile(), "app_prefs.preferences_pb")
            })
            val updater = ProfilePreferencesUpdater(store, session, local)

            val choice = ProfilePreferences("p1", true, "pt", "en")
            // With saveToProfile false, the choice must reach the store while the request log
            // stays empty.
            updater.savePreferences(choice, saveToProfile = false)
            assertEquals(choice, store.preferences())
            assertTrue(requests.isEmpty())

            updater.savePreferences(choice.copy(preferredAudioLocale = "pt"), saveToProfile = true)
            assertEquals("pt", store.preferences().preferredAudioLocale)
            // first throws if no PATCH arrived, which fails the test. The trailing space in the
            // prefix makes the path match p1 exactly, so a path such as p10 would not count.
            val patch = requests.first { it.startsWith("PATCH /ups/v1/profiles/p1 ") }
            // The patch body must carry "pt" both as audioLanguage and in a language field, which
            // the profile JSON nests under subtitle.
            assertTrue(patch, patch.contains("\"audioLanguage\":\"pt\"") && patch.contains("\"language\":\"pt\""))

            // a profile missing from the local mirror is not patched, but the choice is still stored locally
            val sent = requests.size
            updater.savePreferences(choice.copy(activeProfileId = "p9"), saveToProfile = true)
            assertEquals("p9", store.preferences().activeProfileId)
            // An unchanged request count proves no call went out for p9, while the earlier
            // assertion shows the store was still updated.
            assertEquals(sent, requests.size)
        } finally {
            // Stopping inside finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
