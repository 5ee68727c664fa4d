/*
 * Holds every argument of a profile-screen call plus its changed flags and replays them into j_2.L
 * when invoked with a composer.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.j_2
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page

// Recomposes the profile screen with the arguments it was first composed with.
class ProfileScreenLambda(private val page: Page,
                      private val onNavUp: () -> Unit,
                      private val onCatalogButtonClick: () -> Unit,
                      private val onItemClicked: (Any?) -> Unit,
                      private val activeProfile: Profile,
                      private val authState: AuthState,
                      private val onRetry: () -> Unit,
                      private val onContainerError: (Any?) -> Unit,
                      private val changed: Int) : (Composer, Int) -> kotlin.Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored: the stored changed value, with its lowest bit set, goes
        // through updateChangedFlags instead, so each replay reuses the flags from construction.
        j_2.L(page, onNavUp, onCatalogButtonClick, onItemClicked, activeProfile, authState, onRetry, onContainerError, composer, updateChangedFlags(changed or 1))
    }
}
