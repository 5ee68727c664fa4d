/*
 * Loads account state by collecting the profile-clearing flow for this view model's profile source
 * and passing each emitted Boolean to a state updater.
 */
package app.myaccount

import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel

/** The state updater as the suspend function collectLatest takes. */
@Suppress("UNCHECKED_CAST")
internal fun myAccountStateUpdater(viewModel: MyAccountViewModel) = MyAccountStateUpdater(viewModel, null) as suspend (Boolean) -> Unit

internal suspend fun MyAccountViewModel.loadMyAccount() {
    // collectLatest cancels an unfinished update when a newer value arrives.
    app.profile.clearProfileFlow(profileSource)
        .collectLatest(myAccountStateUpdater(this))
}
