package app.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.account.Profile

// Emits the result of saving the switched profile, or false when a step fails.
internal fun profileUpdateFlow(holder: AccountHolder, profile: Profile): Flow<Boolean> = flow {
  // Saving runs only after the switch succeeds, and a failure at either step emits false.
  holder.accountRepository.switchProfile(profile)
    .onSuccess { updated ->
      holder.profileRepository.saveProfile(updated)
        .onSuccess { emit(it) }
        .onFailure { emit(false) }
    }
    .onFailure { emit(false) }
}
