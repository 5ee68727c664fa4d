/*
 * Holds the episode being played together with its full episode list and a transition image, and
 * works out where playback should resume. next() and previous() find the current episode in the
 * list by id and build a fresh instance around the neighbouring episode. writeToParcel and CREATOR
 * must keep the same field order: asset, episode count, episodes, image, position.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class EpisodeMedia(
    override val asset: Episode,
    val episodes: List<Episode>,
    val episodeTransitionImageUrl: Image,
    // Resume only from an episode that was started but not finished
    override val watchedPosition: Long = asset.watchedPosition.takeIf {
        asset.watchedProgress > 0 && asset.watchedProgress < 1
    } ?: 0
) : Media() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        asset.writeToParcel(parcel, flags)
        // The count goes first so that createFromParcel knows how many episodes to read back.
        parcel.writeInt(episodes.size)
        episodes.forEach { episode -> episode.writeToParcel(parcel, flags) }
        episodeTransitionImageUrl.writeToParcel(parcel, flags)
        parcel.writeLong(watchedPosition)
    }

    override fun next(): EpisodeMedia? {
        // If the asset's id is missing from the list, indexOfFirst returns -1 and the result is
        // null.
        val indexOfCurrentAsset = episodes.indexOfFirst { episode -> episode.id == asset.id }

        return if (indexOfCurrentAsset == -1) {
            null
        } else if (indexOfCurrentAsset + 1 < episodes.size) {
            // A new EpisodeMedia recomputes the default watchedPosition for the new
            // episode.
            EpisodeMedia(episodes[indexOfCurrentAsset + 1], episodes, episodeTransitionImageUrl)
        } else {
            null
        }
    }

    override fun previous(): EpisodeMedia? {
        val indexOfCurrentAsset = episodes.indexOfFirst { episode -> episode.id == asset.id }

        // This covers both the first episode (index 0) and an asset that is absent from the list
        // (-1).
        return if (indexOfCurrentAsset <= 0) {
            null
        } else {
            EpisodeMedia(episodes[indexOfCurrentAsset - 1], episodes, episodeTransitionImageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<EpisodeMedia> {
        override fun createFromParcel(parcel: Parcel): EpisodeMedia {
            val asset = parcelableCreator<Episode>().createFromParcel(parcel)
            val episodes = MutableList(parcel.readInt()) { parcelableCreator<Episode>().createFromParcel(parcel) }
            val episodeTransitionImageUrl = Image.CREATOR.createFromParcel(parcel)
            val watchedPosition = parcel.readLong()
            // Passing the stored position keeps the value that was written, instead of letting the
            // default recompute it.
            return EpisodeMedia(asset, episodes, episodeTransitionImageUrl, watchedPosition)
        }

        override fun newArray(size: Int): Array<EpisodeMedia?> = arrayOfNulls(size)
    }
}
