/*
 * Builds one shared ContentTransform. The enter side adds a 0.92 scale about the center to a
 * tween-based part, and both use 220 ms after a 90 ms delay. The exit side uses a 90 ms tween,
 * which ends just as the enter delay runs out.
 */
package app.player.callbacks

import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.jvm.internal.Lambda

/** Fades and scales in the new content while fading out the old one. */
class TransitionSpecLambda : Lambda<ContentTransform>(1),
    Function1<AnimatedContentTransitionScope<*>, ContentTransform> {

    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        val fadeIn = androidx.compose.animation.a.c(tween<Float>(220, 90), 0.0f, 2)
        val scaleSpec = tween<Float>(220, 90)
        val center = TransformOrigin.Center
        val scale = Scale(0.92f, center, scaleSpec)
        val data = TransitionData(scale = scale)
        val enter = fadeIn.plus(EnterTransition(data))
        val fadeOut = androidx.compose.animation.a.d(tween<Float>(90), 2)
        return ContentTransform(enter, fadeOut)
    }

    companion object {
        @JvmField
        val INSTANCE = TransitionSpecLambda()
    }
}
