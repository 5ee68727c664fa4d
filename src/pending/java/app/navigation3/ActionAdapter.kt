/*
 * Wraps a no-argument action on receiver as a bound function reference, so it can be passed as ()
 * -> Unit while reporting an owner class, name and signature to reflection. The constructor picks
 * those three values from kind, and invoke dispatches on the same kind. So receiver must be a v5_2
 * for kinds 0 and 1, an AppNavigator for 2 and 3, and a MainScreenViewModel for 4.
 */
package app.navigation3

import app.ui.g6_2
import app.ui.v5_2
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AppNavigator
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

/**
 * Bound function reference to a snackbar, navigator or main screen action, selected by [kind].
 */
class ActionAdapter(
    receiver: Any?,
    val kind: Int,
) : FunctionReferenceImpl(
    0,
    receiver,
    when (kind) {
        1 -> v5_2::class.java
        2, 3 -> AppNavigator::class.java
        4 -> MainScreenViewModel::class.java
        else -> v5_2::class.java
    },
    when (kind) {
        1 -> "dismiss"
        2, 3 -> "upPress"
        4 -> "hideContentBlockedDialog"
        else -> "performAction"
    },
    when (kind) {
        1 -> "dismiss()V"
        2, 3 -> "upPress()V"
        4 -> "hideContentBlockedDialog()V"
        else -> "performAction()V"
    },
    0,
), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val continuation = (receiver as v5_2).d
                // Resuming a continuation that has already completed throws, so this check turns
                // any later action or dismiss call into a no-op.
                if (continuation.isActive) {
                    continuation.resume(g6_2.ActionPerformed)
                }
            }
            1 -> {
                val continuation = (receiver as v5_2).d
                if (continuation.isActive) {
                    continuation.resume(g6_2.Dismissed)
                }
            }
            2 -> (receiver as AppNavigator).upPress()
            3 -> (receiver as AppNavigator).upPress()
            else -> (receiver as MainScreenViewModel).hideContentBlockedDialog()
        }
    }
}
