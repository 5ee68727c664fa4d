package app.coroutine

/**
 * The anonymous sign-in of the account data source. No anonymous-account service is known to
 * the app: signing in anonymously keeps the session local (AuthState.Anonymous).
 */
class AnonymousSignIn {
    suspend fun signIn() {
    }
}
