package app.player.callbacks

import app.player.callbacks.j0_2
import u.o1_2
import u.s1_2

/** Kind 0 checks both states of [state]; any other kind returns the largest value over its lists. */
class PlaybackStateCheck(
    val state: s1_2,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), ed.a {

    override fun invoke(): Any {
        if (kind == 0) {
            // True only when both b() and d() are PostExit.
            return state.b() == j0_2.PostExit && state.d() == j0_2.PostExit
        }
        // Starting at 0 means empty lists or all-negative values yield 0.
        var max = 0L
        val entries = state.h
        val n = entries.size()
        for (i in 0 until n) {
            max = maxOf(max, (entries[i] as o1_2).b().h)
        }
        val list = state.i
        val m = list.size()
        for (i in 0 until m) {
            max = maxOf(max, ((list[i] as s1_2).l.getValue() as Number).toLong())
        }
        return max
    }
}
