package app.profile

import app.data.ChannelTheme
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.account.Profile

// Falls back to an empty profile when the user can't be loaded or has no matching profile.
internal suspend fun activeProfileLookup(preferences: ProfilePreferences, profileRepository: ChannelTheme): Profile {
  val activeId = preferences.activeProfileId
  // mapCatching also turns an exception thrown during the match into the empty-profile fallback.
  return profileRepository.delegate.getUser()
    .mapCatching { user -> user.profiles.firstOrNull { it.id == activeId } ?: Profile() }
    .getOrElse { Profile() }
}
