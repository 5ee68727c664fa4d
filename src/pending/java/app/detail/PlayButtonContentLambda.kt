/*
 * Holds a play button's arguments so the same composable call can be repeated as a (Composer, Int)
 * function. force is ignored. Each call passes changed or-ed with 1 through updateChangedFlags,
 * and passes defaults as captured.
 */
package app.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tv.accedo.elevate.domain.model.MediaAsset

class PlayButtonContentLambda(private val modifier: Modifier,private val mediaAsset: MediaAsset, private val enabledFlag: Boolean, private val visibleFlag: Boolean, private val onPlayClick: () -> Unit, private val handleFocus: (() -> Unit)?, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, force: Int) = kotlin.jvm.internal.j_2.N(modifier, mediaAsset, enabledFlag, visibleFlag, onPlayClick, handleFocus, composer, updateChangedFlags(changed or 1), defaults)
}
