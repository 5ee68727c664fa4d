package app.settings2

import app.data.repository.ApplicationConfigDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/**
 * Wraps the application configuration data store and provides:
 * - A StateFlow of the configuration, shared eagerly and starting from [ApplicationConfiguration.EMPTY]
 * - Synchronous getCurrentConfig() that blocks on the first emission
 */
class AppConfigRepository(
    dispatcher: CoroutineDispatcher,
    val appConfigDataStore: androidx.datastore.core.DataStore<ApplicationConfiguration>,
) : ApplicationConfigDataStore {

    /** Reactive state flow of the configuration. */
    val configState: StateFlow<ApplicationConfiguration?> = appConfigDataStore.data
        .stateIn(
            scope = CoroutineScope(dispatcher + SupervisorJob()),
            started = SharingStarted.Eagerly,
            initialValue = ApplicationConfiguration.EMPTY
        )

    /**
     * Uses runBlocking to read the data store synchronously, blocking the calling thread
     * until the first value is available.
     */
    override val currentConfig: ApplicationConfiguration get() =
        runBlocking { appConfigDataStore.data.first() }

    /** Stores [config] as the current configuration. */
    suspend fun setCurrentConfig(config: ApplicationConfiguration) {
        appConfigDataStore.updateData { config }
    }
}
