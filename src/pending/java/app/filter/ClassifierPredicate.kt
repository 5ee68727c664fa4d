package app.filter

import app.utils.m1_2
import ud.a1_2
import ud.z0_2

/**
 * Checks whether the classifier of the type's constructor is an [a1_2] whose [a1_2.e_3] is a [z0_2].
 */
object ClassifierPredicate : (m1_2) -> Boolean {
    override fun invoke(it: m1_2): Boolean {
        val j = it.t0().e()
        // The is-test already excludes null; an a1_2 passes only if e_3 returns a z0_2.
        return j != null && j is a1_2 && j.e_3() is z0_2
    }
}
