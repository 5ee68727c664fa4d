/*
 * Saves the given profile through settingsSource and passes each Boolean the save emits to
 * ProfileEditedHandler. collectLatest cancels the handling of an older emission when a newer one
 * arrives.
 */
package profile

import app.profile.saveProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileActivator(private val viewModel: ProfileViewModel, private val profile: Profile) {
    suspend operator fun invoke() {
        val flow: Flow<Boolean> = viewModel.settingsSource.saveProfile(profile = profile)
        flow.collectLatest(action = ProfileEditedHandler(viewModel, null) as suspend (Boolean) -> Unit)
    }
}
