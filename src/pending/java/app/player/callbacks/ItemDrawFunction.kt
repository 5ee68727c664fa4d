/*
 * Acts as a one-argument function that places one item through r1.v0_2 and picks the placement
 * call by kind. The untyped invoke casts its argument to r1.v0_2, runs the typed invoke and
 * returns qc.y_2.a.
 */
package app.player.callbacks

/** Function placing [item]; [kind] selects how. */
class ItemDrawFunction(
    val kind: Int,
    val item: r1.w0_2,
) : kotlin.jvm.internal.Lambda<Any?>(1), ed.k_2 {

    override fun invoke(p1: Any?): Any {
        invoke(p1 as r1.v0_2)
        return qc.y_2.a
    }

    operator fun invoke(scope: r1.v0_2) {
        when (kind) {
            0,1,2,8,10,11,15 -> {
                // These kinds place the item at zero offsets through a static call that does not
                // take the scope.
                r1.v0_2.c(item, 0, 0, 0f)
            }
            3,4,6,7,9,12,14 -> r1.v0_2.g(scope, item, 0, 0)
            13 -> r1.v0_2.h(scope, item, 0, 0)
            5 -> {
                val baseOffset = o2.i_2.b
                // Kind 5 adds a base offset to the item's packed position. The high 32 bits hold
                // x, and o2.i_2.c supplies the other component. When the direction is Ltr or
                // b(scope) is zero, the offset is added unchanged.
                if (r1.v0_2.a(scope) == o2.l_2.Ltr || r1.v0_2.b(scope) == 0) {
                    item.e0(
                        mh.a.N(
                            (item.e shr 32).toInt() + ((baseOffset shr 32).toInt()),
                            o2.i_2.c(item.e) + o2.i_2.c(baseOffset)
                        ),
                        0f, null
                    )
                } else {
                    // Mirror the horizontal offset when the layout direction is not Ltr.
                    val x = r1.v0_2.b(scope) - item.a_2 - ((baseOffset shr 32).toInt())
                    // For example, with b(scope) = 100, item.a_2 = 20 and a base x of 10, the
                    // mirrored x is 100 - 20 - 10 = 70.
                    val offset = mh.a.N(x, o2.i_2.c(baseOffset))
                    item.e0(
                        mh.a.N(
                            (item.e shr 32).toInt() + ((offset shr 32).toInt()),
                            o2.i_2.c(item.e) + o2.i_2.c(offset)
                        ),
                        0f, null
                    )
                }
            }
            else -> r1.v0_2.g(scope, item, 0, 0)
        }
    }
}
