/*
 * Float supplier that returns s0_2's a() when a is 0, else e().
 */
package c0

class t0_2(
    val b: s0_2,
    val a: Int
) : () -> Float {
    override fun invoke(): Float {
        return when (a) {
            0-> b.a()
            else->b.e()
        }
    }
}
