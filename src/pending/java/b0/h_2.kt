/*
 * Bundles several two-argument function bodies in one class: the integer a_2, fixed at
 * construction, picks the body that invoke runs, and b, c and d hold the values that body
 * captured. Variant 0 takes a density and constraints and works out grid column sizes and offsets,
 * which it returns as an e0_2. Every other variant goes through the composer overload and returns
 * unit. Each branch casts b, c and d to the types it expects, so a constructor call with
 * mismatched values fails only with a ClassCastException when the lambda is invoked. Variant 5
 * reads an ElevateActivity's flows and passes the values it gets from them as the first arguments
 * of four effect calls.
 */
package b0

import android.content.Intent
import br.com.sbt.mais.R
import elevate.AppSettings
import elevate.AuthSettingsEffect
import elevate.AuthStateEffect
import elevate.ElevateContent
import elevate.IntentEffect
import elevate.SettingsChangedEffect
import playback.ui.w0_2
import app.ui.e8_2
import app.ui.g1_2
import app.ui.p4_2
import app.ui.x0_2
import kotlin.jvm.internal.Lambda
import m0.c1_2
import m0.g3_2
import theme.Palettes
import theme.Typographies
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.domain.model.AuthState
import u1.p1_2
import u1.v0_2
import z.r0_2

/**
 * Several two-argument lambdas sharing one class; [a_2] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class h_2 : Lambda<Any?>, ed.n_2<Any?, Any?, Any?> {
    /**
     * Selects the body: 0 is handled in invoke(Any?, Any?), 1 to 5 match branches of the composer
     * overload, and any other value runs that overload's else branch.
     */
    @JvmField
    val a_2: Int

    /**
     * First captured value. Its type depends on a_2: padding for variants 0, 2 and 3, the activity
     * for 5, an optional slot for 1 and a c1_2 state for the else branch.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    constructor(first: Any?, variant: Int, second: Any?, third: Any?) : super(2) {
        // The parameter order differs from the field order: variant arrives second, while first,
        // second and third go to b, c and d.
        a_2 = variant
        b = first
        c = second
        d = third
    }

    /**
     * Puts padding in b, state in c and content in d, which are the slots variant 3 reads its
     * padding, color state and content from.
     */
    constructor(state: c1_2<*>, padding: r0_2, content: qc.d_2, variant: Int) : super(2) {
        a_2 = variant
        c = state
        b = padding
        d = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The unit value returned by every variant except 0.
        val unit = qc.y_2.a
        when (a_2) {
            0 -> {
                val density = p1 as o2.b_2
                val constraints = (p2 as o2.a).a_2
                // An unbounded width cannot be split into columns, so it is rejected before any
                // arithmetic.
                if (o2.a.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val padding = b as r0_2
                // Direction is fixed to left-to-right here, for both the padding and the
                // arrangement call below.
                val direction = o2.l_2.Ltr
                val startPadding = androidx.compose.foundation.layout.a.h(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a.g(padding, direction) + startPadding
                // The width left after padding: the constrained width minus density.z of the
                // summed horizontal padding.
                val availableWidth = o2.a.h(constraints) - density.z(horizontalPadding)
                val cells = c as b_2
                val arrangement = d as z.g_2
                // The arrangement's spacing, taken from arrangement.a() through density.z and used
                // once per gap between columns.
                val spacing = density.z(arrangement.a())
                val count = (cells as a).a
                // Share the width evenly between the columns; the first ones take the remainder.
                val columnsWidth = availableWidth - (count - 1) * spacing
                // Example: availableWidth 101, count 3, spacing 5 gives columnsWidth 91,
                // columnWidth 30 and remainder 1, so the sizes are 31, 30 and 30. A count of 0
                // would throw ArithmeticException here.
                val columnWidth = columnsWidth / count
                val remainder = columnsWidth % count
                val list = ArrayList<Int>(count)
                for (i in 0 until count) {
                    // Only the first remainder columns get the extra pixel, so the sizes always
                    // add up to columnsWidth exactly.
                    list.add((if (i < remainder) 1 else 0) + columnWidth)
                }
                val sizes = rc.s_2.W2(list)
                // Starts as zeros, one per column, and goes to arrangement.b with the available
                // width and sizes before being returned next to them.
                val positions = IntArray(sizes.size)
                arrangement.b(density, availableWidth, sizes, direction, positions)
                return e0_2(sizes, positions)
            }
            else -> {
                // The Number cast accepts the boxed Int passed as p2; any other variant's body
                // runs in the overload below.
                invoke(p1 as m0.k_2, (p2 as Number).toInt())
                return unit
            }
        }
    }

    /**
     * Each branch first checks whether the bits of changed masked with 0xb equal 2 and impl.A() is
     * true. If both hold, it calls impl.O() and returns without emitting anything.
     */
    fun invoke(composer: m0.k_2, changed: Int) {
        val center = w7.e_2.d
        val start = w7.e_2.T
        val modifier = y0.j_2.b
        // Passed as the changed argument to the child calls and to content.
        val zero: Int = 0
        val variant = a_2
        val third = d
        val second = c
        val first = b
        val noContent: u0.c_2? = null
        when (variant) {
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // Both slots are optional: a null slot is passed to k0.f_2.a as null instead of
                // being wrapped through qc.c_2.I0.
                val firstSlot = first as ed.n_2<Any?, Any?, Any?>?
                val secondSlot = second as ed.n_2<Any?, Any?, Any?>?
                val content = third as ed.n_2<Any?, Any?, Any?>
                val impl = composer as m0.o_2
                impl.T(-483455358)
                val measurePolicy = z.v_2.a(z.l_2.c, start, impl)
                impl.T(-1323940314)
                val hash = impl.P
                val locals = impl.o()
                val factory = t1.f_2.b
                val skippableContent = androidx.compose.ui.layout.a.i(modifier)
                // Every branch that emits a node calls ld.g0_2.r2() and throws if impl.a_2 is not
                // an m0.d_2.
                if (impl.a_2 !is m0.d_2) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                // impl.O decides between impl.n(factory) and impl.h0(). The same flag later forces
                // the hash update.
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, measurePolicy, t1.f_2.f)
                mh.a.w2(impl, locals, t1.f_2.e)
                val setHash = t1.f_2.i
                // t.e_2.y runs when impl.O is set or when impl.J() differs from the hash read
                // before the node was started.
                if (impl.O || impl.J() != hash) {
                    t.e_2.y(hash, impl, hash, setHash)
                }
                t.e_2.B(impl, skippableContent, impl, zero, 2058660585)
                k0.f_2.a(z.x_2.a, if (firstSlot != null) qc.c_2.I0(impl, 620104160, k0.a(firstSlot, 1)) else null,
                        if (secondSlot != null) qc.c_2.I0(impl, 1965858367, k0.a(secondSlot, 3)) else noContent, impl, 6)
                // content runs after the two slots, inside the same node, with changed set to 0.
                content.invoke(impl, zero)
                // Keep these four impl.s calls in this count and order; they follow the impl.T
                // calls and t.e_2.B made earlier in this branch.
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // Reads the g3_2 in c as an e1.r_2 and passes its a_2 through e1.r_2.d and
                // g1_2.a.b. The padding in b and the four-argument lambda in d go into x0_2 with
                // variant 1.
                mh.a.J(g1_2.a.b(e1.r_2.d(((second as g3_2<*>).value as e1.r_2).a_2)),
                        qc.c_2.I0(composer, -1699085201,
                                x0_2(first as r0_2, third as ed.o_2<Any?, Any?, Any?, Any?>, 1)), composer, 48)
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // The modifier is tagged "border" first, and the draw modifier is added on top of
                // the tagged one.
                val tagged = androidx.compose.ui.layout.a.h(modifier, "border")
                val color = ((second as c1_2<*>).value as d1.f_2).a_2
                val padding = first as r0_2
                val borderWidth = p4_2.a_2
                // The drawing lambda t.r_2 captures the color read from the c1_2 in c and the
                // padding in b.
                val bordered = androidx.compose.ui.draw.a.f(tagged, t.r_2(color, padding, 5))
                val content = third as ed.n_2<Any?, Any?, Any?>?
                val impl = composer as m0.o_2
                // Built with center alignment and a true flag; in the else branch the same call
                // gets false.
                val measurePolicy = t.e_2.u(impl, 733328855, center, true, impl, -1323940314)
                val hash = impl.P
                val locals = impl.o()
                val factory = t1.f_2.b
                val skippableContent = androidx.compose.ui.layout.a.i(bordered)
                if (impl.a_2 !is m0.d_2) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, measurePolicy, t1.f_2.f)
                mh.a.w2(impl, locals, t1.f_2.e)
                val setHash = t1.f_2.i
                if (impl.O || impl.J() != hash) {
                    t.e_2.y(hash, impl, hash, setHash)
                }
                t.e_2.B(impl, skippableContent, impl, zero, 2058660585)
                impl.T(1661575907)
                // d may be null, in which case nothing is emitted between impl.T(1661575907) and
                // the closing calls below.
                if (content != null) {
                    content.invoke(impl, zero)
                }
                t.e_2.C(impl, false, false, true, false)
                impl.s(false)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // Passes the three captured values with the composer and the constant 72; this
                // branch emits nothing itself.
                p1_2.a(first as u1.x_2, second as u1.g1_2, third as ed.n_2<Any?, Any?, Any?>, composer, 72)
                return
            }
            5 -> {
                val sentryTag = io.sentry.compose.a.a
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // This one controller is handed to ElevateContent, SettingsChangedEffect and
                // IntentEffect, so all three use the same instance.
                val navController = s4.b0_2.A(arrayOf<o6.x0_2<*>>(), composer)
                val activity = first as ElevateActivity
                // Each of the five flows goes through fa.c_2.B with the composer, and the .value
                // of each result is read below.
                val intentState = fa.c_2.B(activity.intents, composer)
                val settingsState = fa.c_2.B(activity.getMainViewModel().settings, composer)
                val contentState = fa.c_2.B(activity.getMainViewModel().contentState, composer)
                val extraContentState = fa.c_2.B(activity.getMainViewModel().extraContentState, composer)
                val authState = fa.c_2.B(activity.getMainViewModel().authState, composer)
                val palette = Palettes.primary
                val typographies = Typographies.current
                val localeCode = (settingsState.value as AppSettings).localeCode
                // Arabic and Hebrew locales get their own typography.
                val typography = if (localeCode == "ar") {
                    Typographies.arabic
                } else if (localeCode == "hb") {
                    Typographies.hebrew
                } else {
                    Typographies.standard
                }
                // Written on every invocation, before j_2.p receives typographies, so a locale
                // change reaches the theme on the next pass.
                typographies.state.value = typography
                // The content lambda is built from ElevateContent with the casts of c to bl.d_2
                // and d to qc.g_2, plus the shared controller and states.
                kotlin.jvm.internal.j_2.p(palette, typographies,
                        qc.c_2.I0(composer, 1024814184,
                                ElevateContent(second as bl.d_2, settingsState, navController, activity, third as qc.g_2,
                                        intentState, contentState, extraContentState)), composer, 384, 0)
                // Four effect calls follow, with first arguments read from state: the
                // configuration, the current intent, the auth state together with the
                // configuration, and the auth state again. A null intent or auth state is passed
                // as is.
                m0.m0_2.c((settingsState.value as AppSettings).configuration,
                        SettingsChangedEffect(navController, activity, settingsState, authState, null), composer)
                m0.m0_2.c(intentState.value as Intent?, IntentEffect(activity, intentState, navController, null), composer)
                m0.m0_2.d(authState.value as AuthState?, (settingsState.value as AppSettings).configuration,
                        AuthSettingsEffect(activity, settingsState, authState, null), composer)
                m0.m0_2.c(authState.value as AuthState?, AuthStateEffect(activity, authState, null), composer)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // Builds two nested layouts: an outer one with the filled modifier and center
                // alignment, and inside it a column holding a label and two text fields.
                val filled = androidx.compose.foundation.layout.d_2.f(modifier)
                val idState = first as c1_2<*>
                val gidState = second as c1_2<*>
                val lockedState = third as g3_2<*>
                val impl = composer as m0.o_2
                val boxPolicy = t.e_2.u(impl, 733328855, center, false, impl, -1323940314)
                val boxHash = impl.P
                val boxLocals = impl.o()
                val factory = t1.f_2.b
                val boxContent = androidx.compose.ui.layout.a.i(filled)
                // Computed once and checked before both the outer node and the column node.
                val validApplier = impl.a_2 is m0.d_2
                if (!validApplier) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                val setPolicy = t1.f_2.f
                mh.a.w2(impl, boxPolicy, setPolicy)
                val setLocals = t1.f_2.e
                mh.a.w2(impl, boxLocals, setLocals)
                val setHash = t1.f_2.i
                if (impl.O || impl.J() != boxHash) {
                    t.e_2.y(boxHash, impl, boxHash, setHash)
                }
                t.e_2.B(impl, boxContent, impl, zero, 2058660585)
                // The column's modifier is derived from the plain modifier, not from filled.
                val columnModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, w7.e_2.i)
                impl.T(-483455358)
                val columnPolicy = z.v_2.a(z.l_2.c, start, impl)
                impl.T(-1323940314)
                val columnHash = impl.P
                val columnLocals = impl.o()
                val columnContent = androidx.compose.ui.layout.a.i(columnModifier)
                if (!validApplier) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, columnPolicy, setPolicy)
                mh.a.w2(impl, columnLocals, setLocals)
                if (impl.O || impl.J() != columnHash) {
                    t.e_2.y(columnHash, impl, columnHash, setHash)
                }
                t.e_2.B(impl, columnContent, impl, zero, 2058660585)
                // The label text is resolved from a string resource; all other parameters use
                // their default values, set by the mask 131070.
                e8_2.b(rh.b_2.b(R.string.settings_dialog_control_description, impl, 0), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                val textStyle = rj.a.a
                val idValue = idState.value as h2.y_2
                val idHint = rh.b_2.b(R.string.settings_dialog_control_id_hint, impl, 0)
                // The id field is enabled only while the g3_2 in d holds false. The gid field
                // below is always passed false.
                val idEnabled = !(lockedState.value as Boolean)
                val keyboardOptions = w0_2(1, 7, 19)
                impl.T(1157296644)
                val idChanged = impl.g(idState)
                var idUpdater = impl.J()
                val empty = j9.c_2.o
                // A new v0_2(idState, 4) is created and stored with impl.e0 only when
                // impl.g(idState) is true or impl.J() returns the j9.c_2.o marker. Otherwise the
                // value from impl.J() is reused.
                if (idChanged || idUpdater === empty) {
                    idUpdater = v0_2(idState, 4)
                    impl.e0(idUpdater)
                }
                impl.s(false)
                ld.g0_2.B(idValue, idHint, idUpdater as ed.k_2<Any?, Any?>, modifier, 0L, 0L, null, null, idEnabled,
                        null, null, keyboardOptions, null, impl, 3072, 48, 5872)
                // A spacer built from the modifier with 12, placed between the two fields.
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.i(modifier, 12), impl)
                val gidValue = gidState.value as h2.y_2
                val gidHint = rh.b_2.b(R.string.settings_dialog_control_gid_hint, impl, 0)
                impl.T(1157296644)
                val gidChanged = impl.g(gidState)
                var gidUpdater = impl.J()
                // The same reuse rule as for the id field, with v0_2 variant 5 bound to gidState.
                if (gidChanged || gidUpdater === empty) {
                    gidUpdater = v0_2(gidState, 5)
                    impl.e0(gidUpdater)
                }
                impl.s(false)
                // Differs from the id call only in its value, hint, updater, the fixed false and
                // the last mask, 6128 instead of 5872.
                ld.g0_2.B(gidValue, gidHint, gidUpdater as ed.k_2<Any?, Any?>, modifier, 0L, 0L, null, null, false,
                        null, null, w0_2(1, 7, 19), null, impl, 3072, 48, 6128)
                // One closing call for each of the two nested layouts, column first.
                t.e_2.C(impl, false, true, false, false)
                t.e_2.C(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * The static helper reads the settings out of a state holder.
     */
    companion object {
        @JvmStatic
        fun a(state: g3_2<*>): AppSettings {
            // Throws ClassCastException if the state holds anything other than AppSettings.
            return state.value as AppSettings
        }
    }
}
