/*
 * Converts domain movies, shows, episodes and channels to and from one shared local Asset row
 * type. Each kind is marked by a type string. Only the first image URL is stored, or an empty
 * string when there are no images. Reading back wraps that URL in a one-element list. So a movie
 * with three images returns with one, and one with none returns with a single empty-URL Image.
 * Fields a mapping does not pass take Asset's declared defaults.
 */
package tv.accedo.elevate.data.local.mapper

import tv.accedo.elevate.data.local.model.Asset
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Show

class LocalAssetMapper {
    fun mapToLocalAsset(domainMovie: Movie): Asset {
        return Asset(
            id = domainMovie.id,
            title = domainMovie.title,
            description = domainMovie.description,
            imageUrl = domainMovie.images.firstOrNull()?.url.orEmpty(),
            totalDuration = domainMovie.duration,
            watchedPosition = domainMovie.watchedPosition,
            type = "movie",
            isFavorite = domainMovie.isFavorite
        )
    }

    /**
     * No duration or watched position is passed for a show, so those columns keep Asset's
     * defaults.
     */
    fun mapToLocalAsset(domainShow: Show): Asset {
        return Asset(
            id = domainShow.id,
            title = domainShow.title,
            description = domainShow.description,
            imageUrl = domainShow.images.firstOrNull()?.url.orEmpty(),
            type = "show",
            isFavorite = domainShow.isFavorite
        )
    }

    /**
     * isFavorite is not passed here, and mapToDomainEpisode does not read it back, so an episode's
     * favorite flag does not survive a round trip.
     */
    fun mapToLocalAsset(domainEpisode: Episode): Asset {
        return Asset(
            id = domainEpisode.id,
            showId = domainEpisode.showId,
            seasonId = domainEpisode.seasonId,
            seasonNumber = domainEpisode.seasonNumber,
            episodeNumber = domainEpisode.episodeNumber,
            title = domainEpisode.title,
            description = domainEpisode.description,
            imageUrl = domainEpisode.images.firstOrNull()?.url.orEmpty(),
            totalDuration = domainEpisode.duration,
            watchedPosition = domainEpisode.watchedPosition,
            type = "episode"
        )
    }

    /**
     * A channel has no playback progress, so both durations are written as an explicit zero.
     */
    fun mapToLocalAsset(domainChannel: Channel): Asset {
        return Asset(
            id = domainChannel.id,
            title = domainChannel.title,
            description = domainChannel.description,
            imageUrl = domainChannel.images.firstOrNull()?.url.orEmpty(),
            watchedPosition = 0L,
            totalDuration = 0L,
            type = "channel",
            isFavorite = domainChannel.isFavorite
        )
    }

    /**
     * The output keeps the input order, and an empty list yields an empty list.
     */
    fun mapToDomainEpisodes(localAssets: List<Asset>): List<Episode> =
        localAssets.map { asset -> mapToDomainEpisode(asset) }

    /**
     * The row's type tag is not checked, so passing a movie row yields an Episode with whatever
     * show and season values that row holds.
     */
    fun mapToDomainEpisode(localEpisode: Asset): Episode {
        return Episode(
            id = localEpisode.id,
            title = localEpisode.title,
            description = localEpisode.description,
            duration = localEpisode.totalDuration,
            watchedPosition = localEpisode.watchedPosition,
            showId = localEpisode.showId,
            seasonId = localEpisode.seasonId,
            seasonNumber = localEpisode.seasonNumber,
            episodeNumber = localEpisode.episodeNumber,
            images = listOf(Image(url = localEpisode.imageUrl))
        )
    }

    /**
     * Any row can be read as a Movie; the caller must choose the mapping that matches the stored
     * type.
     */
    fun mapToDomainMovie(localAsset: Asset): Movie {
        return Movie(
            id = localAsset.id,
            title = localAsset.title,
            description = localAsset.description,
            duration = localAsset.totalDuration,
            watchedPosition = localAsset.watchedPosition,
            images = listOf(Image(url = localAsset.imageUrl)),
            isFavorite = localAsset.isFavorite
        )
    }

    /**
     * Durations, positions and episode columns are dropped, since Show and Channel take none of
     * them.
     */
    fun mapToDomainShow(localAsset: Asset): Show {
        return Show(
            id = localAsset.id,
            title = localAsset.title,
            description = localAsset.description,
            images = listOf(Image(url = localAsset.imageUrl)),
            isFavorite = localAsset.isFavorite
        )
    }

    fun mapToDomainChannel(localAsset: Asset): Channel {
        return Channel(
            id = localAsset.id,
            title = localAsset.title,
            description = localAsset.description,
            images = listOf(Image(url = localAsset.imageUrl)),
            isFavorite = localAsset.isFavorite
        )
    }
}
