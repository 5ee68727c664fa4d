package app.playback

import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/**
 * Saves the track choices made in the player: always locally, and on the active profile too when
 * a user is signed in.
 */
class SaveProfilePreferencesAction(
    private val viewModel: BrightcoveViewModel,
    private val preferences: ProfilePreferences,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profilePreferencesUpdater.savePreferences(preferences, viewModel.authState.value.isLoggedIn)
    }
}
