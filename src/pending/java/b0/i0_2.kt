/*
 * Two one-argument bodies chosen by a. Variant 0 subtracts b from an f0_2's a, and any other
 * variant throws IndexOutOfBoundsException naming index b.
 */
package b0

import kotlin.jvm.internal.Lambda

/**
 * Two one-argument lambdas sharing one class; [a] selects the body that runs.
 */
class i0_2 : Lambda<Any?>, ed.k_2<Any?, Any?> {
    @JvmField
    val a: Int

    @JvmField
    val b: Int

    constructor(value: Int, variant: Int) : super(1) {
        a = variant
        b = value
    }

    override fun invoke(p1: Any?): Any? {
        val variant = a
        val value = b
        when (variant) {
            0 -> return (p1 as f0_2).a - value
            else -> {
                (p1 as Number).toInt()
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $value.")
            }
        }
    }
}
