/*
 * Checks when SessionRepository starts an anonymous login. Each case seeds the token preferences
 * and swaps the anonymous account source and connectivity for small fakes, one of which counts
 * logins. The case then reads the first value of accountFlow.
 */
package app.account

import android.content.Context
import app.settings.SettingsStore
import content.accountRepository
import datasource.AnonymousAccountDataSource
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.elevate.domain.util.ConnectionType

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Number of anonymous logins started while the first account state passes through. */
    private fun anonymousLogins(loggedIn: Boolean, online: Boolean): Int = runBlocking {
        // Each call rewrites all three keys, so no state carries over from an earlier case. Only
        // the user id varies: "u1" when logged in, otherwise an empty string.
        context.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE).edit()
            .putString("pref_user_id", if (loggedIn) "u1" else "").putString("pref_access_token", "a")
            .putString("pref_refresh_token", "r").apply()
        var logins = 0
        val anonymous = object : AnonymousAccountDataSource {
            override suspend fun login() { logins++ }
            override suspend fun ensureAnonymousAccount() = Unit
        }
        // connectionFlow emits nothing, so the online flag reaches the repository only through
        // currentState.
        val connectivity = object : SettingsStore {
            override val connectionFlow = emptyFlow<ConnectionState>()
            override fun currentState() =
                if (online) ConnectionState.Available(ConnectionType.WIFI) else ConnectionState.Unavailable
        }
        // first() suspends until the first account state is produced. logins then holds the number
        // of login calls made up to that point.
        SessionRepository(accountRepository(context), anonymous, connectivity).accountFlow.first()
        logins
    }

    @Test
    fun anonymousLoginOnlyWhenLoggedOutAndOnline() {
        // A login is expected only in the logged-out, online case. Going offline or being logged
        // in each bring the count to zero.
        assertEquals(1, anonymousLogins(loggedIn = false, online = true))
        assertEquals(0, anonymousLogins(loggedIn = false, online = false))
        assertEquals(0, anonymousLogins(loggedIn = true, online = true))
    }
}
