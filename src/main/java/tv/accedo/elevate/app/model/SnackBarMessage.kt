/*
 * Snackbar payloads keyed by a Long id; errors carry a descriptor, messages text.
 */
package tv.accedo.elevate.app.model

import app.error.ErrorDescriptor

sealed class SnackBarMessage(open val id: Long) {
    data class Error(override val id: Long, val errorType: ErrorDescriptor) : SnackBarMessage(id)
    data class Message(override val id: Long, val text: String) : SnackBarMessage(id)
}
