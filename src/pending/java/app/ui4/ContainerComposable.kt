/*
 * Composable lambda that passes its captured arguments and the composer to j_2.f. It sets the
 * lowest bit of the captured changed mask before updateChangedFlags and does not use its own flags
 * argument.
 */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.j_2

class ContainerComposable(
    private val width: Int,
    private val value: Long,
    private val count: Int,
    private val height: Int,
    private val top: Long,
    private val bottom: Long,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        j_2.f(width, value, count, height, top, bottom, composer, updateChangedFlags(changed or 1), defaults)
    }
}
