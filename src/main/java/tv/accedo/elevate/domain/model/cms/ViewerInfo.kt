/*
 * Serializable record of a viewer's IP address and country, both empty strings unless supplied.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class ViewerInfo(val ip: String = "", val country: String = "")
