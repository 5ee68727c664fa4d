/*
 * Adapts the active profile into a three-argument content lambda that shows UserProfileAction.
 * invoke may return early; otherwise it resolves the avatar URL from profile.imageId through
 * imageUrlProvider. It then passes authState and onDismiss on with the fixed masks 64 and 1.
 */
package app.navigation3

import m0.k_2
import m0.o_2
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import z.z0_2

/**
 * Page content that shows the [UserProfileAction] for the active profile.
 */
class SubPageContent(
    val imageUrlProvider: (String?) -> String,
    val profile: Profile,
    val authState: AuthState,
    onDismiss: UserProfileClickAction,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(3), (z0_2, k_2, Int) -> Unit {
    val onDismiss: () -> Unit = onDismiss

    override fun invoke(scope: z0_2, composer: k_2, changed: Int) {
        val modifier = io.sentry.compose.a.a("registerNavigationRouteBasedOnPageTemplate")
        // Skip when nothing relevant changed and the composer allows skipping.
        if ((changed and 0x51) == 16) {
            // The early return needs both the mask test and composerImpl.A(); in that case O()
            // runs and imageUrlProvider is not called.
            val composerImpl = composer as o_2
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        val path = imageUrlProvider(profile.imageId)
        UserProfileAction(modifier, authState, path, onDismiss, composer, 64, 1)
    }
}
