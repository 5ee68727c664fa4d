/*
 * Wraps an optional deselect callback so that, after forwarding the event, it also clears the
 * shared selection flag.
 */
package app.asset

import androidx.compose.runtime.MutableState
import app.ui.details.DeselectEvent as Deselect

class SelectionCallback(
    private val callback: ((Deselect) -> Unit)?,
    private val selectedState: MutableState<Boolean>,
) : (Deselect) -> Unit {

    override fun invoke(it: Deselect) {
        callback?.invoke(it)
        selectedState.value = false
    }
}
