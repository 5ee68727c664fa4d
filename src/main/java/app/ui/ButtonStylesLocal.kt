/*
 * Provides a detail page's action-bar buttons as Material 3 composables: a filled play button that
 * can show a spinner, and outlined trailer and share buttons. All three use 8 dp rounded corners
 * and 20 dp icons. Their colours come from the surrounding Material 3 theme rather than from
 * TextStyles.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.sbt.mais.R

/** The buttons of a detail page's action bar. */
object ButtonStylesLocal {

    /** The play button: icon and label, or a progress indicator while [isLoading]. */
    @Composable
    fun PrimaryButton(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        text: String,
        isLoading: Boolean = false,
        onButtonClicked: () -> Unit,
    ) {
        // The button is disabled while loading, so taps do nothing until isLoading turns false.
        Button(
            onClick = onButtonClicked,
            modifier = modifier,
            enabled = !isLoading,
            shape = RoundedCornerShape(8.dp),
        ) {
            // The spinner replaces the whole content, so icon and label are hidden during loading.
            if (isLoading) {
                // It matches the 20 dp icon size, with a thin 2 dp stroke.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is decorative because the label beside it carries the meaning, so
                    // it has no content description.
                    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(8.dp))
                    // labelLarge comes from the Material 3 typography, which AppTheme leaves at
                    // its defaults. maxLines keeps the label to one line.
                    Text(text = text, style = MaterialTheme.typography.labelLarge, maxLines = 1)
                }
            }
        }
    }

    /** The tablet's separate trailer button. */
    @Composable
    fun TrailerButton(modifier: Modifier = Modifier, onButtonClicked: () -> Unit) {
        // The icon and label are fixed from resources; no parameter changes them.
        OutlinedButton(onClick = onButtonClicked, modifier = modifier, shape = RoundedCornerShape(8.dp)) {
            Icon(painterResource(R.drawable.ic_trailer), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            // With no style given, the text inherits LocalTextStyle, which AppTheme sets to body1
            // without a colour, so the button's content colour applies.
            Text(text = stringResource(R.string.details_page_trailer_header_button_label), maxLines = 1)
        }
    }

    /** Shares the asset's link. */
    @Composable
    fun ShareButton(modifier: Modifier = Modifier, onButtonClicked: () -> Unit) {
        OutlinedButton(onClick = onButtonClicked, modifier = modifier, shape = RoundedCornerShape(8.dp)) {
            // This button has only an icon, so the content description serves as its accessible
            // label.
            Icon(
                painterResource(R.drawable.ic_share),
                contentDescription = stringResource(R.string.details_page_share_button_label),
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
