/*
 * Captures a visibility flag, a callback and two flag values; each invoke passes them with the
 * composer to j_2.a and ignores the changed argument.
 */
package app.profile.dialogs

import androidx.compose.runtime.Composer
import fa.c_2
import kotlin.jvm.internal.j_2

class ComposableAdapter(
    val visible: Boolean,
    val callback: ed.a,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        j_2.a(visible, callback, composer, c_2.p1(changedFlags or 1), defaultFlags)
    }
}
