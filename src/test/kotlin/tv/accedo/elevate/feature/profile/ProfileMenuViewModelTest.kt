/*
 * Checks that logout from the profile menu ends the signed-in session and clears the stored active
 * profile. Seeded token preferences make the account repository start logged in as u1. A
 * ProfileMenuRepository is then built by hand from that repository, a do-nothing anonymous data
 * source, the graph's local data source and a DataStore in a temp directory. logout is called on a
 * new view model, and both states are read back.
 */
package tv.accedo.elevate.feature.profile

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.account.LocalDataSourceHolder
import app.account.SessionRepository
import app.connectivity.ConnectionMonitor
import app.di.AppComponent
import app.profilemenu.ProfileMenuRepository
import app.settings2.PreferencesRepository
import content.accountRepository
import datasource.AnonymousAccountDataSource
import domain.SearchUseCases
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.AuthState

@RunWith(RobolectricTestRunner::class)
class ProfileMenuViewModelTest {
    @Test
    fun signOutEndsTheSessionAndClearsTheActiveProfile() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        // commit writes synchronously, so the tokens are stored before accountRepository reads
        // them.
        app.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE).edit().putString("pref_user_id", "u1")
            .putString("pref_access_token", "a").putString("pref_refresh_token", "r").commit()
        val remote = accountRepository(app)
        assertEquals(AuthState.LoggedIn("u1"), remote.profileState.value)
        // Anonymous sign-in is stubbed with login and ensureAnonymousAccount that do nothing, so
        // that side does no work during the test.
        val anonymous = object : AnonymousAccountDataSource {
            override suspend fun login() = Unit
            override suspend fun ensureAnonymousAccount() = Unit
        }
        // A new DataStore file in a fresh temp directory keeps this test from reading preferences
        // left by other runs.
        val store = PreferencesRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(Files.createTempDirectory("prefs").toFile(), "app_prefs.preferences_pb")
        })
        store.setActiveProfileId("p1")
        val component = app.generatedComponent() as AppComponent
        val local = component.createLocalDataSource()
        val repository = ProfileMenuRepository(SessionRepository(remote, anonymous, ConnectionMonitor(app)), LocalDataSourceHolder(local), SearchUseCases(local), store)

        // After logout the account state must be Anonymous and the stored active profile id must
        // be empty.
        ProfileMenuViewModel(repository, AppComponent.createRouteFactory(component)).logout()
        assertEquals(AuthState.Anonymous, remote.profileState.value)
        assertEquals("", store.preferences().activeProfileId)
    }
}
