/*
 * Shows the play gate's dialog for a ContentBlockType. One boolean, loginRequired, picks the
 * title, the message and the confirm label, and decides whether a sign-up button is added. All
 * actions are passed out as callbacks. The dialog stays on screen while it is composed, so the
 * caller closes it by no longer showing it.
 */
package app.contentblocked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import app.theme.AppTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import br.com.sbt.mais.R

/**
 * The play gate's dialog. LoginRequired: sign in ([onConfirm]) and sign up ([onCancel]);
 * ContentRestricted: the "understood" button ([onConfirm]), which only closes. Dismissing runs [onDismiss].
 * The callers open the sign-in and sign-up pages only for LoginRequired (NavigationCallbacks).
 */
@Composable
fun ContentBlockedDialog(
    type: ContentBlockType,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val loginRequired = type == ContentBlockType.LoginRequired
    // With the default dialog properties, onDismissRequest fires on a back press or a tap outside.
    // It is separate from the two button callbacks.
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = modifier, shape = RoundedCornerShape(16.dp), color = AppTheme.colors.alternativeBackground) {
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The icon is decorative: it has no content description and is a white 64 dp
                // glyph.
                Icon(
                    painterResource(R.drawable.ic_content_blocked),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = Color.White,
                )
                // The title and message switch together on loginRequired, so each type shows a
                // matching pair.
                Text(
                    text = stringResource(
                        if (loginRequired) R.string.content_blocked_login_required_title else R.string.content_blocked_restricted_title,
                    ),
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(
                        if (loginRequired) R.string.content_blocked_login_required_message else R.string.content_blocked_restricted_message,
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                // For ContentRestricted, the confirm label is the platform's android.R.string.ok
                // rather than an app string.
                Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        stringResource(
                            if (loginRequired) R.string.content_blocked_login_button else android.R.string.ok,
                        ),
                    )
                }
                // Only LoginRequired adds the sign-up button, so this dialog never calls onCancel
                // for ContentRestricted.
                if (loginRequired) {
                    OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.content_blocked_signup_button))
                    }
                }
            }
        }
    }
}
