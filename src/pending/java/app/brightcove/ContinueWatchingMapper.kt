package app.brightcove

import app.data.repository.ApplicationConfigDataStore
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingItemResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.VideoContentType

/**
 * Maps continue-watching images from a response into domain Images, and a MediaAsset back into an
 * upsert request.
 */
class ContinueWatchingMapper(private val applicationConfigurationDataStore: ApplicationConfigDataStore) {

    operator fun invoke(continueWatchingResponse: SBTContinueWatchingItemResponse): List<Image> {
        // listOfNotNull drops any image that getImage returns as null, so the list holds zero, one
        // or two entries, with Backdrop always before HeroBackdrop.
        return listOfNotNull(
            Image.getImage(
                type = Image.Type.Backdrop,
                imageUriString = continueWatchingResponse.cardImage,
                cloudinaryConfig = applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration
            ),
            Image.getImage(
                type = Image.Type.HeroBackdrop,
                imageUriString = continueWatchingResponse.backgroundImage,
                cloudinaryConfig = applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration
            )
        )
    }

    companion object {

        fun toContinueWatchingRequest(
            mediaAsset: MediaAsset
        ): SBTUpsertContinueWatchingRequest {
            // Pairs images the same way invoke reads them: the card image comes from Backdrop and
            // the background image from HeroBackdrop, so each image keeps its slot across a round
            // trip. The content type is sent as its string form.
            return SBTUpsertContinueWatchingRequest(
                backgroundImageImageFile = mediaAsset.images.getImage(
                    type = Image.Type.HeroBackdrop
                ).sourceUrlPath,
                cardImageImageFile = mediaAsset.images.getImage(
                    type = Image.Type.Backdrop
                ).sourceUrlPath,
                duration = mediaAsset.duration,
                contentId = mediaAsset.id,
                contentName = mediaAsset.title,
                parentalRating = ParentalRating.getParentalRatingForContinueWatching(
                    parentalRatingStr = mediaAsset.parentalRatingString
                ),
                seasonId = mediaAsset.assetSeasonId,
                longDescription = mediaAsset.longDescription,
                shortDescription = mediaAsset.description,
                watchedPosition = mediaAsset.watchedPosition,
                titleId = mediaAsset.titleId,
                titleName = mediaAsset.titleName,
                contentType = VideoContentType.getContentTypeString(mediaAsset.contentType),
                adUnit = mediaAsset.adUnit
            )
        }
    }
}
