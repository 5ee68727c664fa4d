/*
 * Wraps two callbacks as one zero-argument function: invoking it runs onClick and then
 * secondaryAction, in that order for every variant, so one click triggers both.
 */
package app.profile.dialogs

import kotlin.jvm.internal.Lambda

/**
 * Runs [onClick] and then [secondaryAction].
 */
class ChainedAction(
    @JvmField val onClick: () -> Unit,
    @JvmField val secondaryAction: () -> Unit,
    @JvmField val variant: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                onClick()
                secondaryAction()
            }

            else -> {
                onClick()
                secondaryAction()
            }
        }
    }
}
