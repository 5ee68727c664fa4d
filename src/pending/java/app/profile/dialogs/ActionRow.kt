/*
 * Composes a pair of buttons: a filled button whose click runs onClick and then secondaryAction
 * through a ChainedAction, followed by a text button that runs onClick alone. Variant 0 passes
 * colors built from the app color local and uses ActionRowContents labels; any other variant
 * passes null colors and uses PlainActionRowContents labels. Both branches keep the same call
 * order: early return, modifier, chained action, filled button, a call on base with 8, then the
 * text button.
 */
package app.profile.dialogs

import app.theme.AppColors
import app.theme.AppDimens
import app.theme.ThemeLocals
import app.ui.Buttons
import app.ui.w0_2
import kotlin.jvm.internal.Lambda
import m0.k_2
import m0.o_2
import y0.j_2

/**
 * Composable content with a filled button that runs both actions and a text button that runs [onClick] only.
 */
class ActionRow(
    @JvmField val onClick: () -> Unit,
    @JvmField val secondaryAction: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, flags: Int) {
        val empty = j9.c_2.o
        val base = j_2.b
        when (variant) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((flags and 11) == 2) {
                    // Casting to o_2 throws ClassCastException for any other k_2 implementation;
                    // each branch repeats this cast.
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val buttonModifier = androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.l(base, 248),
                    AppDimens.buttonHeight
                )
                val contentPadding = w0_2.a_2
                val composerImpl = composer as o_2
                composerImpl.T(2078440337)
                val colorsLocal = ThemeLocals.LocalAppColors
                val colors = composerImpl.l(colorsLocal) as AppColors
                composerImpl.s(false)
                val container = colors.buttonBackground()
                composerImpl.T(2078440337)
                val contentColors = composerImpl.l(colorsLocal) as AppColors
                composerImpl.s(false)
                // The content colour comes from a second read of the color local, bracketed by its
                // own T(2078440337) and s(false) like the first.
                val buttonColors = w0_2.a(container, contentColors.buttonContent(), 0L, 0L, composer, 0, 12)
                // Remember the combined click action while both callbacks stay the same.
                composerImpl.T(511388516)
                val invalid = composerImpl.g(onClick) or composerImpl.g(secondaryAction)
                var action = composerImpl.J()
                // A new ChainedAction is built only when invalid is true or the stored value is
                // the empty value; otherwise the value from J() goes to FilledButton unchanged.
                if (invalid || action === empty) {
                    action = ChainedAction(onClick, secondaryAction, 0)
                    composerImpl.e0(action)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                Buttons.FilledButton(
                    buttonModifier, action as () -> Unit, false, null, null, buttonColors, null,
                    ActionRowContents.primaryLabel, composerImpl, 12582912, 92
                )
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.g(base, 8), composerImpl)
                // The text button gets this.onClick directly, so it never runs secondaryAction.
                // Its flag argument is ((changed shr 3) and 112) or 3072 because Kotlin infix
                // calls bind left to right; for changed = 128, 128 shr 3 = 16, 16 and 112 = 16,
                // and 16 or 3072 = 3088.
                Buttons.TextActionButton(
                    null, this.onClick, null, ActionRowContents.secondaryLabel, composerImpl,
                    changed shr 3 and 112 or 3072, 5
                )
            }

            else -> {
                // Same early return as variant 0: only the bits under mask 11 are compared, so
                // flags = 6 passes (6 and 11 = 2) while flags = 3 does not.
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val buttonModifier = androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.l(base, 248),
                    AppDimens.buttonHeight
                )
                val composerImpl = composer as o_2
                composerImpl.T(511388516)
                val invalid = composerImpl.g(onClick) or composerImpl.g(secondaryAction)
                var action = composerImpl.J()
                if (invalid || action === empty) {
                    action = ChainedAction(onClick, secondaryAction, 1)
                    composerImpl.e0(action)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                Buttons.FilledButton(
                    buttonModifier, action as () -> Unit, false, null, null, null, null,
                    PlainActionRowContents.primaryLabel, composerImpl, 12582912, 124
                )
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.g(base, 8), composerImpl)
                Buttons.TextActionButton(
                    null, this.onClick, null, PlainActionRowContents.secondaryLabel, composerImpl,
                    changed shr 3 and 112 or 3072, 5
                )
            }
        }
    }
}
