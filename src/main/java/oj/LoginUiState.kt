package oj

/**
 * The sign-in screen state; INITIAL until a sign-in starts.
 */
class LoginUiState {
    companion object {
        @JvmField
        val INITIAL = LoginUiState()
    }
}
