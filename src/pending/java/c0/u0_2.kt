/*
 * Switches on a: 0 scans the d0_2 from b linearly for key p1, returning its index or -1 when
 * absent or empty; 1 rebuilds d1.c_2 from a; otherwise returns b's result.
 */
package c0

class u0_2(
    val b: Function0<*>,
    val a: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0->{
                val items = b.invoke() as d0_2
                val count = items.a()
                val key=p1
                var index = 0
                while (index < count && items.getKey(index) != key) {
                    index++
                }
                if (index < count) index else -1
            }
            1->{
                val offset = b.invoke() as d1.c_2
                d1.c_2(offset.a)
            }
            else->b.invoke()
        }
    }

}
