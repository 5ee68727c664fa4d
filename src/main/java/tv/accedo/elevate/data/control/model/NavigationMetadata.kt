package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the metadata for the navigation menu.
 *
 * @property menuId The ID of the menu entity to use for the application.
 * @property routesMappingId The ID of the routes mapping entity to use for the application.
 */
@Serializable
data class NavigationMetadata(
    @SerialName("menu")
    val menuId: String = "",
    @SerialName("routesMapping")
    val routesMappingId: String = "",
)
