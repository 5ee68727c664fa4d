/*
 * Builds an alert dialog whose behaviour depends on isSoft: the dismiss request, dismissal by an
 * outside tap and the presence of a dismiss button all follow that flag. The title, message and
 * button labels are read through ResourceStrings.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.i18n.ResourceStrings
import br.com.sbt.mais.R

/**
 * The app-update dialog. A forced update ([isSoft] false) cannot be dismissed: leaving it closes the
 * app ([onCloseApp]); an optional one has a dismiss button ([onDismiss]). Update opens the store page.
 */
@Composable
fun UpdateDialog(isSoft: Boolean, onCloseApp: () -> Unit, onUpdate: () -> Unit, onDismiss: () -> Unit) {
    // With isSoft false, a back press or other dismiss request calls onCloseApp instead of
    // onDismiss, and outside taps are ignored. The user can then only update or leave the app.
    AlertDialog(
        onDismissRequest = if (isSoft) onDismiss else onCloseApp,
        properties = DialogProperties(dismissOnClickOutside = isSoft),
        text = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = ResourceStrings.getResourceString(R.string.app_update_dialog_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                // This spacer puts 8dp between the centred title and message.
                Spacer(Modifier.height(8.dp))
                Text(
                    text = ResourceStrings.getResourceString(R.string.app_update_dialog_message),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = onUpdate) {
                // Update only calls onUpdate; the dialog stays on screen until the caller stops
                // composing it.
                Text(ResourceStrings.getResourceString(R.string.app_update_dialog_update_button))
            }
        },
        dismissButton = if (isSoft) {
            {
                // This button is built only when isSoft is true. For a forced update dismissButton
                // is null, and the dialog shows the update button alone.
                TextButton(onClick = onDismiss) {
                    Text(ResourceStrings.getResourceString(R.string.app_update_dialog_dismiss_button))
                }
            }
        } else null,
    )
}
