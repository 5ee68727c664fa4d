/*
 * Captures every argument of ContentWrapperContent, along with its change and default flag words,
 * so the call can be repeated later through the (Composer, Int) -> Unit function type. The
 * suppression lets this file reference members that are normally not visible, such as
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Recompõe [ContentWrapperContent] com os argumentos capturados. */
class ContentWrapper(
    val modifier: Modifier,
    val snackbarState: ScaffoldState,
    val title: @Composable () -> Unit,
    val actionText: @Composable () -> Unit,
    val icon: @Composable (SnackbarHostState) -> Unit,
    val dismissAction: @Composable () -> Unit,
    val duration: Int,
    val dismissible: Boolean,
    val trailingAction: @Composable ColumnScope.() -> Unit,
    val shape: Shape,
    val elevation: Dp,
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val scrimColor: Color,
    val content: @Composable (PaddingValues) -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. Only the captured flags are passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the first flag word is set before it is passed through
        // updateChangedFlags; for example, 6 becomes 7. The second word goes through without that
        // bit, and defaultFlags is passed unchanged.
        ContentWrapperContent(modifier, snackbarState, title, actionText, icon, dismissAction, duration, dismissible, trailingAction, shape, elevation, backgroundColor, contentColor, disabledContentColor, scrimColor, content, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags2), defaultFlags)
    }
}
