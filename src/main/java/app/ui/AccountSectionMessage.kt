/*
 * Shows a centred notice made of a title and a message looked up by string resource id. They are
 * stacked in a full-width column with 24 dp side padding.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings

/** A centred title and message of the account screens. */
@Composable
fun AccountSectionMessage(titleRes: Int, messageRes: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        // The text fills the width, so TextAlign.Center centres it across the column. The palette
        // colour overrides the fixed colour inside TextStyles.headlineSmall.
        Text(
            text = ResourceStrings.getResourceString(titleRes),
            style = TextStyles.headlineSmall,
            color = LocalColorPalette.current.colorOnBackground,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        // The message takes the tertiary accent, so it reads quieter than the title.
        Text(
            text = ResourceStrings.getResourceString(messageRes),
            style = TextStyles.titleLarge,
            color = LocalColorPalette.current.accentTertiary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
