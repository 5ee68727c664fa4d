package app.myaccount

/** What the My Account screen shows besides its content: idle, or the delete-account success. */
interface MyAccountUiState

object UiStateIdle : MyAccountUiState {
    override fun toString() = "Idle"
}
