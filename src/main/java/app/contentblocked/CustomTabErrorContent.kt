package app.contentblocked

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import br.com.sbt.mais.R

/**
 * Text of the custom tab error dialog: [kind] 0 shows the title, any other value the message.
 */
fun customTabErrorContent(context: Context, kind: Int): @Composable () -> Unit =
    when (kind) {
        // Only 0 picks the title. Negative and all other values fall through to the message.
        0 -> {
            {
                // The string is looked up from the captured context each time this lambda
                // composes, not when it is built.
                Text(ContextCompat.getString(context, R.string.content_blocked_customtab_error_title))
            }
        }
        else -> {
            {
                Text(ContextCompat.getString(context, R.string.content_blocked_customtab_error_message))
            }
        }
    }
