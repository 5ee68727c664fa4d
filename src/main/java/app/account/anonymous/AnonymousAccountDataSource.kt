package app.account.anonymous

import app.coroutine.AnonymousSignIn
import app.settings2.AppPreferences

/**
 * The anonymous session used while no user is logged in, over the stored user tokens.
 */
class AnonymousAccountDataSource(
    val userTokenDataSource: AppPreferences,
    val anonymousSignIn: AnonymousSignIn,
) : datasource.AnonymousAccountDataSource {
    override suspend fun login() {
        anonymousSignIn.signIn()
    }

    /** A stored user id means an account exists; otherwise sign in anonymously first. */
    override suspend fun ensureAnonymousAccount() {
        if (userTokenDataSource.getUserId().isEmpty()) login()
    }
}
