/*
 * Models network connectivity: either available with a connection type, or unavailable.
 */
package tv.accedo.elevate.domain.util

sealed class ConnectionState {
    data class Available(val type: ConnectionType) : ConnectionState()
    object Unavailable : ConnectionState()
}
