/*
 * Bundles many two-argument lambdas into one Function2, where caseId picks the body and
 * capturedValue feeds it. The override casts its arguments per case. Cases 5 to 7 pass a changed
 * set to onSetChanged, and cases 9 and higher pass a composer and flags to a second invoke that
 * emits content. onSetChanged does one of three things: it records matching values on a captured
 * x1_2 under a lock, sends the set on a channel, or merges it into a reference through a
 * compareAndSet loop. The remaining cases compute small values such as an offset, a span or a
 * chained modifier.
 */
package app.player.callbacks

import androidx.compose.foundation.layout.FillElement

import playback.ui.f1_2

import kotlinx.coroutines.channels.Channel

import m0.r1_2
import m0.x1_2

import tv.accedo.elevate.domain.model.ParentalRating

/**
 * Several merged two-argument lambdas; [caseId] selects which body runs and
 * [capturedValue] holds the value that body captured.
 */
@Suppress("UNCHECKED_CAST")
class StateSetObserver(@JvmField val capturedValue: Any?, @JvmField val caseId: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Case 5 filters values into recomposer.g. Case 6 sends the set to a channel. Any other case,
     * which is 7 from the dispatcher, merges the set into w0.a0_2.b.
     */
    fun onSetChanged(set: Set<*>) {
        when (caseId) {
            5 -> {
                val recomposer = capturedValue as x1_2
                var continuation: uc.d_2? = null
                // The read of recomposer.r, the adds to recomposer.g and the call to y() all
                // happen while holding the lock on recomposer.b.
                synchronized(recomposer.b) {
                    // Values are recorded only when the state compares at or after Idle. Otherwise
                    // the set is dropped and nothing is resumed.
                    if ((recomposer.r.value as r1_2).compareTo(r1_2.Idle) >= 0) {
                        // An o0.c_2 is walked by index over the first a_2 slots of b, and any
                        // other set uses its iterator. Both paths keep a value unless it is a
                        // w0.h0_2 whose f(1) is false.
                        if (set is o0.c_2) {
                            val values = set.b
                            val size = set.a_2
                            for (index in 0 until size) {
                                val value = values[index]
                                if (value !is w0.h0_2 || value.f(1)) {
                                    recomposer.g.add(value)
                                }
                            }
                        } else {
                            for (value in set) {
                                if (value is w0.h0_2 && !value.f(1)) {
                                    continue
                                }
                                recomposer.g.add(value)
                            }
                        }
                        // y() runs only after every matching value is added.
                        continuation = recomposer.y()
                    }
                }
                // Resumed after leaving the synchronized block. A null result from y() means
                // nothing is resumed.
                continuation?.resumeWith(Unit)
                return
            }

            6 -> {
                val iterable = set as Iterable<*>
                var hasRelevantChange = false
                // An empty collection skips the loop and sends nothing. An iterable that is not a
                // Collection is always scanned.
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    for (value in iterable) {
                        // A value counts unless it is a w0.h0_2 with f(4) false, so one plain
                        // value is enough. A set made only of such h0_2 values is not sent.
                        if (!(value is w0.h0_2 && !value.f(4))) {
                            hasRelevantChange = true
                            break
                        }
                    }
                }
                // The whole set is sent, not just the values that matched.
                if (hasRelevantChange) {
                    (capturedValue as Channel<Any?>).trySend(set)
                }
                return
            }

            else -> {
                val observer = capturedValue as w0.a0_2
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    // Merge rule: with nothing pending, the new set is stored as is. A pending Set
                    // is combined with it through ea.a.V0. A pending List goes through rc.s_2.K2
                    // with ea.a.U0(set).
                    val updated: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        ea.a.V0(arrayOf<Set<*>>(old, set))
                    } else {
                        if (old !is List<*>) {
                            ah.e_2.g("Unexpected notification")
                            throw NullPointerException()
                        }
                        rc.s_2.K2(ea.a.U0(set), old as Collection<*>)
                    }
                    // Retry the swap while the reference still holds the value read above.
                    while (true) {
                        val swapped: Boolean
                        // If compareAndSet fails because the value changed, the inner loop breaks
                        // and the outer loop rereads and rebuilds updated against the new value.
                        if (pending.compareAndSet(old, updated)) {
                            swapped = true
                        } else {
                            if (pending.get() === old) {
                                continue
                            }
                            swapped = false
                        }
                        if (swapped) {
                            // observer.a receives a u.l0_2 only when w0.a0_2.a(observer) returns
                            // true. A successful swap ends the method either way.
                            if (w0.a0_2.a(observer)) {
                                val notify = u.l0_2(observer, 18)
                                observer.a.invoke(notify)
                            }
                            return
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Cases 5 to 7 and 9 and higher forward their arguments and return Unit. The other cases
     * return a computed value or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val captured = capturedValue
        when (caseId) {
            0 -> {
                val current = p1 as j0_2
                val target = p2 as j0_2
                val postExit = j0_2.PostExit
                // True only when both states are PostExit and a.e of the captured s0_2 is false.
                return current === postExit && target === postExit && !(captured as s0_2).a.e
            }

            1 -> {
                val size = (p1 as o2.k_2).a
                val layoutDirection = p2 as o2.l_2
                // Calls a on the captured y0.f_2 with 0L, the size's a and the layout direction,
                // then wraps the result in o2.i_2.
                val offset = ((captured as y0.c_2) as y0.f_2).a(0L, size, layoutDirection)
                return o2.i_2(offset)
            }

            2 -> {
                val item = p1 as b0.r_2
                (p2 as Number).toInt()
                // The second argument is only cast. The span comes from calling the captured
                // function on the item and is copied into a new b0.c_2.
                val span = ((captured as Function1<Any?, Any?>).invoke(item) as b0.c_2).a
                return b0.c_2(span)
            }

            3 -> {
                p1 as v0.p_2
                (p2 as Number).toLong()
                a0.z_2.C(captured)
                j0.k0_2.a
                // The arguments are only cast and read, and this case always returns null.
                return null
            }

            4 -> {
                p1 as o1.s_2
                val position = (p2 as d1.c_2).a
                (captured as f1_2).e(position)
                return Unit
            }

            5 -> {
                val set = p1 as Set<*>
                p2 as w0.i_2
                onSetChanged(set)
                return Unit
            }

            6 -> {
                val set = p1 as Set<*>
                p2 as w0.i_2
                onSetChanged(set)
                return Unit
            }

            7 -> {
                val set = p1 as Set<*>
                p2 as w0.i_2
                onSetChanged(set)
                return Unit
            }

            8 -> {
                val accumulated = p1 as y0.m_2
                var element: y0.m_2 = p2 as y0.k_2
                // Composed elements are materialized before they are chained.
                if (element is y0.h_2) {
                    val factory = element.n as Function3<y0.m_2, m0.k_2, Int, y0.m_2>
                    val composer = captured as m0.k_2
                    element = mh.a.d2(composer, factory.invoke(y0.j_2.b, composer, 0))
                }
                // Acts as a fold step: each element is joined onto the accumulated modifier with
                // i, in the order the fold supplies them.
                return accumulated.i(element)
            }

            9 -> {
                invoke(p1 as m0.k_2, (p2 as Number).toInt())
                return Unit
            }

            10 -> {
                invoke(p1 as m0.k_2, (p2 as Number).toInt())
                return Unit
            }

            else -> {
                invoke(p1 as m0.k_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(composer: m0.k_2, changed: Int) {
        // Used only by the else branch, as the base for the icon modifier.
        val modifier = y0.j_2.b
        val captured = capturedValue
        when (caseId) {
            9 -> {
                // With changed = 2 the mask keeps 2, so O may end the call when A is true. With 3
                // the mask gives 3 and the body runs.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                (captured as u1.a).a(composer, 8)
                return
            }

            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                val composerImpl = composer as m0.o_2
                composerImpl.T(2078440337)
                // Colors are read between T and s, and color g of the result becomes the
                // background of the fill modifier.
                val colors = composerImpl.l(vk.b_2.a) as vk.d_2
                composerImpl.s(false)
                val background = androidx.compose.foundation.a.f(fillMaxSize, vk.a.b(colors.g()))
                val tracksState = captured as ck.k_2
                val audioTrackSelectedIndex = tracksState.audioTrackSelectedIndex
                val subtitleTrackSelectedIndex = tracksState.subtitleTrackSelectedIndex
                val audioTrackItems: List<ck.h_2> = tracksState.audioTrackItems
                val subtitleTrackItems: List<ck.h_2> = tracksState.subtitleTrackItems
                val onClickClose = tracksState.onClickClose
                val onClickAudio = tracksState.onClickAudio
                // Forwards the captured track state. onClickSubtitle is read inline while the
                // other fields go through locals, which leaves the argument order unchanged.
                uc.f_2.s0(
                    background, audioTrackSelectedIndex, subtitleTrackSelectedIndex, audioTrackItems,
                    subtitleTrackItems, onClickClose, tracksState.onClickSubtitle, onClickAudio, composer, 36864, 0
                )
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                // A null rating draws nothing. Otherwise mh.a.j2 turns rating.icon into the image
                // passed to foundation.a.c.
                val rating = captured as ParentalRating?
                if (rating != null) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.a.s(
                            androidx.compose.foundation.layout.d_2.g(modifier, 20), 0.0F, 0.0F, 8, 0.0F, 11
                        )
                    )
                    androidx.compose.foundation.a.c(
                        mh.a.j2(rating.icon, composer), null, iconModifier, null, null, 0.0F, null,
                        composer, 440, 120
                    )
                }
                return
            }
        }
    }
}
