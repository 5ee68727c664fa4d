/*
 * Starts the account repository as signed in by writing a user id and tokens into its shared
 * preferences, then builds MyAccountViewModel over a session repository and a profile store fake
 * whose clearProfiles returns the cleared variable. The test calls loadMyAccount twice: once with
 * clearing failing, and once with it succeeding. Only the second call should end in the success
 * state and turn the session anonymous.
 */
package tv.accedo.elevate.feature.myaccount

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.LocalDataSourceHolder
import app.account.SessionRepository
import app.connectivity.ConnectionMonitor
import app.di.AppComponent
import app.myaccount.DeleteAccountSuccessState
import app.myaccount.UiStateIdle
import app.myaccount.loadMyAccount
import app.profile.AccountAssetHolder
import content.accountRepository
import datasource.AnonymousAccountDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ProfileDao2
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

@RunWith(RobolectricTestRunner::class)
class MyAccountViewModelTest {
    @Test
    fun deletingTheAccountRevokesTheSessionOnlyOnceTheProfilesAreCleared() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        // commit writes synchronously, so the values are stored before accountRepository reads
        // them.
        app.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE).edit().putString("pref_user_id", "u1")
            .putString("pref_access_token", "a").putString("pref_refresh_token", "r").commit()
        val remote = accountRepository(app)
        // Clearing fails at first; the variable is reassigned before the second call.
        var cleared = Result.failure<Boolean>(IllegalStateException("db"))
        val profiles = object : ProfileDao2 {
            // Every member except clearProfiles throws NotImplementedError if reached.
            override suspend fun getUser(): Result<User> = TODO()
            override suspend fun saveUser(user: User): Result<Boolean> = TODO()
            override suspend fun saveProfile(profile: Profile): Result<Boolean> = TODO()
            override suspend fun storeProfile(profile: Profile): Result<Boolean> = TODO()
            override suspend fun deleteProfile(profileId: String): Result<Boolean> = TODO()
            override suspend fun clearProfiles() = cleared
        }
        val anonymous = object : AnonymousAccountDataSource {
            // The anonymous-account calls do nothing.
            override suspend fun login() = Unit
            override suspend fun ensureAnonymousAccount() = Unit
        }
        val component = app.generatedComponent() as AppComponent
        val session = SessionRepository(remote, anonymous, ConnectionMonitor(app))
        val vm = MyAccountViewModel(AppComponent.createRouteFactory(component), AccountAssetHolder(session, profiles, LocalDataSourceHolder(component.createLocalDataSource())))

        vm.loadMyAccount()
        // While clearing fails, the state stays idle and the session remains signed in as u1.
        assertEquals(UiStateIdle, vm.state.value.uiState)
        assertEquals(AuthState.LoggedIn("u1"), remote.profileState.value)

        cleared = Result.success(true)
        vm.loadMyAccount()
        assertEquals(DeleteAccountSuccessState.INSTANCE, vm.state.value.uiState)
        // Once clearing succeeds, the state reports a deleted account and the session falls back
        // to anonymous.
        assertEquals(AuthState.Anonymous, remote.profileState.value)
    }
}
