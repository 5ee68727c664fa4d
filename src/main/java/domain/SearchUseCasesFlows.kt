package domain

import app.settings2.PreferencesRepository
import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.account.User

/**
 * The signed-in user as the local store holds it, again after each change (ProfileSubscriber);
 * for the use cases the profile view model gets, which wrap the user-profile store.
 */
fun SearchUseCases.observeChanges(): Flow<User> =
    (recentSearchesRepository as ChannelTheme).observeStoredUser().filterNotNull()

/**
 * The stored profile preferences (active profile, subtitle and audio choices), again after each
 * change; for the use cases the player's view model gets, which wrap the preferences store
 * (PlaybackStateCollector).
 */
fun SearchUseCases.observe(): Flow<ProfilePreferences> =
    ((recentSearchesRepository as ChannelTheme).repository as PreferencesRepository).profilePreferencesFlow
