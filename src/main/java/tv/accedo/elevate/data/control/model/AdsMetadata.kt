/*
 * Holds ad settings decoded from JSON by kotlinx.serialization; @SerialName maps several JSON keys
 * onto differently named properties.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to the value written here.
 */
@Serializable
data class AdsMetadata(
    @SerialName("csai")
    val csaiQueryTemplate: String = "",
    @SerialName("csaiUrl")
    val csaiBaseUrl: String = "",
    @SerialName("ssaiLinks")
    val ssaiLinksEntry: String = "",
    @SerialName("ssaiSendIntervalMinutes")
    val ssaiIntervalInMinutes: Int = 10,
    val defaultFastAdUnit: String = "738652",
    val defaultSimulcastAdUnit: String = "738654",
    val defaultVodAdUnit: String = "738651",
)
