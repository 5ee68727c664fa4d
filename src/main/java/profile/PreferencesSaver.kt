/*
 * Saves the given preferences through the view model's preferenceSource with saveToProfile set to
 * false.
 */
package profile

import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class PreferencesSaver(private val viewModel: ProfileViewModel, private val preferences: ProfilePreferences) {
    suspend operator fun invoke() {
        viewModel.preferenceSource.savePreferences(preferences = preferences, saveToProfile = false)
    }
}
