package app.filter

import app.utils.m1_2
import ud.a1_2
import ud.z0_2

/**
 * Checks whether the classifier of the type's constructor is a [z0_2] or an [a1_2].
 */
object ClassifierOrAliasPredicate : (m1_2) -> Boolean {
    override fun invoke(it: m1_2): Boolean {
        val j = it.t0().e()
        // Unlike ClassifierPredicate, any a1_2 passes here, whatever its e_3 returns.
        return j != null && (j is z0_2 || j is a1_2)
    }
}
