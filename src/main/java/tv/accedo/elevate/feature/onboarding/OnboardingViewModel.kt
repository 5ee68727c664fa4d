/*
 * Starts an onboarding effect that receives this view model, and with it the search use cases held
 * in repository.
 */
package tv.accedo.elevate.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import kotlinx.coroutines.launch
import domain.SearchUseCases
import app.ui4.OnboardingStartEffect

internal class OnboardingViewModel(val repository: SearchUseCases) : ViewModel() {

    /**
     * Each call launches a new coroutine in viewModelScope, so repeated calls run the effect
     * again; pending work is cancelled when the view model is cleared.
     */
    fun startOnboarding() {
        viewModelCoroutineScope.launch {
            OnboardingStartEffect(this@OnboardingViewModel)(this)
        }

    }
}
