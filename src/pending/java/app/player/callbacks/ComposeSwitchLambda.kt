/*
 * Bundles many small Compose lambdas into one Function3, where caseId picks the body and
 * capturedValue feeds it. The override casts its three untyped arguments and sends each case to
 * one of three typed helpers: a modifier invoke, a measuring invokeLayout that returns scope.y, or
 * a content invoke that emits text. Cases 7 and 9 run inline. Case 5 builds a mutable w1_2 holding
 * a computed minimum size, then hands it to a new case-4 instance whose invokeLayout reads the
 * size back from field f.
 */
package app.player.callbacks

import android.content.Context

import br.com.sbt.mais.R

import playback.ui.k1_2
import playback.ui.w1_2

import app.ui.e8_2
import app.ui.f8_2
import app.ui.g8_2

import m0.e2_2
import m0.g3_2
import m0.h3_2

import tv.accedo.elevate.domain.model.cms.DeleteAccountContent

import u1.p1_2

import app.support.o1_2
import app.support.t2

import z.h1_2

/**
 * Several merged three-argument lambdas; [caseId] selects which body runs and
 * [capturedValue] holds the value that body captured.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSwitchLambda(@JvmField val capturedValue: Any?, @JvmField val caseId: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Handles cases 2, 3, 5 and 6, and case 8 from the dispatcher through the else branch. Cases 2
     * and 3 ignore the incoming modifier and return a cached object. Case 5 also ignores it and
     * builds on y0.j_2.b. Case 6 and the else branch extend the modifier they were given.
     */
    fun invoke(modifier: y0.m_2, composer: m0.k_2, changed: Int): y0.m_2 {
        // This sentinel is compared by identity with what J returns. A match means nothing is
        // stored yet, so the body must build a value and pass it to e0.
        val empty = j9.c_2.o
        val captured = capturedValue
        when (caseId) {
            2 -> {
                val composerImpl = composer as m0.o_2
                composerImpl.T(-1608161351)
                val callback = captured as Function1<Any?, Any?>
                composerImpl.T(1157296644)
                val callbackChanged = composerImpl.g(callback)
                var remembered = composerImpl.J()
                // The value is rebuilt only when g reports the callback changed or nothing is
                // stored. On a later pass with the same callback, the stored z.y_2 is returned as
                // is.
                if (callbackChanged || remembered === empty) {
                    remembered = z.y_2(callback)
                    composerImpl.e0(remembered)
                }
                composerImpl.s(false)
                val result = remembered as z.y_2
                // s(false) is called twice on this path, once for each earlier T call.
                composerImpl.s(false)
                return result
            }

            3 -> {
                val composerImpl = composer as m0.o_2
                composerImpl.T(-1415685722)
                val state = captured as h1_2
                composerImpl.T(1157296644)
                val stateChanged = composerImpl.g(state)
                var remembered = composerImpl.J()
                // Same caching rule as case 2, keyed on the captured h1_2 instead of a callback.
                if (stateChanged || remembered === empty) {
                    remembered = z.i0_2(state)
                    composerImpl.e0(remembered)
                }
                composerImpl.s(false)
                val result = remembered as z.i0_2
                composerImpl.s(false)
                return result
            }

            5 -> {
                val composerImpl = composer as m0.o_2
                composerImpl.T(1582736677)
                val density = composerImpl.l(p1_2.e) as o2.b_2
                val fontFamilyResolver = composerImpl.l(p1_2.h) as g2.r_2
                val layoutDirection = composerImpl.l(p1_2.k) as o2.l_2
                val style = captured as b2.d0_2
                composerImpl.T(511388516)
                // or does not short-circuit, so g is called for both the style and the layout
                // direction on every pass, even when the first already reports true.
                val styleChanged = composerImpl.g(style) or composerImpl.g(layoutDirection)
                var rememberedStyle = composerImpl.J()
                if (styleChanged || rememberedStyle === empty) {
                    // The stored style depends on both the captured style and the layout
                    // direction, so a direction change alone also replaces it.
                    rememberedStyle = ld.g0_2.u3(style, layoutDirection)
                    composerImpl.e0(rememberedStyle)
                }
                composerImpl.s(false)
                val resolvedStyle = rememberedStyle as b2.d0_2
                composerImpl.T(511388516)
                // Keyed on the resolver and on the style u3 produced, not on the raw captured
                // style.
                val fontChanged = composerImpl.g(fontFamilyResolver) or composerImpl.g(resolvedStyle)
                var rememberedTypeface = composerImpl.J()
                if (fontChanged || rememberedTypeface === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Missing span properties fall back: weight to g2.d0_2.i, style to 0 and
                    // synthesis to 1. A span whose c, d and e are all null resolves with these
                    // three defaults.
                    val fontWeight = spanStyle.c ?: g2.d0_2.i
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 1
                    rememberedTypeface = (fontFamilyResolver as g2.t_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composerImpl.e0(rememberedTypeface)
                }
                composerImpl.s(false)
                // The result is kept as a g3_2 and read through value, so the typeface compared
                // and stored below is whatever that state holds on this pass.
                val typefaceState = rememberedTypeface as g3_2
                composerImpl.T(-492369756)
                var rememberedSizeState = composerImpl.J()
                // There is no change check here. The w1_2 is created once and afterwards updated
                // in place by the comparison below rather than replaced.
                if (rememberedSizeState === empty) {
                    // Built with the raw captured style, while the later comparison and field d
                    // use resolvedStyle.
                    rememberedSizeState = w1_2(layoutDirection, density, fontFamilyResolver, style, typefaceState.value)
                    composerImpl.e0(rememberedSizeState)
                }
                composerImpl.s(false)
                val minSizeState = rememberedSizeState as w1_2
                val typeface = typefaceState.value
                // Recompute the cached minimum size only when one of its inputs changed.
                if (layoutDirection !== minSizeState.a || density != minSizeState.b || fontFamilyResolver != minSizeState.c
                    || resolvedStyle != minSizeState.d || typeface != minSizeState.e
                ) {
                    minSizeState.a = layoutDirection
                    minSizeState.b = density
                    minSizeState.c = fontFamilyResolver
                    minSizeState.d = resolvedStyle
                    minSizeState.e = typeface
                    // Field f is recomputed only inside this branch, so unchanged inputs keep the
                    // previous size. The case-4 layout body reads exactly this field.
                    minSizeState.f = k1_2.a(resolvedStyle, density, fontFamilyResolver, k1_2.a_2, 1)
                }
                // The case-4 instance shares the mutable w1_2, so its invokeLayout reads f as last
                // written above.
                val result = androidx.compose.ui.layout.a.g(y0.j_2.b, ComposeSwitchLambda(minSizeState, 4))
                composerImpl.s(false)
                return result
            }

            6 -> {
                val composerImpl = composer as m0.o_2
                composerImpl.T(1980580247)
                val density = composerImpl.l(p1_2.e) as o2.b_2
                composerImpl.T(-492369756)
                var rememberedSize = composerImpl.J()
                if (rememberedSize === empty) {
                    // The initial size is o2.k_2(0L). It is stored on the first pass only and kept
                    // afterwards.
                    rememberedSize = ld.g0_2.e3(o2.k_2(0L))
                    composerImpl.e0(rememberedSize)
                }
                composerImpl.s(false)
                val sizeState = rememberedSize as m0.c1_2
                // sourceCenter and the callback built below share the same sizeState object.
                val sourceCenter = v.w0_2(5, captured as j0.r0_2, sizeState)
                composerImpl.T(-753410549)
                // The callback is rebuilt when either the size state object or density changes.
                // Both g calls always run because or does not short-circuit.
                val inputsChanged = composerImpl.g(sizeState) or composerImpl.g(density)
                var rememberedCallback = composerImpl.J()
                if (inputsChanged || rememberedCallback === empty) {
                    rememberedCallback = j0.v0_2(density, sizeState, 1)
                    composerImpl.e0(rememberedCallback)
                }
                val sizeCallback = rememberedCallback as Function1<Any?, Any?>
                composerImpl.s(false)
                j0.j0_2.a
                // Unlike cases 2, 3 and 5, this case extends the incoming modifier, with an o1_2
                // built from sourceCenter and the callback.
                val result = mh.a.H0(modifier, o1_2(2, sourceCenter, sizeCallback))
                composerImpl.s(false)
                return result
            }

            else -> {
                val composerImpl = composer as m0.o_2
                composerImpl.T(-178869153)
                // Reached for case 8 from the dispatcher and for any other case value that arrives
                // here.
                val result = androidx.compose.foundation.a.m(modifier, captured as t2)
                composerImpl.s(false)
                return result
            }
        }
    }

    /**
     * Handles cases 0, 1 and 4. Each returning path measures once with H and passes the
     * placeable's a_2 and b and an empty map to scope.y. Only the placement object differs.
     */
    fun invokeLayout(scope: r1.j0_2, measurable: r1.g0_2, constraints: Long): r1.i0_2 {
        val captured = capturedValue
        when (caseId) {
            0 -> {
                val placeable = measurable.H(constraints)
                // Case 0 places through s_2 with the captured i0_2. Case 1 and the else branch use
                // x_2 with 0 and 9.
                return scope.y(placeable.a_2, placeable.b, emptyMap(), s_2(1, placeable, captured as i0_2))
            }

            1 -> {
                val placeable = measurable.H(constraints)
                a0.z_2.C(captured)
                if (scope.w()) {
                    val width = placeable.a_2
                    throw NullPointerException()
                }
                return scope.y(placeable.a_2, placeable.b, emptyMap(), x_2(0, placeable))
            }

            else -> {
                androidx.compose.foundation.layout.d_2.a(y0.j_2.b, Float.NaN, Float.NaN)
                // Reads the minimum size case 5 wrote into w1_2.f. New constraints are built from
                // its width and height together with the incoming constraint values before
                // measuring.
                val minSize = (captured as w1_2).f
                // Width sits in the upper 32 bits of the packed size.
                val placeable = measurable.H(
                    o2.a.a(
                        constraints, kotlin.jvm.internal.j_2.z0((minSize shr 32).toInt(), o2.a.j(constraints), o2.a.h(constraints)),
                        0, kotlin.jvm.internal.j_2.z0(o2.k_2.b(minSize), o2.a.i(constraints), o2.a.g(constraints)), 0, 10
                    )
                )
                return scope.y(placeable.a_2, placeable.b, emptyMap(), x_2(9, placeable))
            }
        }
    }

    /**
     * Handles cases 10, 11, 12 and anything higher. Each first tests the changed flags and may
     * call O and return without emitting anything.
     */
    fun invoke(scope: z.z0_2, composer: m0.k_2, changed: Int) {
        val captured = capturedValue
        when (caseId) {
            10 -> {
                // With changed = 16, 16 and 0x51 is 16, so the early exit applies when A returns
                // true. With changed = 17 the masked value is 17 and the body always runs.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                sk.v_2.b(gh.a0_2(captured as o6.r_2, 9), composer, 0)
                return
            }

            11 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val text: String
                // The captured m0.c1_2 must hold a Boolean. True shows the done-editing string and
                // false the edit-profile string, and each lookup sits in its own T/s pair with a
                // different number.
                if ((captured as m0.c1_2).value as Boolean) {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(-1047869640)
                    text = rh.b_2.b(R.string.profileSelectionDoneEditing, composerImpl, 0)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(-1047869537)
                    text = rh.b_2.b(R.string.profileSelectionEditProfile, composerImpl, 0)
                    composerImpl.s(false)
                }
                val typography: h3_2 = g8_2.b
                // The text style comes from field k of the f8_2 that l returns for g8_2.b. Apart
                // from the text, every other argument keeps its default-like value.
                e8_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as m0.o_2).l(typography) as f8_2).k, composer, 0, 0, 65534
                )
                return
            }

            12 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val text = rh.b_2.b((captured as c7.c_2).a, composer, 0)
                val typography: h3_2 = g8_2.b
                // Same call as in case 11, except for 1 in place of 0 before the style and
                // different trailing integers.
                e8_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((composer as m0.o_2).l(typography) as f8_2).k, composer, 0, 3072, 57342
                )
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                // Here the string comes from a Context through a3.k_2.getString rather than from
                // the composer, and no text style is passed.
                val text = a3.k_2.getString(captured as Context, R.string.content_blocked_understood_button)
                e8_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                return
            }
        }
    }

    /**
     * 0, 1 and 4 go to invokeLayout, with the a_2 of the o2.a argument as constraints. 2, 3, 5, 6
     * and 8 go to the modifier invoke. 10 and every other value go to the content invoke, whose
     * result becomes Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val captured = capturedValue
        when (caseId) {
            0 -> return invokeLayout(p1 as r1.j0_2, p2 as r1.g0_2, (p3 as o2.a).a_2)
            1 -> return invokeLayout(p1 as r1.j0_2, p2 as r1.g0_2, (p3 as o2.a).a_2)
            2 -> return invoke(p1 as y0.m_2, p2 as m0.k_2, (p3 as Number).toInt())
            3 -> return invoke(p1 as y0.m_2, p2 as m0.k_2, (p3 as Number).toInt())
            4 -> return invokeLayout(p1 as r1.j0_2, p2 as r1.g0_2, (p3 as o2.a).a_2)
            5 -> return invoke(p1 as y0.m_2, p2 as m0.k_2, (p3 as Number).toInt())
            6 -> return invoke(p1 as y0.m_2, p2 as m0.k_2, (p3 as Number).toInt())
            7 -> {
                val updaterComposer = (p1 as e2_2).a
                val composer = p2 as m0.k_2
                (p3 as Number).toInt()
                // The key hash comes from the composer passed as p2, while the update is applied
                // to the composer taken from the e2_2 in p1.
                val compositeKeyHash = (composer as m0.o_2).P
                val materialized = mh.a.d2(composer, captured as y0.m_2)
                val target = updaterComposer as m0.o_2
                target.T(509942095)
                mh.a.w2(target, materialized, t1.f_2.c)
                val setCompositeKeyHash: k0.c1_2 = t1.f_2.i
                // The hash is written through e_2.y when target.O is true or J differs from it.
                // Otherwise nothing is written.
                if (target.O || target.J() != compositeKeyHash) {
                    e_2.y(compositeKeyHash, target, compositeKeyHash, setCompositeKeyHash)
                }
                target.s(false)
                return Unit
            }

            8 -> return invoke(p1 as y0.m_2, p2 as m0.k_2, (p3 as Number).toInt())
            9 -> {
                val scope = p1 as z.w_2
                val composer = p2 as m0.k_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // If none of the 0xe bits are set, 4 is added when g reports the scope and 2
                    // otherwise. For changed = 16 this gives 20 or 18.
                    changed = changed or (if ((composer as m0.o_2).g(scope)) 4 else 2)
                }
                // changed = 18 gives 18 and 0x5b = 18, so O may end the call. With 20 the masked
                // value is 20 and the content runs.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as m0.o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Only the 0xe bits plus 0x40 are forwarded. changed = 20 becomes 4 or 0x40, which
                // is 68.
                ld.g0_2.u(scope, captured as DeleteAccountContent, composer, changed and 0xe or 0x40)
                return Unit
            }

            10 -> {
                invoke(p1 as z.z0_2, p2 as m0.k_2, (p3 as Number).toInt())
                return Unit
            }

            11 -> {
                invoke(p1 as z.z0_2, p2 as m0.k_2, (p3 as Number).toInt())
                return Unit
            }

            12 -> {
                invoke(p1 as z.z0_2, p2 as m0.k_2, (p3 as Number).toInt())
                return Unit
            }

            else -> {
                invoke(p1 as z.z0_2, p2 as m0.k_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
