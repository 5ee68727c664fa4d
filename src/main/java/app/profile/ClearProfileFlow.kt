package app.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits true once the session and local assets are cleared, false when a step fails.
internal fun clearProfileFlow(holder: AccountAssetHolder): Flow<Boolean> = flow {
  // Each step runs only after the previous one succeeds, so an early failure leaves later steps
  // undone.
  holder.accountRepository.refreshSession()
    .onSuccess {
      holder.profileRepository.clearProfiles()
        .onSuccess {
          holder.accountRepository.clearSession()
            .onSuccess {
              // If deleteAll throws, true is never emitted.
              holder.localAssetRepository.localDataSource.deleteAll()
              emit(true)
            }
            .onFailure { emit(false) }
        }
        .onFailure { emit(false) }
    }
    .onFailure { emit(false) }
}
