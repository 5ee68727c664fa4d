/*
 * Sealed set of response outcomes; only a timeout case is declared.
 */
package tv.accedo.elevate.domain.util

sealed class ResponseState {
    data object TimeOut : ResponseState()
}
