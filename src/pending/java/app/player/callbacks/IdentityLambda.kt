/*
 * A single shared identity function: INSTANCE returns whatever it is given, null included.
 */
package app.player.callbacks

import kotlin.jvm.internal.Lambda

/** Returns its argument unchanged. */
class IdentityLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return value
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityLambda()
    }
}
