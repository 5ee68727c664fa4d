package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

/**
 * A sub navigation entry; `requireAuthentication` and `hiddenWhenUserAuthenticated` tell whether
 * it depends on the user being signed in.
 */
@Serializable
data class SubNavMenu(
    val title: String = "",
    val displayText: String = "",
    val route: String = "",
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
)
