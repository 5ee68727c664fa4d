/*
 * Three session states; only LoggedIn carries a user id.
 */
package tv.accedo.elevate.domain.model

sealed class AuthState {

    object Anonymous : AuthState()

    data class LoggedIn(val userId: String) : AuthState()

    object ForcedLogout : AuthState()

    /**
     * ForcedLogout also reports false.
     */
    val isLoggedIn: Boolean
        get() = this is LoggedIn
}
