/*
 * Wraps an optional select callback so that, after forwarding the event, it also sets the shared
 * selection flag.
 */
package app.asset

import androidx.compose.runtime.MutableState
import app.ui.details.SelectAssetEvent as Select

class SelectionSetter(
    private val callback: ((Select) -> Unit)?,
    private val selectedState: MutableState<Boolean>,
) : (Select) -> Unit {

    override fun invoke(it: Select) {
        callback?.invoke(it)
        selectedState.value = true
    }
}
