package app.settings2

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The dispatcher the preferences store is written on (ConfigRefreshLambda). */
val PreferencesRepository.dispatcher: CoroutineDispatcher get() = Dispatchers.IO

/**
 * The repository update ConfigRefreshLambda runs on that dispatcher: adds one visit's time on the
 * channel page ([timeoutMillis], in milliseconds) to the rating prompt's total.
 */
class RepositoryUpdateBlock(
    private val repository: PreferencesRepository,
    private val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.dataStore.edit(AddTimeSpentOnCanais(timeoutMillis))
    }
}
