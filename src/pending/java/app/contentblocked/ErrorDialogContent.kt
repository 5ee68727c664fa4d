/*
 * Stored as a (Composer, Int) function so callers can rerun the error dialog later; each field is
 * one argument, replayed in order, with the composer supplied at call time.
 */
package app.contentblocked

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Calls the error dialog composable again with the arguments it was first called with.
 */
class ErrorDialogContent(
    val navigator: Modifier,
    val onDismiss: () -> Unit,
    val isCancelable: Boolean,
    val isFullWidth: Boolean,
    val isEnabled: Boolean,
    val iconContent: (Composer, Int) -> Unit,
    val textContent: (Composer, Int) -> Unit,
    val buttonContent: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are unused. The stored changed flags go through updateChangedFlags
        // with their lowest bit set, and the default flags pass unchanged.
        kotlin.jvm.internal.j_2.e(
            navigator,
            onDismiss,
            isCancelable,
            isFullWidth,
            isEnabled,
            iconContent,
            textContent,
            buttonContent,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
