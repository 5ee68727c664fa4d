/*
 * Holds one content item's metadata, playback bookmark and favorite flag; only id lacks a default.
 */
package tv.accedo.elevate.data.local.model

/**
 * Season and episode numbers default to -1; bookmarkUpdateDate defaults to construction time in
 * epoch milliseconds.
 */
data class Asset(val id: String,
                 val showId: String = "",
                 val seasonId: String= "",
                 val seasonNumber: Int = -1,
                 val episodeNumber: Int = -1,
                 val watchedPosition: Long = 0,
                 val totalDuration: Long = 0,
                 val bookmarkUpdateDate: Long = System.currentTimeMillis(),
                 val title: String = "",
                 val description: String = "",
                 val imageUrl: String = "",
                 val type: String = "",
                 val isFavorite: Boolean = false)
