package tv.accedo.elevate.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class representing a downloaded media content.
 *
 * @param asset The MediaAsset of the downloaded content.
 * @param watchedPosition The position up to which the content has been watched.
 * @param downloadPath The file path where the downloaded content is stored.
 */
data class DownloadMedia(override val asset: MediaAsset, override val watchedPosition: Long = 0L, val downloadPath: String) : Media(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: asset, watchedPosition,
     * downloadPath.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(asset, flags)
        parcel.writeLong(watchedPosition)
        parcel.writeString(downloadPath)
    }

    companion object CREATOR : Parcelable.Creator<DownloadMedia> {
        /**
         * The !! make a null asset or path in the parcel throw NullPointerException instead of
         * building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): DownloadMedia {
            return DownloadMedia(
                parcel.readParcelable(DownloadMedia::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DownloadMedia?> {
            return arrayOfNulls(size)
        }
    }
}
