/*
 * Runs one of many unrelated single-argument behaviours chosen by switchId against the fixed
 * target, for example restoring Android Navigation state from a Bundle, tagging a Sentry span with
 * an HTTP status, rendering collection elements or type projections as text, and filtering
 * reflected methods. Both fields are fixed at construction, so each instance always takes the same
 * branch. Every branch casts the argument and target to its own types, so the caller must pair a
 * switchId with a matching target or the cast throws ClassCastException. The helpers
 * invoke(Throwable?) and assignLong each serve two branch ids: 2 and 13, and 19 and 20.
 */
package app.navigation

import app.ui.support.z_2
import ae.q_2
import ah.e_2
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntryState
import ce.i0_2
import ce.r0_2
import ed.k_2
import g1.g_2
import ge.j0_2
import i1.a0_2
import ig.h0_2
import io.sentry.d4_2
import io.sentry.protocol.o_2
import io.sentry.protocol.p_2
import io.sentry.t0_2
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.channels.Channel
import ld.v_2
import m0.k0_2
import app.collection.h_2
import app.ui.nav.u_2
import r1.c1_2
import s4.b0_2
import t1.a1_2
import u1.t1_2
import u1.x1_2
import u1.x_2
import app.support.w0_2
import v0.m_2
import v3.j_2
import xd.s0_2
import z1.r_2
import z1.t_2

/**
 * Single-argument function whose behaviour is selected by [switchId];
 * [target] is the object the selected branch works on.
 */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val switchId: Int
) : Lambda<Any?>(1), k_2 {

    /**
     * Branch 19 writes o_2.i and every other id writes p_2.d, so of the two callers, id 20 ends in
     * p_2.d.
     */
    fun assignLong(value: Long) {
        val target = this.target
        when (switchId) {
            19 -> (target as o_2).i = value
            else -> (target as p_2).d = value
        }
    }

    /**
     * Branches that only act return Unit; the others return a Boolean, a String or a resolved
     * object that the caller consumes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val target = this.target
        return when (switchId) {
            0 -> {
                val scope = o as g_2
                (target as h1.d_2).onDraw(scope)
                Unit
            }

            1 -> {
                val scope = o as a0_2
                val node = target as i1.b_2
                // g runs before the optional callback i, and both get the same scope; a null i is
                // skipped.
                node.g(scope)
                node.i?.invoke(scope)
                Unit
            }

            2 -> {
                // Ids 2 and 13 both land in invoke(Throwable?), which cancels a job for 2 and
                // records the error for 13.
                invoke(o as Throwable?)
                Unit
            }

            3 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as c1_2
                val state = target as r1.d0_2
                // A negative index, meaning not found, or one at or beyond state.e counts as
                // inactive; with e = 3, index 3 is disposed and index 2 is kept.
                val index = state.Q.i(key)
                var removed = false
                // Dispose entries whose key is no longer among the active slots
                if (index < 0 || index >= state.e) {
                    value.dispose()
                    removed = true
                }
                // True exactly when the value was disposed.
                removed
            }

            4 -> {
                val owner = o as t1.b_2
                if (owner.m()) {
                    if (owner.a().b) {
                        // k() runs first when a().b is set, so the lines map read next comes after
                        // that call.
                        owner.k()
                    }
                    val lines = owner.a().i
                    val alignment = target as t1.a
                    for (entry in lines.entries) {
                        t1.a.a(alignment, entry.key as r1.a, (entry.value as Number).toInt(), owner.v())
                    }
                    // Walk up the parent chain until the alignment owner is reached
                    var coordinator: a1_2 = owner.v().p!!
                    // The loop stops at the coordinator of alignment.a; each step uses p!!, so a
                    // chain that ends first throws.
                    while (coordinator != alignment.a.v()) {
                        for (line in alignment.c(coordinator).keys) {
                            t1.a.a(alignment, line as r1.a, alignment.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.p!!
                    }
                }
                Unit
            }

            5 -> {
                val event = o as y0.k_2
                (target as h_2).b(event)
                // Always reports the event as handled, whatever b does.
                true
            }

            6 -> {
                val canvas = o as e1.p_2
                val coordinator = target as a1_2
                if (coordinator.j.T()) {
                    // When T() holds, drawing runs through the snapshot observer and d0 is
                    // cleared; otherwise d0 is set so the draw is marked as pending.
                    val snapshotObserver = (e_2.z(coordinator.j) as x_2).snapshotObserver
                    snapshotObserver.a(coordinator, m_2.W, w0_2(13, coordinator, canvas))
                    coordinator.d0 = false
                } else {
                    coordinator.d0 = true
                }
                Unit
            }

            7 -> {
                // The cast only checks the argument type; the result comes from d.b_2 with the
                // target and 4.
                o as k0_2
                d.b_2(target as t1_2, 4)
            }

            8 -> {
                // compareAndSet lets only the caller that flips the flag from false to true send
                // into the channel; later calls send nothing.
                if (x1_2.b.compareAndSet(false, true)) {
                    (target as Channel<Unit>).trySend(Unit)
                }
                Unit
            }

            9 -> {
                r_2.f(o as t_2, (target as z1.g_2).a)
                Unit
            }

            10 -> {
                val request = o as g2.l0_2
                val resolver = target as g2.t_2
                // The request is copied with its first field set to null before resolving, and the
                // .value of the result is returned.
                resolver.a(g2.l0_2(null, request.b, request.c, request.d, request.e)).value
            }

            11 -> {
                z_2.C(o)
                throw NullPointerException()
            }

            12 -> {
                val density = o as o2.b_2
                (target as androidx.compose.ui.node.a).u0(density)
                Unit
            }

            13 -> {
                invoke(o as Throwable?)
                Unit
            }

            14 -> {
                val key = o as String
                val controller = target as o6.x_2
                val pending = controller.d
                // Ids from every entry of h are gathered and combined with the pending collection
                // d.
                val entries = (controller.h.value as Map<*, *>).values
                val ids = ArrayList<Any?>()
                for (entry in entries) {
                    rc.r_2.k2(ids, (entry as u_2).b)
                }
                val combined = rc.s_2.K2(ids, pending)
                // True when the key is absent from k combined with those ids.
                !rc.s_2.K2(controller.k.value as List<*>, combined).contains(key)
            }

            15 -> {
                val bundle = o as Bundle?
                val controller = b0_2.a(target as Context)
                if (bundle != null) {
                    // The class loader must be set before the Parcelable reads below so they can
                    // be unmarshalled.
                    bundle.classLoader = controller.a_2.classLoader
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.o
                    // Restored back-stack states replace any held before.
                    backStackStates.clear()
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and string ids are paired by position, and both arrays must
                    // be present; fewer string ids than destination ids throws
                    // IndexOutOfBoundsException.
                    if (destIds != null && ids != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.n.put(destId, ids[index])
                            index++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each saved id has its own array under the key with the id appended;
                            // ids whose array is missing are skipped.
                            val parcelables = bundle.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$id"
                            )
                            if (parcelables != null) {
                                val states = rc.m_2<NavBackStackEntryState>(parcelables.size)
                                val iterator = fa.c_2.y0(parcelables)
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next() as Parcelable?
                                    states.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                controller
            }

            16 -> {
                o as IOException?
                (target as p7.g_2).p = true
                Unit
            }

            17 -> {
                o as ig.e_2
                (target as com.google.android.exoplayer2.video.a).b as ig.p_2
            }

            18 -> {
                val span = o as t0_2
                val response = target as h0_2
                // The status code is stored as span data under the standard attribute key.
                span.s(response.d, "http.response.status_code")
                // A status already on the span is kept; only a missing one is derived from the
                // HTTP code.
                if (span.status == null) {
                    span.a(d4_2.fromHttpStatusCode(response.d))
                }
                Unit
            }

            19 -> {
                assignLong((o as Number).toLong())
                Unit
            }

            20 -> {
                assignLong((o as Number).toLong())
                Unit
            }

            // Prints a placeholder when an element is the collection itself, so rendering does not
            // recurse into it.
            21 -> if (o === target as rc.a<*>) "(this Collection)" else o.toString()

            22 -> {
                val entry = o as Map.Entry<*, *>
                val map = target as rc.f_2<*, *>
                val key = entry.key
                val builder = StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                val value = entry.value
                // A key or value that is the map itself prints as the placeholder; a key "a"
                // holding the map gives "a=(this Map)".
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            23 -> {
                val projection = o as ld.y_2
                val variance = projection.a
                // A null variance is the star projection.
                if (variance == null) {
                    "*"
                } else {
                    val type: v_2? = projection.b
                    // The type text comes from b(true) when the type is a d0_2, otherwise from
                    // toString.
                    var text = (type as? d0_2)?.b(true) ?: type.toString()
                    // Ordinal 0 adds no prefix, 1 adds "in" and 2 adds "out"; ordinal 2 with the
                    // text "String" gives "out String".
                    when (variance.ordinal) {
                        0 -> {}
                        1 -> text = "in $text"
                        2 -> text = "out $text"
                        else -> throw androidx.fragment.app.x_2(6)
                    }
                    text
                }
            }

            24 -> {
                val module = o as ud.b0_2
                module.d().h((target as rd.l_2).v())
            }

            25 -> {
                val method = o as Method
                var accepted = false
                // Synthetic methods are always rejected.
                if (!method.isSynthetic) {
                    // Only when h() holds are values() with no parameters and valueOf(String)
                    // excluded; valueOf(int) is still accepted.
                    if ((target as q_2).h()) {
                        val name = method.name
                        // Skip the compiler-provided enum accessors
                        val isEnumAccessor = if (name == "values") {
                            method.parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            false
                        }
                        if (!isEnumAccessor) {
                            accepted = true
                        }
                    } else {
                        accepted = true
                    }
                }
                accepted
            }

            26 -> {
                o as ud.d_2
                // True when the key that ea.a.W derives from the target is in r0_2.j.
                r0_2.j.containsKey(ea.a.W(target as s0_2))
            }

            27 -> {
                val fqName = o as se.c_2
                val values = (target as i0_2).b as Map<*, *>
                val filtered = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as se.c_2
                    // A key matches when it equals fqName or, when fqName.d() is false, equals
                    // fqName.e().
                    val matches = fqName == key || (if (fqName.d()) null else fqName.e()) == key
                    if (matches) {
                        filtered.put(entry.key, entry.value)
                    }
                }
                // No match turns into a null result.
                val matching: Map<Any?, Any?>? = if (filtered.isEmpty()) null else filtered
                var result: Any? = null
                if (matching != null) {
                    // Pick the entry whose key leaves the shortest remainder
                    val iterator = matching.entries.iterator()
                    var best: Map.Entry<Any?, Any?>? = null
                    if (iterator.hasNext()) {
                        var current = iterator.next()
                        if (iterator.hasNext()) {
                            // Only a strictly shorter remainder replaces the current pick, so on a
                            // tie the earlier entry wins; lengths 5 and then 3 pick the second.
                            var bestLength = ea.a.M1(current.key as se.c_2, fqName).b().length
                            do {
                                val candidate = iterator.next()
                                val length = ea.a.M1(candidate.key as se.c_2, fqName).b().length
                                if (bestLength > length) {
                                    current = candidate
                                    bestLength = length
                                }
                            } while (iterator.hasNext())
                        }
                        best = current
                    }
                    if (best != null) {
                        result = best.value
                    }
                }
                result
            }

            28 -> {
                val annotation = o as je.a
                val context = target as fe.c_2
                // Delegates to de.c_2.b with the context fields a and c around the annotation.
                de.c_2.b(context.a, annotation, context.c)
            }

            else -> {
                val typeParameter = o as ae.e0_2
                val resolver = target as fe.e_2
                // A type parameter with no index in d resolves to null.
                val index = resolver.d.get(typeParameter) as Int?
                if (index != null) {
                    val outer = resolver.a
                    val components = outer.b as fe.a
                    val lazyQualifiers = outer.d as qc.g_2
                    val inner = androidx.fragment.app.e_2(components, resolver, lazyQualifiers)
                    val owner = resolver.b
                    val context = uc.f_2.j1(inner, owner.annotations)
                    // The index is offset by resolver.c, so c = 2 and index 1 give 3.
                    j0_2(context, typeParameter, resolver.c + index, owner)
                } else {
                    null
                }
            }
        }
    }

    /**
     * For id 2, the pending c is cancelled with the error and cleared, so a later call does not
     * cancel it again.
     */
    fun invoke(error: Throwable?) {
        when (switchId) {
            2 -> {
                val owner = target as o1.l0_2
                owner.c?.cancel(error)
                owner.c = null
            }

            else -> {
                // A null error records nothing, but the path entry is still removed.
                if (error != null) {
                    (target as v3.i0_2).h.value = j_2(error)
                }
                val lock = v3.i0_2.l
                val store = target as v3.i0_2
                // The shared lock l guards k, which is keyed by the absolute path of the store
                // file.
                synchronized(lock) {
                    v3.i0_2.k.remove(store.c().absolutePath)
                }
            }
        }
    }
}
