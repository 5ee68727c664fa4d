/*
 * Captures the arguments of one ComposeFunctions.animatedVisibility call and, when invoked with a
 * composer, makes that same call again with them.
 */
package app.player.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ComposeFunctions
import kotlin.jvm.internal.Lambda
import recompose.RecomposeFlags

/** Restarts the animated visibility content with the arguments it was first called with. */
class ContentLambda(
    @JvmField val visible: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val enter: EnterTransition,
    @JvmField val exit: ExitTransition,
    @JvmField val enterExitState: String,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val changed: Int,
    @JvmField val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedValue: Int) {
        // The changedValue passed in is ignored. The stored changed mask gets its lowest bit set
        // with or 1 and then goes through RecomposeFlags.updateChangedFlags. The default mask is
        // passed on unchanged.
        ComposeFunctions.animatedVisibility(
            visible,
            modifier,
            enter,
            exit,
            enterExitState,
            content,
            composer,
            RecomposeFlags.updateChangedFlags(changed or 1),
            default
        )
    }
}
