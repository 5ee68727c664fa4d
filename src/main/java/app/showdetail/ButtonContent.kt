/*
 * Draws the inner content of several button styles and a top-bar title, choosing a layout from an
 * integer variant, plus a section header for grid lists. ButtonContent extends RowScope so its
 * children can call align(Alignment.CenterVertically) inside the caller's Row. Variants 0 and 1
 * pair the label with an icon, and the others draw text only, some coloured from
 * LocalColorPalette. SectionTitleItem stacks a full-width title above a fixed spacer.
 */
package app.showdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.ui.SectionTitle
import br.com.sbt.mais.R

/**
 * Content for the show detail buttons.
 *
 * @param label The text shown in the button
 * @param variant Selects which button layout is drawn
 */
@Composable
fun RowScope.ButtonContent(label: String, variant: Int) {
    // Variants are matched by number alone; any value outside 0 to 5, such as -1 or 6, falls
    // through to the else layout.
    when (variant) {
        // TextButton: filter icon followed by the label
        0 -> {
            // The null contentDescription leaves the icon unannounced to accessibility services,
            // so the adjacent label carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_episodes_filter),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
            )
            // Gives an 8dp gap between icon and label; variant 1 uses the same gap on the other
            // side.
            Spacer(Modifier.width(8.dp))
            Text(
                text = label,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // TextButton: label followed by a chevron
        1 -> {
            Text(
                text = label,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.width(8.dp))
            // At 40dp this chevron is taller than the 24dp filter icon, so a row using variant 1
            // is at least 40dp high.
            Icon(
                painter = painterResource(R.drawable.chevron_down),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(40.dp),
            )
        }

        // ElevateOutlinedButton
        2 -> {
            Text(
                text = label,
                color = LocalColorPalette.current.outlinedButtonContent,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // ElevateTopAppBar title
        3 -> {
            // fillMaxWidth together with TextAlign.Center centres the title across the whole row
            // rather than within its own text width.
            if (label != null) Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = LocalColorPalette.current.topBarContent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
        }

        // TextButton with accent text
        4 -> {
            Text(
                text = label,
                color = LocalColorPalette.current.textButtonContent,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Plain TextButton
        5 -> {
            // With no style or colour given, Material3 Text takes both from the ambient
            // LocalTextStyle and LocalContentColor.
            Text(
                text = label,
            )
        }

        // ElevateDetailCTAButton
        else -> {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Full-span grid item: a section title followed by a spacer.
 */
@Composable
fun SectionTitleItem(label: String) {
    SectionTitle(label, Modifier.fillMaxWidth())
    // The spacer is full width so that the title and the gap fill the same span.
    Spacer(Modifier.height(AppDimens.SectionSpacing).fillMaxWidth())
}
