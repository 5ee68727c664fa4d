package weblogin

import app.error.GeneralError

/**
 * The web sign-in result: isLoggedIn once the returned session is stored, error when it failed.
 */
data class WebLoginUiState(val isLoggedIn: Boolean = false, val error: GeneralError? = null)
