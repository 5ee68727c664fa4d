/*
 * Fills the action slots of account-screen bars with one small button bound to the stored
 * callback. The three-argument `invoke` unwraps scope, composer and changed value. It sends kinds
 * 1 and 2 to the column overload and every other kind to the row overload. Each overload first
 * skips when nothing changed. It then picks one button by `kind` and shifts bits from `flags` into
 * that button's changed argument.
 */
package app.account.screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.ui3.ScrollComposablesKt
import app.common.CommonComposables
import app.icons.IconLambdas
import app.layout.ColumnContentScope
import app.layout.RowContentScope
import app.player.callbacks.ComposerHelpers
import app.res.Strings
import app.theme.AppDimens
import app.theme.AppTextStyles
import app.theme.ColorPalette
import app.ui.ComposeUtilsKt
import app.widgets.ComposeState
import br.com.sbt.mais.R
import kotlin.jvm.internal.Lambda

// Action slots of the account screens' bars; kinds 1 and 2 fill a column, the others a row.
class TopBarContent(
    val callback: (() -> Unit)?,
    val flags: Int,
    val kind: Int
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    /**
     * The first argument must match the scope type chosen by `kind`, and the third must be a
     * `Number`; otherwise a cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            1, 2 -> invoke(p1 as ColumnContentScope, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as RowContentScope, p2 as Composer, (p3 as Number).toInt())
        }
    }

    operator fun invoke(ms: ColumnContentScope, composer: Composer, changed: Int) {
        // The skip test: with changed = 16, `16 and 81` is 16, so the body can be skipped; with
        // changed = 17 the result is 17, so it runs.
        if ((changed and 81) == 16) {
            val c = composer as ComposerImpl
            if (c.skipping) {
                c.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            // Kind 1 shows the close text. Example: flags = 2 gives (2 shl 3) and 112 = 16.
            1 -> ComposeState.TextActionButton(
                Strings.stringResource(R.string.my_account_close_action, composer, 0),
                callback,
                composer,
                (flags shl 3) and 112
            )
            else -> {
                // Only kind 2 reaches this branch through the three-argument `invoke`.
                ComposeState.DeleteAccountButton(callback, composer, (flags shr 3) and 14)
            }
        }
    }

    operator fun invoke(ms: RowContentScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16) {
            val c = composer as ComposerImpl
            if (c.skipping) {
                c.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            0 -> {
                ComposeUtilsKt.CloseHelpButton(callback, composer, (flags shr 6) and 14)
            }
            // These kinds pass the low flag bits straight through; flags = 6 gives 6.
            5, 6, 7, 9 -> {
                ScrollComposablesKt.NavigationButton(callback, composer, flags and 14)
            }
            // Kind 8 shifts first. For example, flags = 0x50 becomes 0xA, and 0xA and 14 gives 10.
            8 -> {
                ScrollComposablesKt.NavigationButton(callback, composer, (flags shr 3) and 14)
            }
            3 -> {
                // Kinds 3 and 4 emit nothing when `callback` is null; the other branches pass the
                // nullable callback on as it is.
                if (callback != null) CommonComposables.IconAction(
                    R.drawable.arrow_left_blue,
                    (flags shl 3) and 112,
                    composer,
                    callback
                )
            }
            4 -> {
                if (callback != null) CommonComposables.IconAction(
                    R.drawable.close_blue,
                    flags and 112,
                    composer,
                    callback
                )
            }
            else -> {
                // Centre-title bar: round icon button on the accent colour
                var modifier = androidx.compose.foundation.layout.d_2.i(Modifier, AppDimens.iconButtonSize)
                // All row kinds not listed above end up here, including negative ones and those
                // above 9.
                val compFromAmbient = composer as ComposerImpl
                compFromAmbient.startReplaceableGroup(2078440337)
                val themeTokens = compFromAmbient.consume(AppTextStyles.LocalColors) as ColorPalette
                compFromAmbient.end(false)
                // `RoundedCornerShape(100)` is the percent form, so the accent background has
                // fully round corners.
                androidx.compose.foundation.a.e(
                    modifier,
                    themeTokens.accent(),
                    RoundedCornerShape(100)
                ).also { modifier = it }
                // The flags group as ((flags shr 3) and 14) or 24576. For flags = 16 that gives 2,
                // then 24578.
                ComposerHelpers.IconButton(
                    callback,
                    modifier,
                    false,
                    null,
                    IconLambdas.iconContent,
                    composer,
                    (flags shr 3) and 14 or 24576,
                    12
                )
            }
        }
    }
}
