/*
 * Wraps a list and acts as a one-argument function whose behavior is chosen by kind. Kinds 0, 1,
 * 3, 4 and 5 place every item through r1.v0_2. Kind 2 passes the argument to each item as a
 * function. Kind 6 hands a value built from the items to a Sentry scope together with "proxies".
 * All other kinds treat the argument as a list index.
 */
package app.player.callbacks

import tv.accedo.elevate.domain.model.Program

/** Function over [items]; [kind] selects what each call does. */
class ItemListFunction(
    val items: List<Any?>,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), ed.k_2 {

    operator fun invoke(scope: r1.v0_2) {
        when (kind) {
            0,1 -> {
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as r1.w0_2
                    r1.v0_2.c(item, 0, 0, 0f)
                }
            }
            3 -> {
                val size = items.size
                for (i in 0 until size) {
                    r1.v0_2.h(scope, items[i] as r1.w0_2, 0, 0)
                }
            }
            4 -> {
                val size = items.size
                for (i in 0 until size) {
                    r1.v0_2.g(scope, items[i] as r1.w0_2, 0, 0)
                }
            }
            else -> {
                // Kind 5 goes through this loop, from index 0 until i equals the value from
                // ea.a.A0; a negative value skips the loop.
                val lastIndex = ea.a.A0(items)
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        r1.v0_2.g(scope, items[i] as r1.w0_2, 0, 0)
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
        }
    }

    /**
     * Kinds other than 7 to 10 return the element cast to Program?, so null elements pass through
     * and elements of any other type throw.
     */
    fun getItem(index: Int): Any? {
        return when (kind) {
            // The element is read but not returned.
            7, 8, 9, 10 -> {
                // The read still throws IndexOutOfBoundsException for an out-of-range index, even
                // though the result is null.
                items[index]
                null
            }
            else -> items[index] as Program?
        }
    }

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0, 1, 3, 4, 5 -> {
                invoke(p1 as r1.v0_2)
                qc.y_2.a
            }
            2 -> {
                val size = items.size
                // Every item must be an ed.k_2, and each one gets the same argument, in list
                // order.
                for (i in 0 until size) (items[i] as ed.k_2).invoke(p1)
                qc.y_2.a
            }
            6 -> {
                val sentryScope = p1 as io.sentry.t0_2
                // With an empty list, sentryScope.s is not called at all.
                if (items.isNotEmpty())
                    sentryScope.s(rc.s_2.C2(items, null, null, null, o6.p_2.R, 31), "proxies")
                qc.y_2.a
            }
            else -> getItem((p1 as Number).toInt())
        }
}
