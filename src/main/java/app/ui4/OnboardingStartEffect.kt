/*
 * Coroutine body that turns off the onboarding flag. It casts the view model's preferences to
 * AppPreferencesFlow and that object's data source to PreferencesRepository, so any other
 * implementation throws ClassCastException.
 */
package app.ui4

import app.account.AppPreferencesFlow
import app.settings2.PreferencesRepository
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel

internal class OnboardingStartEffect(private val viewModel: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = (viewModel.repository.preferences as AppPreferencesFlow).dataSource as PreferencesRepository
        repository.setShouldShowOnboarding(false)
    }
}
