/*
 * Converts a BCVideo record, whose metadata lives mostly in a string-keyed customFields map, into
 * a Movie, Show, Season, Episode or SupplementaryAsset. toAsset and toSupplementaryAsset choose a
 * builder, and each builder copies fields through private extension properties that each read one
 * customFields key. buildImages picks image source paths through chains of fallback keys and
 * passes each one to Image.getImage with the CloudinaryConfiguration the caller supplies. The
 * episode and supplementary builders fall back to parentShow* keys when the video's own value is
 * empty. The mapper holds no state, so its methods can be called in any order.
 */
package app.brightcove

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo
import tv.accedo.elevate.domain.extension.durationInMillsToFormattedString
import tv.accedo.elevate.domain.extension.toEpochMillis
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.AssetAvailability
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Genre
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.SupplementaryAssetType
import tv.accedo.elevate.domain.model.VideoContentType
import tv.accedo.elevate.domain.model.cms.CloudinaryConfiguration

/** Maps middleware / Brightcove videos to domain assets; every image URL is built with the Cloudinary config. */
class BrightcoveVideoMapper {
/**
 * Chooses the asset kind. The content type is checked first, so a video whose content type
 * resolves to "Filme" becomes a Movie whatever its container says. Otherwise the container
 * decides, and an empty or unrecognised container falls through to Episode; a missing key reads as
 * "".
 */
fun toAsset(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration): Asset {
    // contentType falls back to parentShowContentType, so a video whose own content_type is empty
    // but whose parent's is "Filme" also maps to a Movie here.
    return if (bcVideo.contentType.toString() == "Filme") {
        buildMovie(bcVideo, cloudinaryConfiguration)
    } else {
        when (bcVideo.container) {
            "Show" -> {
                buildShow(bcVideo, cloudinaryConfiguration)
            }

            "Season" -> {
                buildSeason(bcVideo, cloudinaryConfiguration)
            }
            
            "Trailer" -> {
                // Trailer and Extra go to the same builder; the type passed is whatever
                // SupplementaryAssetType.fromString returns for the container text.
                buildSupplementaryAsset(bcVideo, cloudinaryConfiguration, SupplementaryAssetType.fromString(bcVideo.container))
            }
            
            "Extra" -> {
                buildSupplementaryAsset(bcVideo, cloudinaryConfiguration, SupplementaryAssetType.fromString(bcVideo.container))
            }

            else -> {
                buildEpisode(bcVideo, cloudinaryConfiguration)
            }
        }
    }
}

/**
 * Stricter entry point for callers that need a supplementary asset. Only the containers "Trailer"
 * and "Extra" are accepted, the enum constant is chosen directly, and the content type is not
 * consulted.
 */
fun toSupplementaryAsset(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration): SupplementaryAsset {
    return when (bcVideo.container) {
        "Trailer" -> {
            buildSupplementaryAsset(bcVideo, cloudinaryConfiguration, SupplementaryAssetType.Trailer)
        }

        "Extra" -> {
            buildSupplementaryAsset(bcVideo, cloudinaryConfiguration, SupplementaryAssetType.Extra)
        }

        else -> {
            // Any other container, including "" from a missing key, throws
            // IllegalArgumentException instead of producing a default asset.
            throw IllegalArgumentException("Invalid container type: ${bcVideo.container}")
        }
    }
}

/**
 * An episode inherits from its parent show wherever its own value is empty. Genres fall back to
 * the comma-separated parentShowGenres with blank entries dropped and names trimmed, so "Drama,
 * ,Comedy" gives Drama and Comedy. Parental rating, media provider and ad unit use the matching
 * parentShow* key and end at "" when that key is also absent. A missing or non-numeric season
 * number becomes 1, and an episode number becomes -1.
 */
fun buildEpisode(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration) : Episode {
    // seasonId is the first line of season_reference_id, so "s1\ns2" links the episode to "s1".
    // showId comes from show_reference_id, or "" when that key is missing.
    return Episode(
        id = bcVideo.id,
        title = bcVideo.name,
        description = bcVideo.description,
        longDescription = bcVideo.longDescription,
        images = bcVideo.buildImages(cloudinaryConfiguration),
        directors = bcVideo.directors,
        casts = bcVideo.cast,
        genres = bcVideo.genres.ifEmpty { bcVideo.parentShowGenres?.split(",")?.filterNot { it.isBlank() }?.map { Genre(name = it.trim()) } ?: emptyList() },
        parentalRatingString = bcVideo.parentalRating.ifEmpty { bcVideo.parentShowParentalRating } ?: "",
        contentDescriptorString = bcVideo.contentDescriptors,
        publishDate = bcVideo.publishedAtMillis,
        duration = bcVideo.duration,
        durationString = bcVideo.duration.durationInMillsToFormattedString(),
        contentType = VideoContentType.fromContentString(bcVideo.contentType),
        showId = bcVideo.showReferenceId,
        showTitle = bcVideo.parentShowTitle ?: "",
        showImages = bcVideo.parentShowImages,
        seasonNumber = bcVideo.seasonNumber?.toIntOrNull() ?: 1,
        seasonId = if (bcVideo.seasonRefIds.isNotEmpty()) bcVideo.seasonRefIds.first() else "",
        episodeNumber = bcVideo.episodeNumber?.toIntOrNull() ?: -1,
        audio = bcVideo.audio,
        color = bcVideo.color,
        resolution = bcVideo.resolution,
        countryOfOrigin = bcVideo.countryOfOrigin,
        createdBy = bcVideo.createdBy,
        releaseYear = bcVideo.releaseYear,
        subtitlesList = bcVideo.subtitlesList,
        mediaProvider = bcVideo.mediaProvider.ifEmpty { bcVideo.parentShowMediaProvider } ?: "",
        tags = bcVideo.tags,
        adUnit = bcVideo.adUnit.ifEmpty { bcVideo.parentShowAdUnit } ?: "",
        availability = bcVideo.upcoming,
        customMessage = bcVideo.customMessage
    )
}

/**
 * Unlike buildEpisode, a movie uses only its own genres, rating, provider and ad unit, with no
 * parentShow* fallback. A nested trailer video, if present, is mapped as a Trailer supplementary
 * asset with the same CloudinaryConfiguration, whatever that nested video's own container is.
 */
fun buildMovie(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration) : Movie {
    return Movie(
        id = bcVideo.id,
        title = bcVideo.name,
        description = bcVideo.description,
        longDescription = bcVideo.longDescription,
        images = bcVideo.buildImages(cloudinaryConfiguration),
        directors = bcVideo.directors,
        casts = bcVideo.cast,
        genres = bcVideo.genres,
        parentalRatingString = bcVideo.parentalRating,
        contentDescriptorString = bcVideo.contentDescriptors,
        publishDate = bcVideo.publishedAtMillis,
        duration = bcVideo.duration,
        durationString = bcVideo.duration.durationInMillsToFormattedString(),
        audio = bcVideo.audio,
        color = bcVideo.color,
        resolution = bcVideo.resolution,
        countryOfOrigin = bcVideo.countryOfOrigin,
        createdBy = bcVideo.createdBy,
        releaseYear = bcVideo.releaseYear,
        subtitlesList = bcVideo.subtitlesList,
        mediaProvider = bcVideo.mediaProvider,
        tags = bcVideo.tags,
        adUnit = bcVideo.adUnit,
        extraCount = bcVideo.extraCount,
        trailer = bcVideo.trailer?.let { buildSupplementaryAsset(it, cloudinaryConfiguration, SupplementaryAssetType.Trailer) },
        availability = bcVideo.upcoming,
        customMessage = bcVideo.customMessage
    )
}

/**
 * A season carries only its identity, images and parent link. seasonNumber reads
 * season_order_number and defaults to 1 when the key is absent or not an integer.
 */
fun buildSeason(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration) : Season {
    return Season(
        id = bcVideo.id,
        title = bcVideo.name,
        description = bcVideo.description,
        images = bcVideo.buildImages(cloudinaryConfiguration),
        showId = bcVideo.showReferenceId,
        seasonNumber = bcVideo.seasonOrderNumber?.toIntOrNull() ?: 1
    )
}

/**
 * A show carries season stubs that hold only ids, and seasonCount is taken from that same list, so
 * the two always agree. Trailer handling is the same as in buildMovie.
 */
fun buildShow(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration) : Show {
    // season_reference_id holds one id per line. Empty lines are dropped before trimming, so
    // "a\n\nb " becomes the two stubs "a" and "b". A missing key gives an empty list and a
    // seasonCount of 0.
    val seasons = (bcVideo.customFields?.get("season_reference_id") as String?)?.split("\n")?.filterNot { it.isEmpty() }?.map { Season(id = it.trim()) } ?: emptyList()
    return Show(
        id = bcVideo.id,
        title = bcVideo.name,
        description = bcVideo.description,
        longDescription = bcVideo.longDescription,
        images = bcVideo.buildImages(cloudinaryConfiguration),
        directors = bcVideo.directors,
        casts = bcVideo.cast,
        genres = bcVideo.genres,
        contentType = VideoContentType.fromContentString(bcVideo.contentType),
        seasonCount = seasons.size,
        seasons = seasons,
        parentalRatingString = bcVideo.parentalRating,
        contentDescriptorString = bcVideo.contentDescriptors,
        publishDate = bcVideo.publishedAtMillis,
        duration = bcVideo.duration,
        durationString = bcVideo.duration.durationInMillsToFormattedString(),
        audio = bcVideo.audio,
        color = bcVideo.color,
        resolution = bcVideo.resolution,
        countryOfOrigin = bcVideo.countryOfOrigin,
        createdBy = bcVideo.createdBy,
        releaseYear = bcVideo.releaseYear,
        subtitlesList = bcVideo.subtitlesList,
        mediaProvider = bcVideo.mediaProvider,
        tags = bcVideo.tags,
        adUnit = bcVideo.adUnit,
        episodeCount = bcVideo.episodeCount,
        extraCount = bcVideo.extraCount,
        trailer = bcVideo.trailer?.let { buildSupplementaryAsset(it, cloudinaryConfiguration, SupplementaryAssetType.Trailer) },
        availability = bcVideo.upcoming,
        customMessage = bcVideo.customMessage
    )
}

/**
 * Used by both entry points and for movie and show trailers. The parent id, title and images come
 * from the show reference fields, and rating and media provider fall back to the parentShow* keys,
 * as an episode's do.
 */
private fun buildSupplementaryAsset(bcVideo: BCVideo, cloudinaryConfiguration: CloudinaryConfiguration, supplementaryAssetType: SupplementaryAssetType) : SupplementaryAsset {
    return SupplementaryAsset(
        id = bcVideo.id,
        title = bcVideo.name,
        description = bcVideo.description,
        longDescription = bcVideo.longDescription,
        images = bcVideo.buildImages(cloudinaryConfiguration),
        parentalRatingString = bcVideo.parentalRating.ifEmpty { bcVideo.parentShowParentalRating } ?: "",
        contentDescriptorString = bcVideo.contentDescriptors,
        duration = bcVideo.duration,
        durationString = bcVideo.duration.durationInMillsToFormattedString(),
        parentAssetId = bcVideo.showReferenceId,
        supplementaryAssetType = supplementaryAssetType,
        contentType = VideoContentType.fromContentString(bcVideo.contentType),
        parentAssetTitle = bcVideo.parentShowTitle ?: "",
        parentAssetImages = bcVideo.parentShowImages,
        availability = bcVideo.upcoming,
        tags = bcVideo.tags,
        mediaProvider = bcVideo.mediaProvider.ifEmpty { bcVideo.parentShowMediaProvider } ?: "",
        customMessage = bcVideo.customMessage
    )
}

/**
 * Resolves five source paths, each as the first non-empty candidate in a fixed order, then adds an
 * Image only for each non-empty path, so the list holds zero to eight images. Here the local
 * posterUrl and thumbnailUrl shadow the BCVideo members of the same names; those members are
 * reached only through an explicit this.
 */
private fun BCVideo.buildImages(cloudinaryConfiguration: CloudinaryConfiguration): ArrayList<Image> {
    // Poster
    val posterUrl = if (!(customFields?.get("vertical_card") as String?).isNullOrEmpty()) {
        // The poster comes from vertical_card, then parentShowVerticalCard, else "", in which case
        // no Poster or Hero image is added.
        customFields?.get("vertical_card") as String? ?: ""
    } else if (!(customFields?.get("parentShowVerticalCard") as String?).isNullOrEmpty()) {
        customFields?.get("parentShowVerticalCard") as String? ?: ""
    } else {
        ""
    }

    // Thumbnail
    val thumbnailUrl = if (!(customFields?.get("horizontal_card") as String?).isNullOrEmpty()) {
        customFields?.get("horizontal_card") as String? ?: ""
    } else {
        // Without horizontal_card, the thumbnail falls back to the video's own posterUrl, then its
        // own thumbnailUrl, then parentShowHorizontalCard, ending at "" if that key is missing.
        if (this.posterUrl.isNotEmpty()) {
            this.posterUrl
        } else {
            if (this.thumbnailUrl.isNotEmpty()) {
                this.thumbnailUrl
            } else {
                customFields?.get("parentShowHorizontalCard") as String? ?: ""
            }
        }
    }

    // Backdrop
    val backdropUrl = if (!(customFields?.get("horizontal_card") as String?).isNullOrEmpty()) {
        customFields?.get("horizontal_card") as String? ?: ""
    } else if (!(customFields?.get("parentShowHorizontalCard") as String?).isNullOrEmpty()) {
        customFields?.get("parentShowHorizontalCard") as String? ?: ""
    } else {
        // The backdrop's last resort is the member posterUrl, not the vertical card chosen above.
        // With only vertical_card set and an empty member posterUrl, backdropUrl stays "" and no
        // Backdrop image is added.
        this.posterUrl
    }

    // Background
    val backgroundUrl = if (!(customFields?.get("hero_image") as String?).isNullOrEmpty()) {
        // The background comes from hero_image, then parentShowHeroImage, and feeds the three
        // hero-backdrop variants below.
        customFields?.get("hero_image") as String? ?: ""
    } else if (!(customFields?.get("parentShowHeroImage") as String?).isNullOrEmpty()) {
        customFields?.get("parentShowHeroImage") as String? ?: ""
    } else {
        ""
    }

    // Logo
    val logo = if (!(customFields?.get("logo_mobile") as String?).isNullOrEmpty()) {
        // The video's own mobile and then standard logo are preferred over the parent show's
        // mobile and then standard logo.
        customFields?.get("logo_mobile") as String? ?: ""
    } else if (!(customFields?.get("logo_standard") as String?).isNullOrEmpty()) {
        customFields?.get("logo_standard") as String? ?: ""
    } else if (!(customFields?.get("parentShowLogoMobile") as String?).isNullOrEmpty()) {
        customFields?.get("parentShowLogoMobile") as String? ?: ""
    } else if (!(customFields?.get("parentShowLogoStandard") as String?).isNullOrEmpty()) {
        customFields?.get("parentShowLogoStandard") as String? ?: ""
    } else {
        ""
    }

    // Images are added in a fixed order: Logo, Backdrop, Poster, Hero, Thumbnail, HeroBackdrop,
    // HeroBackdropNoLogo, HeroDetail. Each type is added at most once.
    return arrayListOf<Image>().apply {
        if (logo.isNotEmpty()) add(
            Image.getImage(
                type = Image.Type.Logo,
                imageSourcePath = logo,
                cloudinaryConfiguration = cloudinaryConfiguration
            )
        )
        if (backdropUrl.isNotEmpty()) add(
            Image.getImage(
                type = Image.Type.Backdrop,
                imageSourcePath = backdropUrl,
                cloudinaryConfiguration = cloudinaryConfiguration
            )
        )
        // The poster path also supplies the Hero image, so either both are added or neither is.
        if (posterUrl.isNotEmpty()) {
            add(
                Image.getImage(
                    type = Image.Type.Poster,
                    imageSourcePath = posterUrl,
                    cloudinaryConfiguration = cloudinaryConfiguration
                )
            )
            add(
                Image.getImage(
                    type = Image.Type.Hero,
                    imageSourcePath = posterUrl,
                    cloudinaryConfiguration = cloudinaryConfiguration
                )
            )
        }
        if (thumbnailUrl.isNotEmpty()) add(
            Image.getImage(
                type = Image.Type.Thumbnail,
                imageSourcePath = thumbnailUrl,
                cloudinaryConfiguration = cloudinaryConfiguration
            )
        )
        // HeroBackdrop is the only image given logoPath, which may be "" when no logo key is set;
        // the other two background variants get only the source path.
        if (backgroundUrl.isNotEmpty()) {
            add(
                Image.getImage(
                    type = Image.Type.HeroBackdrop,
                    imageSourcePath = backgroundUrl,
                    logoPath = logo,
                    cloudinaryConfiguration
                )
            )
            add(
                Image.getImage(
                    type = Image.Type.HeroBackdropNoLogo,
                    imageSourcePath = backgroundUrl,
                    cloudinaryConfiguration = cloudinaryConfiguration
                )
            )
            add(
                Image.getImage(
                    type = Image.Type.HeroDetail,
                    imageSourcePath = backgroundUrl,
                    cloudinaryConfiguration = cloudinaryConfiguration
                )
            )
        }
    }
}

/**
 * A comma-separated list with each entry trimmed, so "A, B" gives A and B. A missing key gives an
 * empty list, and a value that is not a String makes the cast throw ClassCastException. Blank
 * entries are kept, unlike in genres.
 */
private val BCVideo.directors: List<String>
    get() {
        return customFields?.get("directors") ?.let { directors ->
            directors as String
            directors.split(",").map { it.trim() }
        } ?: emptyList()
    }

private val BCVideo.cast: List<String>
    get() {
        return customFields?.get("cast") ?.let { cast ->
            cast as String
            cast.split(",").map { it.trim() }
        } ?: emptyList()
    }

/**
 * Parsed like directors, except that blank entries are dropped before each trimmed name is wrapped
 * in Genre, so "Action,, Drama" gives Action and Drama.
 */
private val BCVideo.genres: List<Genre>
    get() {
        return customFields?.get("genres") ?.let { genres ->
            genres as String
            genres.split(",").filterNot { it.isNullOrBlank() }.map { Genre(name = it.trim()) }
        } ?: run { arrayListOf() }
    }

/**
 * This and the similar single-key readers below all work the same way: look up the key, cast it to
 * String, and return "" when the map or key is missing. A value that is not a String throws
 * ClassCastException.
 */
private val BCVideo.releaseYear: String
    get() {
        return customFields?.get("release_year") ?.let { year ->
            year as String
            year
        } ?: ""
    }

private val BCVideo.parentalRating: String
    get() {
        return customFields?.get("parental_rating") ?.let { rating ->
            rating as String
            rating
        } ?: ""
    }

private val BCVideo.contentDescriptors: String
    get() {
        return customFields?.get("content_descriptors") ?.let { contentDescriptors ->
            contentDescriptors as String
            contentDescriptors
        } ?: ""
    }

private val BCVideo.publishedAtMillis: Long
    get() {
        // publishedAt is parsed with ISO_DATE_TIME and converted by toEpochMillis. Text that does
        // not parse makes LocalDateTime.parse throw DateTimeParseException, which escapes from
        // buildEpisode, buildMovie and buildShow, since those read publishDate.
        val epoch: Long = LocalDateTime.parse(publishedAt, DateTimeFormatter.ISO_DATE_TIME).toEpochMillis()
        return epoch
    }

private val BCVideo.showReferenceId: String
    get() {
        return customFields?.get("show_reference_id") ?.let { id ->
            id as String
            id
        } ?: ""
    }

/**
 * Splits season_reference_id on newlines and trims each part, without dropping empty lines;
 * buildEpisode uses only the first element. A missing key returns an empty list.
 */
private val BCVideo.seasonRefIds: List<String>
    get() {
        customFields?.get("season_reference_id") ?.let { id ->
            id as String
            return id.split("\n").map { it.trim() }
        } ?: run {
            return emptyList()
        }
    }

/**
 * seasonOrderNumber and seasonNumber read the same season_order_number key. Both return null when
 * it is absent, so each caller applies its own default.
 */
private val BCVideo.seasonOrderNumber: String?
    get() {
        return customFields?.get("season_order_number") ?.let { id ->
            id as String
            id
        }
    }

/**
 * Read from episode_order_number. It is null when absent, which buildEpisode turns into -1.
 */
private val BCVideo.episodeNumber: String?
    get() {
        return customFields?.get("episode_order_number") ?.let { number ->
            number as String
            number
        }
    }

private val BCVideo.seasonNumber: String?
    get() {
        return customFields?.get("season_order_number") ?.let { number ->
            number as String
            number
        }
    }

private val BCVideo.audio: String
    get() {
        return customFields?.get("audio") ?.let { audio ->
            audio as String
            audio
        } ?: ""
    }

private val BCVideo.color: String
    get() {
        return customFields?.get("color") ?.let { color ->
            color as String
            color
        } ?: ""
    }

private val BCVideo.resolution: String
    get() {
        return customFields?.get("resolution") ?.let { resolution ->
            resolution as String
            resolution
        } ?: ""
    }

private val BCVideo.countryOfOrigin: String
    get() {
        return customFields?.get("country_of_origin") ?.let { country ->
            country as String
            country
        } ?: ""
    }

private val BCVideo.createdBy: String
    get() {
        return customFields?.get("created_by") ?.let { createdBy ->
            createdBy as String
            createdBy
        } ?: ""
    }

/**
 * Prefers content_type, then parentShowContentType, and yields "" when both are null or empty.
 * toAsset and customMessage compare this value with "Filme", and the builders pass it to
 * VideoContentType.fromContentString.
 */
private val BCVideo.contentType: String
    get() {
        val contentType = customFields?.get("content_type") as String?
        val parentShowContentType = customFields?.get("parentShowContentType") as String?

        val result =
            if (contentType.isNullOrEmpty()) {  // Checks for both null and empty string
                if (!parentShowContentType.isNullOrEmpty()) {
                    parentShowContentType
                } else {
                    ""  // Default value if both are null/empty
                }
            } else {
                contentType
            }

        return result
    }

/**
 * The container decides the builder in both entry points. A missing key gives "", which means
 * Episode in toAsset and an exception in toSupplementaryAsset.
 */
private val BCVideo.container: String
    get() {
        return customFields?.get("container") ?.let { container ->
            container as String
            container
        } ?: ""
    }

private val BCVideo.mediaProvider: String
    get() {
        return customFields?.get("media_provider") ?.let { mediaProvider ->
            mediaProvider as String
            mediaProvider
        } ?: ""
    }

private val BCVideo.adUnit: String
    get() {
        return customFields?.get("ad_unit") ?.let { adUnit ->
            adUnit as String
            adUnit
        } ?: ""
    }

/**
 * This and the other parentShow* readers below return null when their key is missing, so callers
 * can chain ifEmpty and ?: down to a final "".
 */
private val BCVideo.parentShowTitle: String?
    get() {
        return customFields?.get("parentShowTitle") as String?
    }

/**
 * Always returns exactly two images: a Poster from parentShowPoster and a Backdrop from
 * parentShowThumbnail. Both are built directly with the Image constructor from the raw values
 * rather than through getImage, and either URL is "" when its key is missing.
 */
private val BCVideo.parentShowImages: ArrayList<Image>
    get() {
        val parentShowPoster: String = customFields?.get("parentShowPoster") as String? ?: ""
        val parentShowThumbnail: String = customFields?.get("parentShowThumbnail") as String? ?: ""

        return arrayListOf(
            Image(
                Image.Type.Poster,
                url = parentShowPoster
            ),
            Image(
                Image.Type.Backdrop,
                url = parentShowThumbnail
            )
        )
    }

private val BCVideo.parentShowGenres: String?
    get() {
        return customFields?.get("parentShowGenres") as String? 
    }

private val BCVideo.parentShowParentalRating: String?
    get() {
        return customFields?.get("parentShowParentalRating") as String? 
    }

private val BCVideo.parentShowMediaProvider: String?
    get() {
        return customFields?.get("parentShowMediaProvider") as String?
    }

private val BCVideo.parentShowAdUnit: String?
    get() {
        return customFields?.get("parentShowAdUnit") as String? 
    }

private val BCVideo.upcoming: AssetAvailability
    get() {
        return customFields?.get("upcoming") ?.let { string ->
            string as String
            // String.toBoolean ignores case, so "TRUE" gives ComingSoon, while any other text or a
            // missing key gives Available.
            if (string.toBoolean()) AssetAvailability.ComingSoon else AssetAvailability.Available
        } ?: AssetAvailability.Available
    }

private val BCVideo.customMessage: String?
    get() {
        
        // Movies (content type "Filme") and videos whose container is "Show" read
        // title_custom_message, and all other videos read video_custom_message. Because
        // contentType falls back to the parent's value, an episode that inherits "Filme" also
        // reads the title key.
        return if (this.contentType.toString() == "Filme" || this.container == "Show") {
            this.customFields?.get("title_custom_message") as String? 
        } else {
            this.customFields?.get("video_custom_message") as String? 
        }
    }
}
