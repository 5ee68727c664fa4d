package profile

import app.profile.ProfileIdCheckFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileLoader(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        // The active profile id is read once, when invoke runs; later changes don't affect this
        // check.
        val flow: Flow<Result<Nothing?>> = flow(
            block = ProfileIdCheckFlow(
                accountSource = viewModel.accountSource,
                profileId = viewModel.uiState.value.activeProfile.id
            )
        )
        flow.collectLatest(action = ProfileDeletedHandler(viewModel = viewModel))
    }
}
