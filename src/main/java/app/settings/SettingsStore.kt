package app.settings

import kotlinx.coroutines.flow.Flow
import tv.accedo.elevate.domain.util.ConnectionState

/** Connectivity state of the device. */
interface SettingsStore {
    val connectionFlow: Flow<ConnectionState>

    fun currentState(): ConnectionState
}
