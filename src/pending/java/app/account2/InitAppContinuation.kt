package app.account2

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.one.sdk.implementation.AccedoOneImpl

internal suspend fun AccedoOneRepository.initApp(access: String) =
    coroutineScope {
        val accedoOneImpl = AccedoOneImpl(accedoKey, appConfig.appId, deviceId(appContext)).apply {
            // Only a non-empty gid is passed to the SDK.
            if (!appConfig.gid.isNullOrEmpty()) {
                setGid(appConfig.gid)
            }
        }
        val session = AccedoOneSession(
            context = appContext,
            io = io,
            serialization = serialization,
            accedoOne = accedoOneImpl,
            preferencesSource = preferencesSource,
            pageToDomainMapper = pageToDomainMapper,
            pageMapper = pageMapperHolder,
            access = access
        )

        // Both requests run concurrently; if either throws, the scope cancels the other and
        // initApp rethrows. The cast throws if the placeholder is not an ApplicationStatus.
        val appStatus = async { session.fetchSettingsPlaceholder() as ApplicationStatus }
        val appConfiguration = async { session.loadConfig() }

        var currentStatus = appStatus.await()
        val configResult = appConfiguration.await()

        // Falls back to the stored configuration when loading a fresh one failed
        val config = configResult.getOrNull()?.also { loadedConfig ->
            configRepository.setCurrentConfig(loadedConfig)
        } ?: configRepository.configState.value

        // A config without top navigation routes forces ERROR, even over a fetched maintenance
        // status.
        if (config.topNavigationRoutes.isEmpty()) {
            currentStatus = ApplicationStatus.ERROR
        } else if (connectionMonitor.currentState() == ConnectionState.Unavailable &&
            currentStatus != ApplicationStatus.MAINTENANCE
        ) {
            // Without a connection a logged-in user gets the offline status
            val hasLoggedInUser = continueWatchingRepository.profileState.first().isLoggedIn
            if (hasLoggedInUser && config.topNavigationRoutes.isNotEmpty()) {
                currentStatus = ApplicationStatus.OFFLINE
            }
        }

        // Status and config are published together as one pair.
        state.update { currentStatus to config }
    }
