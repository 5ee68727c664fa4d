package c0

import kotlin.jvm.internal.Ref

class v_2(
    val a: w_2,
    val b: Ref.ObjectRef<*>,
    val c: Int
) : r1.e_2 {

    /**
     * Returns `true` if the condition is met.
     */
    override fun a(): Boolean {
        // b.element is read on every call, not when the object is built. It must hold an s_2 by
        // then, or the cast throws.
        return a.b(
            b.element as s_2,
            c
        )
    }
}
