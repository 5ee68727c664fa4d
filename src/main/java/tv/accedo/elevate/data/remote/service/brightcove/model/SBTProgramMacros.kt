/*
 * Holds a flat record of program metadata as plain strings, which kotlinx.serialization maps to
 * snake_case keys such as content_id.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SBTProgramMacros(
        @SerialName("content_id")
        var contentId: String = "",
        @SerialName("content_id_title")
        var titleContentId: String = "",
        @SerialName("content_episode")
        var contentEpisode: String = "",
        @SerialName("content_title")
        var contentTitle: String = "",
        @SerialName("content_series")
        var contentSeries: String = "",
        @SerialName("content_season")
        var contentSeason: String = "",
        @SerialName("content_genre")
        var contentGenre: String = "",
        @SerialName("content_livestream")
        var contentLivestream: String = "",
        @SerialName("content_producer_name")
        var contentProducerName: String = "",
        @SerialName("content_categories")
        var contentCategories: String = "",
        @SerialName("content_keywords")
        var contentKeywords: String = "",
        var rating: String = "",
        @SerialName("channel_name")
        var channelName: String = "",
        var language: String = "",
        @SerialName("network_name")
        var networkName: String = ""
)
