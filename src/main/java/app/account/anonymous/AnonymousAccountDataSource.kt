package app.account.anonymous

import app.coroutine.AnonymousSignIn
import app.settings2.AppPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps one anonymous account id under pref_anonymous_user_id in the user's (encrypted) preferences;
 * a new one is issued only while none is stored.
 */
class AnonymousAccountDataSource(
    val preferences: AppPreferences,
    private val anonymousSignIn: AnonymousSignIn,
) : datasource.AnonymousAccountDataSource {
    private val mutex = Mutex()

    override suspend fun login() {
        ensureAnonymousAccount()
    }

    override suspend fun ensureAnonymousAccount() {
        mutex.withLock {
            val stored = preferences.preferences.getString(ANONYMOUS_USER_ID_KEY, null)
            if (stored.isNullOrEmpty()) {
                preferences.preferences.edit()
                    .putString(ANONYMOUS_USER_ID_KEY, anonymousSignIn.getAnonymousUserId())
                    .apply()
            }
        }
    }

    companion object {
        const val ANONYMOUS_USER_ID_KEY = "pref_anonymous_user_id"
    }
}
