/*
 * Starts an anonymous login only when the user is not logged in and connectivity currently reports
 * Available; otherwise it does nothing.
 */
package app.account

import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.util.ConnectionState

internal suspend fun anonymousLoginIfNeeded(authState: AuthState, dependencies: SessionRepository) {
    if (!authState.isLoggedIn && dependencies.connectivityManager.currentState() is ConnectionState.Available) {
        dependencies.anonymousAccountDataSource.login()
    }
}
