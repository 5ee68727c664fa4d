/*
 * Holds two captured arguments and a changed mask so that one composable call can be made again
 * with the same inputs and a new composer. invoke sets bit 0 of changed and passes the result
 * through ComposeUtilsKt.updateChangedFlags. It then calls the target selected by caseId, casting
 * tag and capture1 to that target's parameter types.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import components.ImageComponents
import components.RatingComponents
import m0.k_2
import navigation.AppNavigator
import support.ComposeUtilsKt
import app.theme.ColorPalette
import theme.ColorTheme
import theme.TypeScale
import theme.TypeTheme
import tv.accedo.elevate.core.i18n.model.Localization
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.elevate.feature.profile.ProfileViewModel

/**
 * Restart callback that calls one of several composables again with its captured arguments,
 * selected by [caseId].
 */
class ActionLambda(
    val tag: Any?,
    val capture1: Any?,
    val changed: Int,
    val caseId: Int,
) : (k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, recomposeFlags: Int) {
        // The mask passed on is always the stored one with bit 0 set, for every caseId: a stored 6
        // becomes 7, and a stored 7 stays 7.
        val c = changed or 1
        // The casts run only here, so a caseId paired with arguments of the wrong types fails with
        // ClassCastException when the call is repeated, not when the object is built.
        when (caseId) {
            // Cases 0 to 8 forward tag and capture1 unchanged as the first two arguments of their
            // target. tag may be null only where its cast allows it, as in cases 0 and 4.
            0 -> ComposeUtilsKt.HandleIntent(
                tag as Intent?,
                capture1 as AppNavigator,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            1 -> mh.a.U(
                tag as Localization,
                capture1 as (k_2, Int) -> Unit,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            2 -> ImageComponents.showLogoImage(
                tag as Image,
                capture1 as String,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            3 -> ImageComponents.showHeroImage(
                tag as List<*>,
                capture1 as String,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            4 -> RatingComponents.showRatingRow(
                tag as ParentalRating?,
                capture1 as String,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            5 -> ld.g0_2.u(
                tag as z.w_2,
                capture1 as DeleteAccountContent,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            6 -> ld.g0_2.k(
                tag as () -> Unit,
                capture1 as ProfileViewModel,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            7 -> kotlin.jvm.internal.j_2.P(
                tag as ProfileType,
                capture1 as (ProfileType) -> Unit,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            8 -> qc.c_2.t(
                tag as Context,
                capture1 as () -> Unit,
                composer,
                ComposeUtilsKt.updateChangedFlags(c)
            )
            // Cases 9 and above wrap the captured content lambda in a provider. tag is a
            // ColorPalette here and a TypeScale in the else branch, so any caseId above 9 ends up
            // in TypeTheme.ProvideTheme.
            9 -> {
                val defaultPalette = ColorTheme.defaultPalette
                ColorTheme.ProvideColors(
                    tag as ColorPalette,
                    capture1 as (k_2, Int) -> Unit,
                    composer,
                    ComposeUtilsKt.updateChangedFlags(c)
                )
            }
            else -> {
                val defaultTextStyle = TypeTheme.defaultTextStyle
                TypeTheme.ProvideTheme(
                    tag as TypeScale,
                    capture1 as (k_2, Int) -> Unit,
                    composer,
                    ComposeUtilsKt.updateChangedFlags(c)
                )
            }
        }
    }
}
