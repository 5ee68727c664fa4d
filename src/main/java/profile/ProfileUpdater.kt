/*
 * Runs profileUpdateFlow for the given profile with avatarSource as holder. Each Boolean it emits
 * goes to ProfileCreatedHandler, and collectLatest cancels the handling of an older emission when
 * a newer one arrives.
 */
package profile

import app.profile.profileUpdateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileUpdater(
    private val viewModel: ProfileViewModel,
    private val profile: Profile
) {
    suspend operator fun invoke() {
        val flow: Flow<Boolean> = (
            profileUpdateFlow(
                holder = viewModel.avatarSource,
                profile = profile
            )
        )
        flow.collectLatest(action = ProfileCreatedHandler(viewModel, null) as suspend (Boolean) -> Unit)
    }
}
