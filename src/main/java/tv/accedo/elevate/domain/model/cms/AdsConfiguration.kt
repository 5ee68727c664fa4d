/*
 * Holds ad settings decoded with kotlinx.serialization.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take these defaults: empty strings, an empty map and an interval of
 * 10.
 */
@Serializable
data class AdsConfiguration(
    val csaiQueryTemplate: String = "",
    val csaiBaseUrl: String = "",
    val ssaiIntervalInMinutes: Int = 10,
    val channelIdToSsaiItemMap: Map<String, SsaiForChannelItem> = emptyMap(),
    val defaultFastAdUnit: String = "",
    val defaultSimulcastAdUnit: String = "",
    val defaultVodAdUnit: String = "",
)
