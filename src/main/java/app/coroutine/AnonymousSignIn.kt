package app.coroutine

import java.util.UUID

/** Issues the id of a new anonymous account, used while no user is logged in. */
class AnonymousSignIn {
    suspend fun getAnonymousUserId(): String = UUID.randomUUID().toString()
}
