/*
 * Renders text in composition, with variant picking one of ten cases: 0 to 8 and a fallback. Every
 * case opens with the same early return on flags; most then read a style through typographyLocal
 * and a color from ThemeLocals.LocalAppColors before passing text, color and style to e8_2.b,
 * while case 0 instead calls qc.c_2.u with the fill value and an accent-derived color. Cases 3 and
 * 6 emit nothing for an empty text. Which bits of changed reach the call depends on the case:
 * shifted right by 3, 6 or 9 and masked with 14.
 */
package app.profile.dialogs

import app.theme.AppColors
import app.theme.ColorPalette
import app.theme.ThemeLocals
import app.ui.e8_2
import app.ui.f8_2
import app.ui.g8_2
import kotlin.jvm.internal.Lambda
import m0.k_2
import m0.o_2

/**
 * Composable content that renders [text] as a label; [variant] selects the style.
 */
class LabelText(
    @JvmField val text: String,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (k_2, Int) -> Unit {

    /**
     * Cases 1 and 4 make identical calls, as do cases 3 and 6; changing one of a pair leaves its
     * partner as it was.
     */
    override fun invoke(composer: k_2, flags: Int) {
        when (variant) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val fill = androidx.compose.foundation.layout.d_2.c
                val composerImpl = composer as o_2
                composerImpl.T(2078440337)
                val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                composerImpl.s(false)
                val accent = colors.accent()
                // The accent colour is not passed directly: it goes through h1.b_2 first, and that
                // result is the fifth argument of qc.c_2.u.
                val color = h1.b_2(accent)
                // Flag argument is ((changed shr 3) and 14) or 33200, since Kotlin infix calls
                // bind left to right; for changed = 16, 16 shr 3 = 2, 2 and 14 = 2, giving 33202.
                qc.c_2.u(
                    text, null, fill, null, color, null, null, null, null, null, null, null, 0.0f, null, 0, composer,
                    changed shr 3 and 14 or 33200, 0, 32744
                )
            }

            1 -> {
                // Every case repeats this early return; for flags = 10, 10 and 11 = 10, which is
                // not 2, so the A() check is not reached and composition proceeds.
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val typographyLocal = g8_2.b
                val composerImpl = composer as o_2
                // Variants 1, 3, 4 and 6 read field j of the f8_2 value; variants 2 and 5 read h,
                // 7 reads k and 8 reads i.
                val style = (composerImpl.l(typographyLocal) as f8_2).j
                composerImpl.T(2078440337)
                val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                composerImpl.s(false)
                val color = colors.textPrimary()
                e8_2.b(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    changed shr 3 and 14, 0, 65530
                )
            }

            2 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val label = text
                val typographyLocal = g8_2.b
                // Variant 2 reads no color, so 0L goes where other cases pass color, and it
                // forwards changed shifted by 6 rather than 3; for changed = 384, 384 shr 6 = 6
                // and 6 and 14 = 6.
                e8_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as o_2).l(typographyLocal) as f8_2).h, composer, changed shr 6 and 14, 0, 65534
                )
            }

            3 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                // An empty text skips the whole block, so no call is made at all for this case;
                // the flags come from changed shr 9, for example changed = 3072 gives 6, and 6 and
                // 14 = 6.
                if (text.isNotEmpty()) {
                    val typographyLocal = g8_2.b
                    val composerImpl = composer as o_2
                    val style = (composerImpl.l(typographyLocal) as f8_2).j
                    composerImpl.T(2078440337)
                    val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                    composerImpl.s(false)
                    val color = colors.textPrimary()
                    e8_2.b(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        changed shr 9 and 14, 0, 65530
                    )
                }
            }

            4 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val typographyLocal = g8_2.b
                val composerImpl = composer as o_2
                val style = (composerImpl.l(typographyLocal) as f8_2).j
                composerImpl.T(2078440337)
                val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                composerImpl.s(false)
                val color = colors.textPrimary()
                e8_2.b(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    changed shr 3 and 14, 0, 65530
                )
            }

            5 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val typographyLocal = g8_2.b
                val composerImpl = composer as o_2
                val style = (composerImpl.l(typographyLocal) as f8_2).h
                composerImpl.T(2078440337)
                val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                composerImpl.s(false)
                val color = colors.textSecondary()
                // Variant 5 differs from the others: textSecondary() for color, 2 and 1 in the
                // twelfth and fourteenth argument positions where others pass 0, and 3120 instead
                // of 0 for the second-to-last number.
                e8_2.b(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer,
                    changed shr 6 and 14, 3120, 55290
                )
            }

            6 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                if (text.isNotEmpty()) {
                    val typographyLocal = g8_2.b
                    val composerImpl = composer as o_2
                    val style = (composerImpl.l(typographyLocal) as f8_2).j
                    composerImpl.T(2078440337)
                    val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                    composerImpl.s(false)
                    val color = colors.textPrimary()
                    e8_2.b(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        changed shr 9 and 14, 0, 65530
                    )
                }
            }

            7 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val typographyLocal = g8_2.b
                val style = ((composer as o_2).l(typographyLocal) as f8_2).k
                // Variant 7 passes the result of qc.c_2.D1(15) as the fourth argument, where most
                // cases pass 0L, and passes no color; its flags add 3072, so changed = 16 gives 2
                // or 3072 = 3074.
                val fontSize = qc.c_2.D1(15)
                e8_2.b(
                    text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    changed shr 3 and 14 or 3072, 0, 65526
                )
            }

            8 -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                val typographyLocal = g8_2.b
                val composerImpl = composer as o_2
                val style = (composerImpl.l(typographyLocal) as f8_2).i
                val fontSize = qc.c_2.D1(16)
                composerImpl.T(2078440337)
                val colors = composerImpl.l(ThemeLocals.LocalAppColors) as AppColors
                composerImpl.s(false)
                // The secondary text color is passed through ColorPalette.muted before use, unlike
                // variant 5, which uses textSecondary() as is.
                val color = ColorPalette.muted(colors.textSecondary())
                e8_2.b(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    changed shr 3 and 14 or 3072, 0, 65522
                )
            }

            else -> {
                if ((flags and 11) == 2) {
                    val composerImpl = composer as o_2
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                // Fallback for any variant outside 0 to 8, including negatives: passes null where
                // other cases pass a style and 0L for color, reading nothing from either local.
                e8_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    changed shr 3 and 14, 0, 131070
                )
            }
        }
    }
}
