/*
 * Suspends until the preferences flow emits, then returns that first value.
 */
package app.account

import kotlinx.coroutines.flow.first

suspend fun AppPreferencesFlow.firstValue(): Any? {
    return preferencesFlow.first()
}
