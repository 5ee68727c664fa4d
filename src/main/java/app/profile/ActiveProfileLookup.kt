package app.profile

import repository.ProfileDao2
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.account.Profile

// Falls back to an empty profile when the user can't be loaded or has no matching profile.
internal suspend fun activeProfileLookup(preferences: ProfilePreferences, profileRepository: ProfileDao2): Profile {
  val activeId = preferences.activeProfileId
  // mapCatching also turns an exception thrown during the match into the empty-profile fallback.
  return profileRepository.getUser()
    .mapCatching { user -> user.profiles.firstOrNull { it.id == activeId } ?: Profile() }
    .getOrElse { Profile() }
}
