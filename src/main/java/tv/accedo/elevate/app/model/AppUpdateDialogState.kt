/*
 * Immutable dialog state: visibility plus a soft-update flag, both false by default.
 */
package tv.accedo.elevate.app.model

data class AppUpdateDialogState(
    val visible: Boolean = false,
    val isSoftUpdate: Boolean = false
)
