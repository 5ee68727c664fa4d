/*
 * Holds ready-made composable lambdas for preview and slot content: two empty row bodies, an
 * update-button label, a "see all" row of text and a forward icon, and a grid item showing a
 * loading spinner. The lambdas keep no state of their own. Colors, typography and strings are read
 * from composition locals, the context or ResourceStrings each time a lambda is composed, so each
 * one must run inside a composition that provides LocalColorPalette and a MaterialTheme.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.ResourceStrings
import app.theme.LocalColorPalette
import br.com.sbt.mais.R

internal object PreviewItemContent {

    /** Conteúdo vazio. */
    val emptyFirst: @Composable RowScope.() -> Unit = {}

    /** Conteúdo vazio. */
    val emptySecond: @Composable RowScope.() -> Unit = {}

    /**
     * Conteúdo do ElevateDetailCTAButton.
     * Texto traduzido via [R.string.app_update_dialog_update_button].
     */
    val elevateDetailCtaButton: @Composable RowScope.() -> Unit = {
        Text(
            text  = ResourceStrings.getResourceString(R.string.app_update_dialog_update_button),
            style = MaterialTheme.typography.button,
        )
    }

    /**
     * Conteúdo do TextButton "ver todos": texto e ícone de avanço
     * com a cor [accentBright][app.theme.ColorPalette.accentBright].
     */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(
            text       = LocalContext.current.getString(R.string.seeAll),
            modifier   = Modifier.wrapContentWidth(),
            color      = LocalColorPalette.current.accentBright,
            fontSize   = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow   = TextOverflow.Ellipsis,
            maxLines   = 1,
            style      = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.width(9.dp))
        Icon(
            painter            = painterResource(R.drawable.ic_forward),
            contentDescription = null,
            tint               = LocalColorPalette.current.accentBright,
        )
    }

    /** Indicador de carregamento centralizado (fullSpan na grade). */
    val fullSpanItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
        ) {
            // align is available because this runs in the Box's scope. The Box fills the width and
            // wraps the spinner's height plus 24dp of padding on each side, so the spinner ends up
            // centered horizontally with 24dp of space around it.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
