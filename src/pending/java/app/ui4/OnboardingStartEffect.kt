package app.ui4

import app.account.AppPreferencesFlow
import app.settings2.LoadingState
import app.settings2.PreferencesRepository
import app.store.updateStore
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel

class OnboardingStartEffect(private val viewModel: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Assumes the preferences flow is an AppPreferencesFlow backed by a PreferencesRepository;
        // otherwise this throws ClassCastException.
        val repository = (viewModel.repository.preferences as AppPreferencesFlow).dataSource as PreferencesRepository
        updateStore(repository.store, LoadingState(false, null))
    }
}
