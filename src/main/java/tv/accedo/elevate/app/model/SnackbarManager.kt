/*
 * Process-wide list of pending snackbar messages, exposed read-only as a StateFlow. Each show call
 * appends an entry whose id is the high 64 bits of a random UUID. Displayers must call
 * setMessageShown with that id afterwards, or the entry stays in the list. All changes go through
 * update, so concurrent calls do not overwrite each other.
 */
package tv.accedo.elevate.app.model

import app.error.ErrorDescriptor
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object SnackbarManager {

    private val _messages = MutableStateFlow<List<SnackBarMessage>>(emptyList())
    /**
     * Each access returns a read-only view of the same underlying state.
     */
    val messages: StateFlow<List<SnackBarMessage>>
        get() = _messages.asStateFlow()

    /**
     * Removes every entry carrying this id; an unknown id leaves the list unchanged.
     */
    fun setMessageShown(id: Long) {
        _messages.update { currentMessages ->
            currentMessages.filter {
                it.id != id
            }
        }
    }

    fun showErrorMessage (errorType: ErrorDescriptor) {
        _messages.update { currentMessages ->
            currentMessages + SnackBarMessage.Error(UUID.randomUUID().mostSignificantBits, errorType)
        }
    }

    fun showMessage (messageText: String) {
        _messages.update { currentMessages ->
            currentMessages + SnackBarMessage.Message(UUID.randomUUID().mostSignificantBits, messageText)
        }
    }
}
