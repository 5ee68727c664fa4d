/*
 * Acts as a composable function object that picks one of twelve bodies by a_2. Values 0 to 8 cast
 * the captured c, d and e to fixed types and hand them, with the composer, to one other function
 * each; most of these pass fa.c_2.p1 applied to b with its lowest bit set. Values 9, 10 and any
 * other value build UI inline, reading b only to build inner lambdas. The inline cases open groups
 * and layout nodes on the composer and close them before returning, so the T calls and the s/C
 * calls stay paired in order.
 */
package c0

import androidx.compose.ui.node.Owner
import br.com.sbt.mais.R
import app.ui.e8_2
import app.ui.f8_2
import app.ui.g8_2
import m0.c1_2
import m0.e2_2
import m0.g3_2
import r1.e1_2
import tv.accedo.elevate.feature.profile.ProfileViewModel
import u1.p1_2
import u1.t2

/**
 * Composable body shared by several call sites; [a_2] selects which body runs.
 */
class r0_2(
    val b: Int,
    val a_2: Int,
    val c: Any?,
    val d: Any?,
    val e: Any?
) : Function2<m0.k_2, Int, Unit> {

    /**
     * Secondary constructor whose c must be a Function0 and whose arguments come in a different
     * order; it only reorders them, so (c, b, d, e, a_2) becomes (b, a_2, c, d, e).
     */
    constructor(c: Function0<*>, b: Int, d: Any?, e: Any?, a_2: Int) : this(b, a_2, c, d, e)

    override fun invoke(composer: m0.k_2, changed: Int) {
        // Shared by the inline cases: alignment goes to every column measure policy, and modifier
        // is the base chain that every inline size and padding starts from.
        val alignment = w7.e_2.U
        val modifier = y0.j_2.b
        when (a_2) {
            // Cases 0 to 8 differ only in the target function and the cast types; a wrong type in
            // c, d or e fails here with ClassCastException before anything is composed.
            0 -> androidx.compose.foundation.lazy.layout.a.c(
                c as o0_2, d as b0_2, e as e1_2, composer, fa.c_2.p1(b or 1)
            )
            1 -> (c as y0_2).f(d, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1))
            2 -> kotlin.jvm.internal.j_2.k(
                c as y0.m_2, d as j0.r0_2, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1)
            )
            3 -> kotlin.jvm.internal.j_2.r(
                c as j0.n_2, d as j0.l_2, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1)
            )
            4 -> k0.f_2.a(
                c as z.w_2, d as Function2<*, *, *>, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1)
            )
            5 -> (c as u0.c_2).f(d, e, composer, fa.c_2.p1(b) or 1)
            6 -> (c as v0.f_2).f(d, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1))
            7 -> p1_2.a(c as Owner, d as t2, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1))
            8 -> kotlin.jvm.internal.j_2.E(
                c as o6.l_2, d as v0.d_2, e as Function2<*, *, *>, composer, fa.c_2.p1(b or 1)
            )
            9 -> {
                // Horizontal grid padding starts at 16 and is raised to 56 or 44 below, depending
                // on the two size checks.
                var horizontalPadding = 16
                // Early exit: when the masked change bits equal 2 and the composer's A() returns
                // true, O() is called and nothing is emitted on this pass; all other inputs fall
                // through to a full build.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Outer column modifier: the base modifier passed through layout.a.u, then mh.a.H0
                // with a 10-unit value, then d_2.d.
                val columnModifier = androidx.compose.foundation.layout.d_2.d(
                    mh.a.H0(androidx.compose.foundation.layout.a.u(modifier), v.m_2(10))
                )
                val action = c as Function0<*>
                val state = d as c1_2
                val model = e as ProfileViewModel
                val impl = composer as m0.o_2
                impl.T(-483455358)
                val measurePolicy = z.v_2.a(z.l_2.c, alignment, impl)
                impl.T(-1323940314)
                val keyHash = impl.P
                val localMap = impl.o()
                val factory = t1.f_2.b
                val content = androidx.compose.ui.layout.a.i(columnModifier)
                // Precondition for emitting the node: the composer's a_2 must be an m0.d_2,
                // otherwise ld.g0_2.r2 is called and a NullPointerException is thrown before
                // anything is inserted.
                if (impl.a_2 !is m0.d_2) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                // Uses factory through n() when impl.O is true and h0() otherwise; both paths are
                // followed by the same property writes.
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, measurePolicy, t1.f_2.f)
                mh.a.w2(impl, localMap, t1.f_2.e)
                val setKeyHash = t1.f_2.i
                // The key hash is written only when impl.O is set or J() differs from keyHash, so
                // an unchanged value is not written again.
                if (impl.O || impl.J() != keyHash) {
                    t.e_2.y(keyHash, impl, keyHash, setKeyHash)
                }
                content.invoke(e2_2(impl), impl, 0)
                impl.T(2058660585)
                var columns = 5
                sk.v_2.f(
                    null, 0L, 0L, qc.c_2.I0(impl, 2069597491, mj.c_2(action, b, 5)), gk.b_2.a, null, 0.0f, impl,
                    27648, 103
                )
                impl.T(-1102927093)
                impl.T(1981959405)
                // Each size check sits inside its own T key and is closed by s(false) before its
                // result is used; the padding, vertical and column blocks all repeat this pattern
                // with different keys.
                val largeForPadding = ld.g0_2.Q2(impl)
                impl.s(false)
                // Example: Q2 false and w true give 44; both false leave 16.
                if (largeForPadding) {
                    horizontalPadding = 56
                } else if (b7.d_2.w(impl, 1981959436, impl, false)) {
                    horizontalPadding = 44
                }
                val horizontal = horizontalPadding.toFloat()
                impl.s(false)
                impl.T(-1363336547)
                impl.T(2019798043)
                val largeForVertical = ld.g0_2.Q2(impl)
                impl.s(false)
                // Vertical padding is 40 if either check passes and 24 otherwise; unlike the
                // horizontal value there is no middle step.
                val vertical = if (largeForVertical || b7.d_2.w(impl, 2019798074, impl, false)) 40f else 24f
                impl.s(false)
                val gridModifier = androidx.compose.foundation.layout.a.p(modifier, horizontal, vertical)
                impl.T(405913257)
                impl.T(538859615)
                val largeForColumns = ld.g0_2.Q2(impl)
                impl.s(false)
                // Column count: 7 when Q2 is true, 5 (the starting value) when only w is true, 3
                // when both are false.
                if (largeForColumns) {
                    columns = 7
                } else if (!b7.d_2.w(impl, 538859642, impl, false)) {
                    columns = 3
                }
                impl.s(false)
                // Grid call: b0.a receives the computed column count, the same ld.g0_2.v0 spacing
                // feeds both z.l_2.g arrangements, and item content comes from gh.x_2 capturing
                // state, model and action.
                ea.a.q(
                    b0.a(columns), gridModifier, null, null, false, z.l_2.g(ld.g0_2.v0(impl)),
                    z.l_2.g(ld.g0_2.v0(impl)), null, false, gh.x_2(state, 3, model, action), impl, 0, 412
                )
                t.e_2.C(impl, false, true, false, false)
                return
            }
            10 -> {
                // Same early-exit test as case 9.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Builds two nested columns: an outer one from d_2.c, and an inner one that holds
                // the image, the texts and the pin field.
                val fill = androidx.compose.foundation.layout.d_2.c
                val action = c as Function0<*>
                val model = d as ProfileViewModel
                val uiState = e as g3_2
                val impl = composer as m0.o_2
                impl.T(-483455358)
                val arrangement = z.l_2.c
                val measurePolicy = z.v_2.a(arrangement, alignment, impl)
                impl.T(-1323940314)
                val keyHash = impl.P
                val localMap = impl.o()
                val factory = t1.f_2.b
                val content = androidx.compose.ui.layout.a.i(fill)
                // Computed once and reused for the inner column's guard, since the composer's a_2
                // is read only here.
                val hasApplier = impl.a_2 is m0.d_2
                if (!hasApplier) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                // The setters are held in locals so the inner column writes its policy, local map
                // and key hash through the same targets.
                val setMeasurePolicy = t1.f_2.f
                mh.a.w2(impl, measurePolicy, setMeasurePolicy)
                val setLocalMap = t1.f_2.e
                mh.a.w2(impl, localMap, setLocalMap)
                val setKeyHash = t1.f_2.i
                if (impl.O || impl.J() != keyHash) {
                    t.e_2.y(keyHash, impl, keyHash, setKeyHash)
                }
                content.invoke(e2_2(impl), impl, 0)
                impl.T(2058660585)
                sk.v_2.f(
                    null, 0L, 0L, qc.c_2.I0(impl, -1231386586, mj.c_2(action, b, 9)), gk.h_2.a, null, 0.0f, impl,
                    27648, 103
                )
                val spacing = 16f
                // The inner modifier starts from the base with a 16-unit value applied by
                // layout.a.q, then d_2.c; uc.f_2.h1 then receives it with the P2 result and gk.n_2
                // values 1 and 2.
                val innerModifier = uc.f_2.h1(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a.q(modifier, spacing, 0.0f, 2)
                    ),
                    ld.g0_2.P2(impl), gk.n_2(1), gk.n_2(2)
                )
                impl.T(-483455358)
                val innerPolicy = z.v_2.a(arrangement, alignment, impl)
                impl.T(-1323940314)
                val innerKeyHash = impl.P
                val innerLocalMap = impl.o()
                val innerContent = androidx.compose.ui.layout.a.i(innerModifier)
                if (!hasApplier) {
                    ld.g0_2.r2()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.h0()
                }
                mh.a.w2(impl, innerPolicy, setMeasurePolicy)
                mh.a.w2(impl, innerLocalMap, setLocalMap)
                if (impl.O || impl.J() != innerKeyHash) {
                    t.e_2.y(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                // Receives innerContent and the same 2058660585 key that the outer column opens
                // after invoking its content.
                t.e_2.B(impl, innerContent, impl, 0, 2058660585)
                // Every spacer and size below depends on P2: 76 or 32 above the image, 180 or 120
                // for the image, 16 or 8 after it, 56 or 24 after the name and 32 or 16 after the
                // pin field.
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (ld.g0_2.P2(impl)) 76f else 32f), impl
                )
                // The image URL comes from model.g on the image id in uiState.value, which must be
                // an ek.b_2; any other state type fails the cast here and at each later read.
                ld.g0_2.Z(
                    androidx.compose.foundation.layout.d_2.i(modifier, if (ld.g0_2.P2(impl)) 180f else 120f),
                    model.g((uiState.value as ek.b_2).b.imageId).fileUrl, impl, 0, 0
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (ld.g0_2.P2(impl)) spacing else 8f), impl
                )
                val name = (uiState.value as ek.b_2).b.name
                impl.T(808821014)
                // Name style: vk.g_2.d when P2 is true, otherwise field g of the f8_2 read from
                // g8_2.b.
                val nameStyle = if (ld.g0_2.P2(impl)) vk.g_2.d else (impl.l(g8_2.b) as f8_2).g
                impl.s(false)
                e8_2.b(
                    name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, impl, 0,
                    0, 65534
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (ld.g0_2.P2(impl)) 56f else 24f), impl
                )
                val message = rh.b_2.b(R.string.profileEnterPinMessage, impl, 0)
                val messageStyle: b2.d0_2
                // Each style branch opens its own T key (808821366 or 808821406), and the single
                // s(false) after the if closes whichever one was opened.
                if (ld.g0_2.P2(impl)) {
                    impl.T(808821366)
                    messageStyle = (impl.l(g8_2.b) as f8_2).h
                } else {
                    impl.T(808821406)
                    messageStyle = (impl.l(g8_2.b) as f8_2).i
                }
                impl.s(false)
                e8_2.b(
                    message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                    impl, 0, 0, 65534
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, spacing), impl
                )
                val pinModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.g(modifier, 80f)
                )
                // The pin field's inputs come from the same ek.b_2 state: a as the value and c
                // next to the incorrect-PIN text; changes go to gk.l_2 built on model with variant
                // 3.
                val pinValue = (uiState.value as ek.b_2).a
                val onPinChange = gk.l_2(model, 3)
                val pinError = (uiState.value as ek.b_2).c
                val errorText = rh.b_2.b(R.string.profilePinIncorrect, impl, 0)
                val placeholder = rh.b_2.b(R.string.profilePinPlaceholder, impl, 0)
                val typographyLocal = g8_2.b
                val baseStyle = (impl.l(typographyLocal) as f8_2).g
                // The pin text style is built by b2.d0_2.a from the typography's g style with
                // qc.c_2.D1(8).
                uc.f_2.Y(
                    pinModifier, pinValue, onPinChange, pinError, errorText, placeholder,
                    b2.d0_2.a(0, 16777087, 0L, 0L, qc.c_2.D1(8), 0L, null, baseStyle, null, null, null), 4, true,
                    h0.w0_2(8, 0, 27), impl, 918552582, 0
                )
                androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.layout.d_2.g(modifier, if (ld.g0_2.P2(impl)) 32f else spacing), impl
                )
                val forgotLabelModifier = androidx.compose.foundation.layout.d_2.f(modifier)
                e8_2.b(
                    rh.b_2.b(R.string.profileForgotPinLabel, impl, 0), forgotLabelModifier, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (impl.l(typographyLocal) as f8_2).k, impl, 48, 0, 65532
                )
                val forgotMessageModifier = androidx.compose.foundation.layout.d_2.f(modifier)
                val forgotMessage = rh.b_2.b(R.string.profileForgotPinMessage, impl, 0)
                val forgotMessageStyle = (impl.l(typographyLocal) as f8_2).l
                impl.T(2078440337)
                // Colors are read inside their own T/s pair; f() gives the forgot-PIN message the
                // only explicit text color in this case.
                val colors = impl.l(vk.b_2.a) as vk.d_2
                impl.s(false)
                e8_2.b(
                    forgotMessage, forgotMessageModifier, colors.f(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, forgotMessageStyle, impl, 48, 0, 65528
                )
                // One close for each column opened in this case, inner first.
                t.e_2.C(impl, false, true, false, false)
                t.e_2.C(impl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Flag is true only when the text in c (an h2.y_2, read through .a.a) is
                // non-empty; an empty string gives false.
                val hasText = (c as h2.y_2).a.a.length > 0
                val enter = androidx.compose.animation.a.c(null, 0.0f, 3)
                val exit = androidx.compose.animation.a.d(null, 3)
                val callback = d as Function1<*, *>
                val handle = e as c1.j_2
                // ld.g0_2.e receives the flag, the enter and exit transitions built above, and a
                // content lambda wrapping callback, handle and b.
                ld.g0_2.e(
                    hasText, null, enter, exit, null,
                    qc.c_2.I0(composer, -1552212774, vj.d_2(callback, handle, b, 1)), composer, 200064, 18
                )
                return
            }
        }
    }
}
