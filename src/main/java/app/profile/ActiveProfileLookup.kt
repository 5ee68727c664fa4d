package app.profile

import kotlinx.coroutines.flow.first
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

// The same lookup over the local user store: the active profile among the stored users' profiles.
internal suspend fun activeProfileLookup(preferences: ProfilePreferences, users: app.data.repository.UserProfileRepository): Profile =
  runCatching { users.observeUsers().first().flatMap { it.profiles }.firstOrNull { it.id == preferences.activeProfileId } ?: Profile() }
    .getOrElse { Profile() }

/** The lambda form for mapLatest over active-profile ids: useCase holds the preferences and the profile repository. */
class ActiveProfileLookup(private val useCase: app.usecase.ChannelTheme, continuation: kotlin.coroutines.Continuation<*>?) :
    (Any?, kotlin.coroutines.Continuation<Profile>) -> Any? {
    private val lookup: suspend (Any?) -> Profile = {
        val preferences = (useCase.repository as app.settings2.PreferencesRepository).preferences()
        // The factories hand the local user store (UserProfileRepository) as the second source.
        (useCase.secondRepository as? ProfileDao2)?.let { activeProfileLookup(preferences, it) }
            ?: activeProfileLookup(preferences, useCase.secondRepository as app.data.repository.UserProfileRepository)
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: Any?, continuation: kotlin.coroutines.Continuation<Profile>): Any? =
        (lookup as (Any?, kotlin.coroutines.Continuation<Profile>) -> Any?)(id, continuation)
}
