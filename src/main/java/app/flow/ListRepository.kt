package app.flow

import app.account.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import repository.AccountRepository
import tv.accedo.elevate.domain.model.AuthState

/**
 * Use cases over the account (session) repository; kind tells the use case apart (0, 1, 4 and 5
 * are built by the DI graph), the members are shared.
 */
class ListRepository(@JvmField val repository: AccountRepository, @JvmField val kind: Int) {
    /** The auth state of the session, each change once the anonymous-login check has run. */
    fun observeAuthState(): Flow<AuthState> =
        (repository as SessionRepository).accountFlow.filterIsInstance<AuthState>()
}
