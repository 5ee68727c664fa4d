package app.di

import tv.accedo.elevate.core.i18n.model.Directionality
import tv.accedo.elevate.core.i18n.model.Localization
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * Branch 1 of AppNavigationLambda (whose other branches build the root nav graph and stay
 * pending): the next ApplicationState from a loaded configuration. Locale and onboarding keep
 * their current values. The last argument is the branch number of the caller.
 */
class ApplicationStateUpdate(
    private val appConfig: ApplicationConfiguration,
    private val appStatus: ApplicationStatus,
    private val validNavigationMenu: TopLevelNavigationItem?,
    private val subNavigationRoutes: List<*>,
    private val navigationMenus: List<*>,
    @Suppress("UNUSED_PARAMETER") branch: Int
) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? {
        val state = current as ApplicationState
        val localization = appConfig.localization
        // valueOf matches by constant name, so it throws if Directionality lacks the name.
        val l10n = Localization(Directionality.valueOf(localization.layoutDirection.name), localization.strings)
        val lm = appConfig.loginServiceConfiguration
        return ApplicationState.copy(
            state, null, appStatus, appConfig.colorPalette, l10n, validNavigationMenu,
            subNavigationRoutes, navigationMenus, false, lm.loginServiceEndpoint, lm.signUpEndpoint, 1 or 128
        )
    }
}
