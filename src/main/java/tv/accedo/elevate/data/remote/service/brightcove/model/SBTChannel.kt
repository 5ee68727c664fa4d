/*
 * Decodes a channel whose custom fields come from the JSON key custom_fields, while programs may
 * be absent and then defaults to an empty list.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SBTChannel (
        val id:String,
        val title:String,
        @SerialName("custom_fields")
        val customFields: SBTChannelFields,
        var programs : ArrayList<SBTProgram> = ArrayList())
