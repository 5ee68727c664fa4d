/*
 * Draws the splash route: a full-screen Lottie animation on the theme background, with a looping
 * spinner pinned near the bottom. splashContent is the lambda a navigation graph gives its
 * destination, and it ignores the back-stack entry. Both compositions load asynchronously, and
 * LottieAnimation draws nothing while a composition's value is still null.
 */
package oh

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import app.theme.LocalAppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import br.com.sbt.mais.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** The "splash" route: the start animation and a spinner while the configuration loads. */
object SplashComposables {
    val splashContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SplashScreen() }

    @Composable
    fun SplashScreen() {
        Box(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
            // The Box stacks its children in order, so the spinner, drawn later, sits above this
            // animation.
            val splash = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_screen_sbt))
            // Stops at 60% of its progress: the rest of the animation never plays.
            LottieAnimation(splash.value, Modifier.fillMaxSize(), clipSpec = LottieClipSpec.Progress(max = 0.6f))
            val spinner = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_sbt))
            // Int.MAX_VALUE iterations keep the spinner looping for as long as the splash stays on
            // screen. The 88dp bottom padding lifts its 48dp square off the screen edge.
            LottieAnimation(
                spinner.value,
                Modifier.padding(bottom = 88.dp).align(Alignment.BottomCenter).size(48.dp),
                iterations = Int.MAX_VALUE,
            )
        }
    }
}
