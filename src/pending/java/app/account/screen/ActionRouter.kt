/*
 * Redraws one of several account-screen buttons when its part of the screen is recomposed, always
 * with the same stored callback. The constructor fixes `kind`. Kinds 0 to 9 select ten specific
 * buttons, and any other value falls through to `ScrollComposablesKt.NavigationButton`. `invoke`
 * takes the `Composer` as its first argument and ignores the second. Before each call it sets the
 * lowest bit of `flags` and passes the result through `RecomposeFlags.updateChangedFlags`.
 */
package app.account.screen

import androidx.compose.runtime.Composer
import app.ui3.ScrollComposablesKt
import app.common.CommonComposables
import app.runtime.RecomposeFlags
import app.ui.ComposeUtilsKt
import app.widgets.ComposeState

// Recompose callbacks of several screen parts share this class; kind selects which part is redrawn.
class ActionRouter(val callback: () -> Unit, val flags: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val ret = Unit
        // A first argument that is not a `Composer` throws `ClassCastException` here, before any
        // button is drawn.
        val composer = p1 as Composer
        // Only bit 0 is forced on, so flags 6 becomes 7 and flags 7 stays 7; every branch below
        // passes this same value through `updateChangedFlags`.
        val newChanged = flags or 1
        when (kind) {
            0 -> {
                ComposeUtilsKt.CloseHelpButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            1 -> {
                CommonComposables.CloseButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            2 -> {
                ComposeState.DeleteAccountButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            3 -> {
                ComposeUtilsKt.ContinueButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            4 -> {
                kotlin.jvm.internal.j_2.K(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            5 -> {
                ComposeState.LoginButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            6 -> {
                ComposeState.LogoutButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            7 -> {
                ComposeUtilsKt.CreateProfileButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            8 -> {
                ComposeUtilsKt.EditButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            9 -> {
                ComposeState.ClearRecentSearchesButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
            else -> {
                val defaultSize = ScrollComposablesKt.defaultSize
                // Every kind outside 0 to 9, negative ones included, ends up here.
                ScrollComposablesKt.NavigationButton(callback, composer, RecomposeFlags.updateChangedFlags(newChanged))
            }
        }
        // The result is always `Unit`, whichever branch ran.
        return ret
    }
}
