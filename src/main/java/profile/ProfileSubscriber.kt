/*
 * Observes user changes from profileRepository and passes every User to a StateCollector built
 * with the view model and 5. collect handles each emission fully, in order.
 */
package profile

import app.ui.StateCollector
import domain.observeChanges
import kotlinx.coroutines.flow.Flow
import tv.accedo.elevate.domain.model.account.User
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileSubscriber(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val flow: Flow<User> = viewModel.profileRepository.observeChanges()
        flow.collect(collector = StateCollector(viewModel, 5))
    }
}
