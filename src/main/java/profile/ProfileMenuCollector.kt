/*
 * Feeds each value from the menu view model's navigation flow to ProfileMenuStateUpdater, with
 * newer values cancelling older handling.
 */
package profile

import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel

internal class ProfileMenuCollector(private val viewModel: ProfileMenuViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.navigation.flow()
        flow.collectLatest(action = ProfileMenuStateUpdater(viewModel, null) as suspend (Any?) -> Unit)
    }
}
