/*
 * For a 0, returns b.c(p1), or true if either is null; otherwise builds y0_2 from b and p1 as a
 * map.
 */
package c0

class x0_2(val b: v0.h_2?, val a: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                b?.c(p1)?: true
            }
            else -> {
                y0_2(b, p1 as Map<*, *>?)
            }
        }
    }

}
