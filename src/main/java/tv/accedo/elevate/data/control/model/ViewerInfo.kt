/*
 * Serializable viewer record; fields absent from input take their defaults.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

@Serializable
data class ViewerInfo(
    val ip: String = "",
    val country: String = ""
)
