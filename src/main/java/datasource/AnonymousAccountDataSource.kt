package datasource

/** The anonymous session used while no user is logged in. */
interface AnonymousAccountDataSource {
    /** Starts an anonymous session. */
    suspend fun login()

    /** Makes sure an anonymous account exists before a sign-in request. */
    suspend fun ensureAnonymousAccount()
}
