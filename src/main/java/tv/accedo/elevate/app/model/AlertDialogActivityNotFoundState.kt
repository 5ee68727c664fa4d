/*
 * Holds a single mutable visibility flag for a dialog, hidden by default.
 */
package tv.accedo.elevate.app.model

data class AlertDialogActivityNotFoundState(
    var visible: Boolean = false,
)
