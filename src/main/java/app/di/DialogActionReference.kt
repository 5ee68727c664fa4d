/*
 * Runs one of four dialog actions as a no-argument function: the index picks the action, and the
 * untyped receiver is cast to the type that action needs.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ElevateViewModel

/**
 * If the receiver's type does not match the index, the cast throws ClassCastException when the
 * action is invoked, not when it is constructed.
 */
class DialogActionReference(private val receiver: Any, private val index: Int) : () -> Unit {
    fun performAction() {
        when(index) {
            0 -> (receiver as ElevateActivity).finish()
            1 -> (receiver as Context).startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + (receiver as Context).packageName)))
            2 -> (receiver as ElevateViewModel).mutableAppUpdateDialogState.update { it.copy(visible = false)}
            else -> (receiver as ElevateViewModel).mutableActivityNotFoundState.update { it.copy(visible = false) }
        }
    }

    override fun invoke() {
        performAction()
    }
}
