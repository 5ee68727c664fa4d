/*
 * Stores a composable's arguments so the call can be repeated later as a (Composer, Int) function.
 * kind picks the target: 1 is ProgramInfo, 2 is RecentSearches, 0 is a target taking four
 * (Composer, Int) -> Unit slots, and any other value is MessageView. The four Any? fields are cast
 * to that target's parameter types on each call. They must therefore be stored in its order and
 * types, or the cast throws ClassCastException.
 */
package app.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.Components
import app.message.MessageType
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.device.DeviceType

// Re-invokes one of several composables with the captured arguments; kind selects which one
class ComposableBlockLambda(private val modifier: Modifier, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val changed: Int, private val defaults: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * force is ignored. Every branch passes changed or-ed with 1 through updateChangedFlags, and
     * passes defaults unchanged.
     */
    override fun invoke(composer: Composer, force: Int) =
        when(kind) {
            0 -> kotlin.jvm.internal.j_2.m(modifier, first as Function2<Composer, Int, Unit>, second as Function2<Composer, Int, Unit>, third as Function2<Composer, Int, Unit>, fourth as Function2<Composer, Int, Unit>, composer, updateChangedFlags(changed or 1), defaults)
            1 -> Components.ProgramInfo(modifier, first as String, second as String, third as DeviceType, fourth as ParentalRating?, composer, updateChangedFlags(changed or 1), defaults)
            2 -> Components.RecentSearches(modifier, first as List<String>, second as Function1<String, Unit>, third as () -> Unit, fourth as Function1<String, Unit>, composer, updateChangedFlags(changed or 1), defaults)
            else -> Components.MessageView(modifier, first as MessageType, second as () -> Unit, third as (() -> Unit)?, fourth as (() -> Unit)?, composer, updateChangedFlags(changed or 1), defaults)
        }
}
