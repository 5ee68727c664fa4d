/*
 * Lists the kinds of network link an available connection can report.
 */
package tv.accedo.elevate.domain.util

enum class ConnectionType {
    WIFI,
    MOBILE,
    ETHERNET
}
