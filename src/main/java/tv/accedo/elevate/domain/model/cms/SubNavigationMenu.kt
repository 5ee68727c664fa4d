/*
 * Describes one sub-navigation menu entry decoded from JSON with kotlinx.serialization.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Only page lacks a default, so decoding throws when it is absent; both flags default to false.
 */
@Serializable
data class SubNavigationMenu(
    val title: String = "",
    val displayText: String = "",
    val route: String = "",
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false
)
