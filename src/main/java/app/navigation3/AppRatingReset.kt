/*
 * Writes the given shown flag into the preferences data store through SetAppRatingUiShown, then
 * sets the view model's loadingState back to false.
 */
package app.navigation3

import app.settings2.SetAppRatingUiShown
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

class AppRatingReset(private val viewModel: MainScreenViewModel, private val show: Boolean) {
    suspend fun reset() {
        with(viewModel) {
            applicationPreferencesRepository.dataSource.dataStore.edit(SetAppRatingUiShown(show))
            loadingState.update { false }
        }
    }
}
