package app.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.account.Profile

// Emits the outcome of saving the profile, or false as soon as any step fails.
fun AccountPreferencesHolder.saveProfile(profile: Profile): Flow<Boolean> = flow {
    // Any failed step emits false and ends the flow, so exactly one value is emitted.
    val editable = accountRepository.findAccount(profile.id).getOrElse {
        emit(false)
        return@flow
    }
    val updated = accountRepository.updateProfile(
        editable.copy(
            name = profile.name,
            imageId = profile.imageId
        )
    ).getOrElse {
        emit(false)
        return@flow
    }
    // A failed store also yields false.
    emit(profileRepository.storeProfile(updated).getOrElse { false })
}
