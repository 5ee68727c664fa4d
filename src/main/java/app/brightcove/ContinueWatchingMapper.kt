/*
 * Converts continue-watching records between the remote service model and domain types. An
 * instance turns a response's card and background image paths into domain images, reading the
 * Cloudinary configuration from the config store on every call. The companion builds an upsert
 * request from a MediaAsset and needs no store. Both directions pair cardImage with
 * Image.Type.Backdrop and backgroundImage with HeroBackdrop, so changing one side without the
 * other would swap the two images on a round trip.
 */
package app.brightcove

import app.data.repository.ApplicationConfigDataStore
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingItemResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.VideoContentType

class ContinueWatchingMapper(private val applicationConfigurationDataStore: ApplicationConfigDataStore) {

    /**
     * Returns at most two images, Backdrop first. listOfNotNull drops any null result of
     * Image.getImage, so the list may be shorter or empty. A changed currentConfig takes effect on
     * the next call.
     */
    operator fun invoke(continueWatchingResponse: SBTContinueWatchingItemResponse): List<Image> {
        return listOfNotNull(
            Image.getImage(
                type = Image.Type.Backdrop,
                imageSourcePath = continueWatchingResponse.cardImage,
                cloudinaryConfiguration = applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration
            ),
            Image.getImage(
                type = Image.Type.HeroBackdrop,
                imageSourcePath = continueWatchingResponse.backgroundImage,
                cloudinaryConfiguration = applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration
            )
        )
    }

    companion object {

        /**
         * The description fields are written crosswise: longDescription goes to
         * shortDescriptionEpisode and description goes to shortDescriptionTitle. This matches how
         * MyListMapper reads those same names back. stoppedAt carries the asset's watchedPosition.
         */
        fun toContinueWatchingRequest(
            mediaAsset: MediaAsset
        ): SBTUpsertContinueWatchingRequest {
            return SBTUpsertContinueWatchingRequest(
                backgroundImage = mediaAsset.images.getImage(
                    type = Image.Type.HeroBackdrop
                ).sourceUrlPath,
                cardImage = mediaAsset.images.getImage(
                    type = Image.Type.Backdrop
                ).sourceUrlPath,
                duration = mediaAsset.duration,
                episodeId = mediaAsset.id,
                episodeName = mediaAsset.title,
                parentalRating = ParentalRating.getParentalRatingForContinueWatching(
                    parentalRatingString = mediaAsset.parentalRatingString
                ),
                seasonId = mediaAsset.assetSeasonId,
                shortDescriptionEpisode = mediaAsset.longDescription,
                shortDescriptionTitle = mediaAsset.description,
                stoppedAt = mediaAsset.watchedPosition,
                titleId = mediaAsset.titleId,
                titleName = mediaAsset.titleName,
                contentType = VideoContentType.getContentTypeString(mediaAsset.contentType),
                adUnit = mediaAsset.adUnit
            )
        }
    }
}
