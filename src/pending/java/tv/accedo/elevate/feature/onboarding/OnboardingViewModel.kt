package tv.accedo.elevate.feature.onboarding

import androidx.lifecycle.ViewModel
import fa.viewModelCoroutineScope
import kotlinx.coroutines.launch
import te.SearchUseCases
import app.ui4.OnboardingStartEffect

internal class OnboardingViewModel(private val repository: SearchUseCases) : ViewModel() {

    fun startOnboarding() {
        // Each call launches a new coroutine, so repeated calls start onboarding again.
        viewModelCoroutineScope.launch {
            OnboardingStartEffect(this@OnboardingViewModel)
        }

    }
}
