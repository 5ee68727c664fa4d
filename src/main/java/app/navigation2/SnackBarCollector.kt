/*
 * Displays snackbar messages one at a time: each emitted list yields only its first message, which
 * is shown with long duration and then reported as shown to the manager.
 */
package app.navigation2

import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.flow.FlowCollector
import tv.accedo.elevate.app.model.SnackBarMessage

internal class SnackBarCollector(private val viewModel: NavigationHelper) : FlowCollector<List<SnackBarMessage>> {
    suspend fun handleMessages(snackBar: List<SnackBarMessage>) {
        // An empty list shows nothing.
        if (snackBar.isEmpty()) return
        val message = snackBar[0]
        val text = when (message) {
            is SnackBarMessage.Message -> message.text
            is SnackBarMessage.Error -> viewModel.resources.getString(message.errorType.resId)
        }
        // showSnackbar suspends until the snackbar is dismissed or times out, so setMessageShown
        // runs only after that.
        viewModel.scaffoldState.snackbarHostState.showSnackbar(text, null, SnackbarDuration.Long)
        viewModel.snackbarManager.setMessageShown(message.id)
    }

    override suspend fun emit(value: List<SnackBarMessage>) {
        handleMessages(value)
    }
}
