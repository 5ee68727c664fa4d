/*
 * Supplies ready-made three-argument slot lambdas, one shared instance per kind in the companion
 * object, for callers to pass to UI code as content. The untyped invoke is the entry point. Kinds
 * 15 to 18 cast the arguments to their own types and act inline, and every other kind casts to
 * z0_2, m0.k_2 and Int and goes on to the typed invoke. Kinds 0 to 14 load a string resource and
 * pass it to e8_2.b, with a style read through the composer or null. Kinds 16 to 18 draw a
 * separator or a snackbar, and kinds 19 and up only run the changed-bit check. Every kind except
 * 15 gates its work on the same kind of bit test of changed combined with the composer's A()
 * result.
 */
package app.home

import app.i18n.ResourceStrings
import app.theme.AppTextStyles
import app.theme.ColorPalette
import app.ui.ComposeHelpers
import app.ui.SharedComposables
import app.ui.e8_2
import app.ui.f8_2
import app.ui.g8_2
import app.ui.x5_2
import kotlin.jvm.internal.Lambda
import z.z0_2

/**
 * Composable slot lambda; [kind] selects which body runs.
 * Kinds 15 to 18 use their own receiver types, the rest a row scope.
 */
class ComposeSlotLambda(val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Handles kinds 0 to 14 and 19 and up. It draws through the composer passed in and returns
     * nothing, so the untyped invoke supplies the Unit result.
     */
    fun invoke(scope: z0_2, composer: m0.k_2, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs unless the 0x51 mask of changed is exactly 16 and A() returns
                // true. For changed = 0x11 the mask gives 17, so the text is emitted without A()
                // being called. For changed = 0x10 it gives 16, so A() decides between drawing and
                // calling O().
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileSelectionCreateProfile, composer, 0)
                    // Kinds 0, 3, 9, 10 and 6 take field c of the f8_2 read through g8_2.b as the
                    // style. Kinds 1, 2, 5, 7, 8, 11, 12 and 14 take field k instead.
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).c, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            1 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileChangeAvatarButton, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            2 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileCreateButton, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            // Same shape as kind 0, with only the string resource changed, so an edit to one text
            // body usually needs the same edit in the others.
            3 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profile_edit_screen_title, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).c, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            // Uses the same string as kind 1 but passes a null style and 131070 as the last
            // argument instead of 65534.
            4 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    e8_2.b(
                        ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileChangeAvatarButton, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            5 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileSaveButton, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            6 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.mySpace, composer, 0)
                    val composerImpl = composer as m0.o_2
                    // The style is read before the palette group below, so it stays outside the T
                    // and s pair.
                    val style = (composerImpl.l(g8_2.b) as f8_2).c
                    // Reads the app palette inside its own replaceable group.
                    composerImpl.T(2078440337)
                    // The value under AppTextStyles.titleTextStyle must be a ColorPalette,
                    // otherwise this cast throws ClassCastException.
                    val palette = composerImpl.l(AppTextStyles.titleTextStyle) as ColorPalette
                    // Pairs with the T call above, so the palette read sits between them; move or
                    // remove both calls together.
                    composerImpl.s(false)
                    // This is the only text call that passes a color in the third argument
                    // (palette.accent instead of 0L), and its last argument is 65530 rather than
                    // 65534.
                    e8_2.b(
                        text, null, palette.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65530
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            7 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.mySpaceEmptyScreenButton, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            8 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.loginProfileMenuItem, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            // Kinds 7 to 12 repeat the kind 0 pattern with their own resource and style field.
            9 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profilePinScreenTitle, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).c, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            10 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileSelectionToolbarTitle, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).c, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            11 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profileDeleteDialogDeleteButton, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            12 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    val text = ResourceStrings.getResourceString(br.com.sbt.mais.R.string.profile_sign_out_confirm, composer, 0)
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            // Like kind 4, this passes a null style with 131070, here for the
            // mini_epg_navigation_button string.
            13 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    e8_2.b(
                        ResourceStrings.getResourceString(br.com.sbt.mais.R.string.mini_epg_navigation_button, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            14 -> {
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    // The painter is emitted before the text, so the icon comes first in whatever
                    // layout calls this slot.
                    k0.h3_2.a(
                        ComposeHelpers.drawablePainter(br.com.sbt.mais.R.drawable.play, composer),
                        null, null, 0L, composer, 56, 12
                    )
                    // The string is passed through formatNamedString with an empty argument array,
                    // so no values are substituted into it.
                    val text = ResourceStrings.formatNamedString(
                        ResourceStrings.getResourceString(br.com.sbt.mais.R.string.play, composer, 0),
                        arrayOf<Any?>(),
                        composer
                    )
                    e8_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as m0.o_2).l(g8_2.b) as f8_2).k, composer, 0, 0, 65534
                    )
                } else {
                    (composer as m0.o_2).O()
                }
            }
            // These kinds emit nothing; when the gate passes they do no work, and otherwise they
            // call only O().
            19, 20, 21, 22, 23, 24, 26, 27, 28 -> {
                if ((changed and 0x51) == 16 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                }
            }
            // Kept as its own branch, but the body matches the grouped kinds above.
            25 -> {
                if ((changed and 0x51) == 16 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                }
            }
            else -> {
                // Catches kind 29 and any other integer given to the constructor, including
                // negative values.
                if ((changed and 0x51) == 16 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                }
            }
        }
    }

    /**
     * The Function3 entry point. It always returns Unit, and any argument of the wrong runtime
     * type throws ClassCastException from the casts below.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Read once per call whatever the kind, though only kinds 16 and 17 use it.
        val modifier = y0.j_2.b
        when (kind) {
            15 -> {
                // Kind 15 only checks the types of its three arguments and draws nothing. The Int
                // conversion below is done and then discarded.
                scopeArg as List<*>
                composerArg as m0.k_2
                (changedArg as Number).toInt()
                return Unit
            }
            16 -> {
                // Kinds 16 and 17 run the same separator code and differ only in the type their
                // first argument must have (b0.p_2 here, a0.b_2 below).
                scopeArg as b0.p_2
                val composer = composerArg as m0.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    // The modifier goes through d_2.f before reaching listSeparator, and the
                    // trailing 6, 6 are passed as given.
                    SharedComposables.listSeparator(
                        androidx.compose.foundation.layout.d_2.f(modifier), 0.0f, null, composer, 6, 6
                    )
                } else {
                    (composer as m0.o_2).O()
                }
                return Unit
            }
            17 -> {
                scopeArg as a0.b_2
                val composer = composerArg as m0.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) != 16 || !(composer as m0.o_2).A()) {
                    SharedComposables.listSeparator(
                        androidx.compose.foundation.layout.d_2.f(modifier), 0.0f, null, composer, 6, 6
                    )
                } else {
                    (composer as m0.o_2).O()
                }
                return Unit
            }
            18 -> {
                // The first argument is both the cast target and the value later handed to
                // snackbar and to g().
                val snackbarData = scopeArg as x5_2
                val composer = composerArg as m0.k_2
                var changed = (changedArg as Number).toInt()
                // When the low 0xe bits of changed are empty, one is filled in from
                // g(snackbarData): 4 if it returns true, otherwise 2. For changed = 0, the result
                // is 4 or 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as m0.o_2).g(snackbarData)) 4 else 2
                }
                // This gate uses mask 0x5b and target 18 rather than 0x51 and 16. For changed =
                // 0x12 the mask gives 18, so A() decides. For changed = 4 it gives 0, and the
                // snackbar is drawn without calling A().
                if ((changed and 0x5b) != 18 || !(composer as m0.o_2).A()) {
                    // Only the 0xe bits of changed are forwarded, so the 0x50 bits never reach
                    // snackbar.
                    SharedComposables.snackbar(snackbarData, null, null, composer, changed and 0xe, 6)
                } else {
                    (composer as m0.o_2).O()
                }
                return Unit
            }
            else -> {
                // Every kind without its own branch here, which is 0 to 14 and 19 and up, is cast
                // to the typed signature and delegated.
                invoke(scopeArg as z0_2, composerArg as m0.k_2, (changedArg as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Each instance holds only its kind, so one instance per kind is created once with the
     * companion and reused by every caller.
     */
    companion object {
        @JvmField val createProfileTopBar = ComposeSlotLambda(0)
        @JvmField val changeAvatarCta = ComposeSlotLambda(1)
        @JvmField val createProfileButton = ComposeSlotLambda(2)
        @JvmField val profileEditTitle = ComposeSlotLambda(3)
        @JvmField val changeAvatarButton = ComposeSlotLambda(4)
        @JvmField val saveProfileButton = ComposeSlotLambda(5)
        @JvmField val mySpaceTitle = ComposeSlotLambda(6)
        @JvmField val mySpaceEmptyButton = ComposeSlotLambda(7)
        @JvmField val loginProfileMenuButton = ComposeSlotLambda(8)
        @JvmField val pinScreenTitle = ComposeSlotLambda(9)
        @JvmField val selectionToolbarTitle = ComposeSlotLambda(10)
        @JvmField val deleteProfileButton = ComposeSlotLambda(11)
        @JvmField val signOutConfirmButton = ComposeSlotLambda(12)
        @JvmField val miniEpgNavigationButton = ComposeSlotLambda(13)
        @JvmField val playButton = ComposeSlotLambda(14)
        /**
         * Kind 15 is the branch that only casts its arguments and returns.
         */
        @JvmField val listNoOpLambda = ComposeSlotLambda(15)
        @JvmField val dividerItemLambda = ComposeSlotLambda(16)
        @JvmField val spacerItemLambda = ComposeSlotLambda(17)
        /**
         * Despite the name, kind 18 draws SharedComposables.snackbar from its first argument.
         */
        @JvmField val tabItemLambda = ComposeSlotLambda(18)

        // Kinds 19 to 29 emit nothing; they only skip when the composer allows it.
        @JvmField val placeholderSlot19 = ComposeSlotLambda(19)
        @JvmField val placeholderSlot20 = ComposeSlotLambda(20)
        @JvmField val placeholderSlot21 = ComposeSlotLambda(21)
        @JvmField val placeholderSlot22 = ComposeSlotLambda(22)
        @JvmField val placeholderSlot23 = ComposeSlotLambda(23)
        @JvmField val placeholderSlot24 = ComposeSlotLambda(24)
        @JvmField val placeholderSlot25 = ComposeSlotLambda(25)
        @JvmField val placeholderSlot26 = ComposeSlotLambda(26)
        @JvmField val placeholderSlot27 = ComposeSlotLambda(27)
        @JvmField val placeholderSlot28 = ComposeSlotLambda(28)
        /**
         * Kind 29 is missing from the grouped branch in the typed invoke, so it reaches the else
         * branch there and in the untyped invoke. Both run the same check.
         */
        @JvmField val placeholderSlot29 = ComposeSlotLambda(29)
    }
}
