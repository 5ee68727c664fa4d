package app.navigation3

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings2.AddTimeSpentOnCanais
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

/** The channel page's onUpdateScreenTime: adds the time of one visit to the rating prompt's total. */
fun MainScreenViewModel.updateTimeSpentOnCanais(durationMs: Long) {
    viewModelScope.launch { applicationPreferencesRepository.dataSource.dataStore.edit(AddTimeSpentOnCanais(durationMs)) }
}
