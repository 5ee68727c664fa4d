package app.flow

import app.account2.ControlRepository
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.AccedoControlPreferences
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** The same use-case carrier under the name the view models give it. */
typealias AppConfigFlowProvider = RouteFactory

/**
 * Use cases over the CMS control repository; kind tells the use case apart (0, 1, 2 and 3 are
 * built by the DI graph), the members are shared.
 */
class RouteFactory(@JvmField val value: ControlRepository, @JvmField val kind: Int) {
    /** The (status, configuration) pair the CMS load publishes. */
    fun flow(): StateFlow<*> = value.status

    /** The same pair, typed for readers of the configuration (the live player). */
    @Suppress("UNCHECKED_CAST")
    fun observeConfiguration(): StateFlow<Pair<*, ApplicationConfiguration>> =
        value.status as StateFlow<Pair<*, ApplicationConfiguration>>

    /** The Control application id and gid in use (stored override or the built-in key). */
    fun getAccedoControlPreferences(): AccedoControlPreferences = value.getControlPreferences()
}
