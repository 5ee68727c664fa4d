/*
 * Groups fourteen content metadata values as plain strings in one mutable data class.
 */
package tv.accedo.elevate.domain.model

/**
 * Every property is a var defaulting to an empty string, so an instance can be built empty and
 * filled later.
 */
data class ContentMacrosForAds (
    var contentId: String = "",
    var contentEpisode: String = "",
    var contentTitle: String = "",
    var contentSeries: String = "",
    var contentSeason: String = "",
    var contentGenre: String = "",
    var contentLivestream: String = "",
    var contentProducerName: String = "",
    var contentCategories: String = "",
    var contentKeywords: String = "",
    var rating: String = "",
    var language: String = "",
    var networkName: String = "",
    var channelName:String = ""
)
