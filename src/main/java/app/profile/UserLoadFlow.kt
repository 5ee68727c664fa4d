package app.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.account.User

// Emits the loaded user once saved, or an empty user when a step fails.
internal fun userLoadFlow(holder: AccountHolder): Flow<User> = flow {
  // The user is emitted only after saving succeeds; a fetch or save failure emits an empty User().
  holder.accountRepository.fetchAccountState()
    .onSuccess { user ->
      holder.profileRepository.saveUser(user)
        .onSuccess { emit(user) }
        .onFailure { emit(User()) }
    }
    .onFailure { emit(User()) }
}
