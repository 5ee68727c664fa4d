/*
 * Removes the account for a profile id, then deletes that profile, emitting the delete result, or
 * false when either step fails.
 */
package app.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun profileIdCheckFlow(holder: AccountHolder, profileId: String): Flow<Boolean> = flow {
  holder.accountRepository.removeAccount(profileId)
    .onSuccess {
      holder.profileRepository.deleteProfile(profileId)
        .onSuccess { emit(it) }
        .onFailure { emit(false) }
    }
    .onFailure { emit(false) }
}
