/*
 * Holds a set of reusable lambdas that callers pass in as equality checks, serializer lookups and
 * Compose content slots. Each one is a val on a singleton object, so every reference returns the
 * same lambda instance. The equality lambdas compare either raw values or the value property of
 * PlayerUiState2 using ==. The two builders resolve serializers from
 * SerializerModules.defaultModule before looking up the serializer for an item. The composable
 * slots draw a splash screen, icons, labels or a divider, and they must run inside composition
 * because they read CompositionLocals and resources.
 */
package app.ui.profile2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.ActionLambdas
import app.common.ComposeUtilsKt
import app.components.UiComponents
import app.navigation2.ContainerItemTypeSupplier
import app.navigation2.DetailsAction
import app.serialization.module.SerializerModules
import app.state.PlayerUiState2
import app.theme.LocalAppColors
import app.theme.TextStyles
import br.com.sbt.mais.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

object ProfileLambdas {
    /**
     * Uses Kotlin ==, so it is null-safe and calls equals. For example, (null, null) gives true
     * and ("a", null) gives false.
     */
    val ANY_EQUALS = { a: Any?, b: Any? -> a == b }

    /**
     * Unwraps only the right side, so a raw value can be compared with a state's value. This
     * lambda and LEFT_MATCHES have the same body.
     */
    val ANY_EQUALS_SECOND = { left: Any?, right: PlayerUiState2 -> left == right.value }

    val LEFT_MATCHES = { left: Any?, right: PlayerUiState2 -> left == right.value }

    /**
     * Compares the value of both states rather than the state objects. Two distinct states that
     * hold equal values therefore count as a match.
     */
    val PAIR_MATCHES_THREE = { left: PlayerUiState2, right: PlayerUiState2 -> left.value == right.value }

    val PAIR_MATCHES_FOUR = { left: PlayerUiState2, right: PlayerUiState2 -> left.value == right.value }

    /**
     * This is the mirror of ANY_EQUALS_SECOND, with the state on the left and the raw value on the
     * right.
     */
    val PAIR_MATCHES_FIVE = { left: PlayerUiState2, right: Any? -> left.value == right }

    val LEFT_MATCHES_SIX = { left: PlayerUiState2, right: Any? -> left.value == right }

    val PAIR_MATCHES_SEVEN = { left: PlayerUiState2, right: PlayerUiState2 -> left.value == right.value }

    val PAIR_MATCHES_EIGHT = { left: PlayerUiState2, right: PlayerUiState2 -> left.value == right.value }

    val LEFT_MATCHES_NINE = { left: PlayerUiState2, right: Any? -> left.value == right }

    val LEFT_MATCHES_TEN = { left: PlayerUiState2, right: Any? -> left.value == right }

    /**
     * The !! throws NullPointerException when no serializer list is resolved for the given list.
     * The trailing lambda hands the original list back to serializerFor.
     */
    val TYPE_BUILDER_ELEVEN = { item: ContainerItemTypeSupplier, serializers: List<Any?> ->
        val contexts = ComposeUtilsKt.serializersFor(SerializerModules.defaultModule, serializers, true)!!
        ComposeUtilsKt.serializerFor(item, contexts) { serializers }
    }

    /**
     * The !! throws NullPointerException when resolution fails. A null lookup result skips the
     * DetailsAction.nullable wrapping and is returned as null.
     */
    val TYPE_BUILDER_TWELVE = { item: ContainerItemTypeSupplier, contexts: List<Any?> ->
        val serializers = ComposeUtilsKt.serializersFor(SerializerModules.defaultModule, contexts, true)!!
        ComposeUtilsKt.serializerFor(item, serializers) { contexts }?.let { DetailsAction.nullable(it) }
    }

    val LEADING_CONTENT_FOURTEEN: @Composable () -> Unit = { ComposeUtilsKt.LeadingContent() }

    /**
     * Layers three children in one full-screen Box painted with the theme background colour: the
     * splash animation, the spinner and an optional badge.
     */
    val SPLASH_SCREEN_CONTENT: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
            val splashComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_screen_sbt))
            // The clip spec stops playback at 60% of the splash composition's progress, so the
            // rest of the animation is never shown.
            LottieAnimation(
                    splashComposition.value,
                    Modifier.fillMaxSize(),
                    clipSpec = LottieClipSpec.Progress(max = 0.6f)
            )
            val spinnerComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_sbt))
            // The spinner uses this value as bottom padding and the badge uses it as top padding,
            // which keeps both the same distance from their screen edges.
            val verticalOffset = 88.dp
            // With an iteration count of Int.MAX_VALUE, the spinner effectively loops for as long
            // as it stays composed.
            LottieAnimation(
                    spinnerComposition.value,
                    Modifier.padding(bottom = verticalOffset).align(Alignment.BottomCenter).size(48.dp),
                    iterations = Int.MAX_VALUE
            )
            // The badge is only shown for the beta environment
            if ("prod".equals("beta", ignoreCase = true)) {
                UiComponents.BetaBadge(
                        Modifier.padding(top = verticalOffset).width(64.dp).height(30.dp).align(Alignment.TopCenter)
                )
            }
        }
    }

    /**
     * The six EMPTY_CONTENT lambdas draw nothing. They suit slots that need a composable but
     * should stay blank.
     */
    val EMPTY_CONTENT_FIFTEEN: @Composable () -> Unit = {}

    val EMPTY_CONTENT_SIXTEEN: @Composable () -> Unit = {}

    val EMPTY_CONTENT_SEVENTEEN: @Composable () -> Unit = {}

    val EMPTY_CONTENT_EIGHTEEN: @Composable () -> Unit = {}

    val EMPTY_CONTENT_NINETEEN: @Composable () -> Unit = {}

    val EMPTY_CONTENT_TWENTY: @Composable () -> Unit = {}

    val DIVIDER_CONTENT: @Composable () -> Unit = { TabRowDefaults.Divider() }

    /**
     * Pads the play icon by 8dp and gives it the play string as its accessibility description.
     */
    val PLAY_BUTTON_CONTENT: @Composable () -> Unit = {
        val pressedDuration = painterResource(R.drawable.play)
        Icon(
                pressedDuration,
                stringResource(R.string.play),
                Modifier.padding(8.dp)
        )
    }

    val SETTINGS_DIALOG_CONTENT: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_dialog_control_title))
    }

    /**
     * Builds a new ActionLambdas(15) each time this lambda recomposes.
     */
    val ACTION_BUTTON_CONTENT: @Composable () -> Unit = {
        UiComponents.ActionButton(ActionLambdas(15))
    }

    /**
     * Draws a 64dp circle in the theme's iconBackground colour and centres the delete icon inside
     * it.
     */
    val DELETE_PROFILE_CONTENT: @Composable () -> Unit = {
        Box(
                Modifier.size(64.dp).background(LocalAppColors.current.iconBackground, CircleShape),
                contentAlignment = Alignment.Center
        ) {
            val resId = painterResource(R.drawable.delete_profile)
            // Passing a null content description leaves this icon unlabelled for accessibility
            // services, and its tint is forced to white.
            Icon(
                resId,
                null,
                tint = Color.White
            )
        }
    }

    val DELETE_BUTTON_CONTENT: @Composable () -> Unit = {
        Text(
                stringResource(R.string.profileDeleteButton),
                style = TextStyles.button
        )
    }

    /**
     * This icon also has a null description, unlike the add and edit icons below, which are
     * labelled.
     */
    val LOCK_ICON_CONTENT: @Composable () -> Unit = {
        val pressedDuration = painterResource(R.drawable.lock_profile)
        Icon(pressedDuration, null)
    }

    val ADD_ICON_CONTENT: @Composable () -> Unit = {
        val pressedDuration = painterResource(R.drawable.add)
        Icon(
                pressedDuration,
                stringResource(R.string.profileSelectionCreateProfile)
        )
    }

    val EDIT_ICON_CONTENT: @Composable () -> Unit = {
        val pressedDuration = painterResource(R.drawable.edit_profile)
        Icon(pressedDuration, stringResource(R.string.profileSelectionEditProfile))
    }
}
