/*
 * Builds an Accedo One session, then runs the application-status task and the defaults-loading
 * task concurrently and waits for both. A freshly loaded configuration replaces the stored one; if
 * loading failed, the stored configuration is used instead. That configuration sets the
 * profile-service endpoints and, together with connectivity and login state, decides the final
 * status. The status and configuration are published together to statusState as the last step.
 */
package app.account2

import app.brightcove.api.SbtEndpoints
import app.settings2.AppConfigRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import mh.deviceId
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.one.sdk.implementation.AccedoOneImpl

internal suspend fun ControlRepository.initApp(access: String) =
    coroutineScope {
        val appConfig = controlPreferences
        val accedoOneImpl = AccedoOneImpl(controlKey, appConfig.appId, context.deviceId()).apply {
            // The gid is applied only when it is non-null and non-empty, so an unset gid leaves
            // the SDK default in place.
            if (!appConfig.gid.isNullOrEmpty()) {
                setGid(appConfig.gid)
            }
        }
        val session = AccedoRepository(
            appContext = context,
            ioDispatcher = dispatcher,
            json = json,
            accedoOneImpl = accedoOneImpl,
            userPrefsSource = userAppPreferencesDataSource,
            pageMapper = pageToDomainMapper,
            navMenuMapper = navMenuToDomainMapper,
            version = access
        )

        // Both deferreds are started before either is awaited, so the two tasks run in parallel
        // inside coroutineScope. A failure in either one cancels the scope and is rethrown from
        // initApp. The cast throws if the status task returns anything other than
        // ApplicationStatus.
        val appStatus = async { suspendTask(session) as ApplicationStatus }
        val appConfiguration = async { loadDefaultsTask(session) }

        var currentStatus = appStatus.await()
        val configResult = appConfiguration.await()

        // Falls back to the stored configuration when loading a fresh one failed
        val configRepository = applicationConfigurationDataStore as AppConfigRepository
        val config = configResult.getOrNull()?.also { loadedConfig ->
            configRepository.setCurrentConfig(loadedConfig)
        } ?: configRepository.currentConfig
        // The profile service follows the configuration that is now current.
        if (config.identityEndpoint.isNotEmpty()) SbtEndpoints.configure(ProfileServiceMetadata(config.identityEndpoint, config.advancedConfigUrl))

        // A configuration with no top navigation routes forces ERROR, overriding whatever status
        // the task reported.
        if (config.topNavigationRoutes.isEmpty()) {
            currentStatus = ApplicationStatus.ERROR
        } else if (connectivityManager.currentState() == ConnectionState.Unavailable &&
            currentStatus != ApplicationStatus.MAINTENANCE
        ) {
            // Without a connection a logged-in user gets the offline status
            val hasLoggedInUser = continueWatchingDataSource.profileState.first().isLoggedIn
            if (hasLoggedInUser && config.topNavigationRoutes.isNotEmpty()) {
                currentStatus = ApplicationStatus.OFFLINE
            }
        }

        // The status and configuration are written as one pair, so observers never see one without
        // the other.
        statusState.update { currentStatus to config }
    }
