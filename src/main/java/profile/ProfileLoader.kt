/*
 * Watches profileIdCheckFlow for the active profile id read once at call time. Each Boolean goes
 * to ProfileDeletedHandler, so a profile activated later is not tracked by this collection.
 */
package profile

import app.profile.profileIdCheckFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileLoader(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val flow: Flow<Boolean> = (
            profileIdCheckFlow(
                holder = viewModel.accountSource,
                profileId = viewModel.uiState.value.activeProfile.id
            )
        )
        flow.collectLatest(action = ProfileDeletedHandler(viewModel, null) as suspend (Boolean) -> Unit)
    }
}
