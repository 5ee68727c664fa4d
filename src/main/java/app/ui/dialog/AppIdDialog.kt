/*
 * Shows a dialog for editing the Control app id next to a read-only gid. The id field's text lives
 * in a remembered state that is reset whenever controlAppId changes. A validity flag derived from
 * that same state enables or disables the confirm button. Confirm hands the current id text and
 * gid text to onChanged, and dismissing only calls onDismiss.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.liveplayer2.StateToggleAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import br.com.sbt.mais.R

/** The Control app-id field's rule; `StateToggleAction` kind 2 adds the length of 24. */
object AppIdInput {
    /** Only lower-case ASCII letters and digits (the empty string too). */
    val ALPHANUMERIC_REGEX = Regex("^[a-z0-9]*$")
}

/**
 * The Control app-id / gid dialog (AppIdInput.AppIdField): the description, the id field and the
 * gid field (shown, not editable), confirm enabled only for a valid id, and dismiss.
 */
@Composable
fun AppIdDialog(
    controlAppId: String,
    gid: String?,
    onDismiss: () -> Unit,
    onChanged: (String, String?) -> Unit,
) {
    // The state is typed Any? but only ever holds a TextFieldValue, set here or by the id field's
    // onValueChange, which is why the next line can cast it.
    val appIdState = remember(controlAppId) { mutableStateOf<Any?>(TextFieldValue(controlAppId)) }
    val appId = appIdState.value as TextFieldValue
    // Because of orEmpty(), a null gid reaches onChanged as an empty string, not null. The field
    // below is disabled, so the value otherwise stays what gid was.
    var gidValue by remember(gid) { mutableStateOf(gid.orEmpty()) }
    // A Control app id is exactly 24 characters of lower-case letters and digits.
    val isValid by remember(appIdState) { derivedStateOf(StateToggleAction(appIdState, 2)) }

    // onDismissRequest is the same callback as the dismiss button, so tapping outside or pressing
    // back also closes without calling onChanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(ResourceStrings.getResourceString(R.string.settings_dialog_control_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    text = ResourceStrings.getResourceString(R.string.settings_dialog_control_description),
                    style = TextStyles.titleLarge,
                )
                // Writing the whole TextFieldValue back keeps the cursor and selection the user
                // set, not just the text.
                OutlinedTextField(
                    value = appId,
                    onValueChange = { appIdState.value = it },
                    label = { Text(ResourceStrings.getResourceString(R.string.settings_dialog_control_id_hint)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
                )
                // Disabled, so the user cannot edit the gid; it is shown for reference and passed
                // on unchanged.
                OutlinedTextField(
                    value = gidValue,
                    onValueChange = { gidValue = it },
                    label = { Text(ResourceStrings.getResourceString(R.string.settings_dialog_control_gid_hint)) },
                    enabled = false,
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            Button(onClick = { onChanged(appId.text, gidValue) }, enabled = isValid as Boolean) {
                Text(ResourceStrings.getResourceString(R.string.settings_dialog_control_button_positive))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(ResourceStrings.getResourceString(R.string.settings_dialog_control_button_negative))
            }
        },
    )
}
