/*
 * Checks that AnonymousAccountDataSource stores an anonymous user id in the token preferences on
 * the first login. The same id must survive a second login and a call to ensureAnonymousAccount.
 */
package app.account.anonymous

import android.content.Context
import app.coroutine.AnonymousSignIn
import app.settings2.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnonymousAccountDataSourceTest {
    @Test
    fun anonymousAccountIsCreatedAndStoredOnlyOnce() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE)
        val source = AnonymousAccountDataSource(AppPreferences(prefs), AnonymousSignIn())
        source.login()
        val id = prefs.getString("pref_anonymous_user_id", null)
        assertTrue(!id.isNullOrEmpty())
        // Neither this second login nor ensureAnonymousAccount may replace the id written by the
        // first login.
        source.login()
        source.ensureAnonymousAccount()
        assertEquals(id, prefs.getString("pref_anonymous_user_id", null))
    }
}
