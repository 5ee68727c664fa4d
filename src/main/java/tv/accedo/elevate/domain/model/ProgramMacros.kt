/*
 * Holds fifteen program metadata strings, each defaulting to empty, and makes them Parcelable by
 * hand. writeToParcel emits the fields in declaration order, and Creator.createFromParcel reads
 * them back by position into the constructor. Both lists must therefore keep the same order
 * whenever a field is added, removed or moved.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProgramMacros(
    var contentId: String = "",
    var titleContentId: String = "",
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
    var channelName: String = "",
    var language: String = "",
    var networkName: String = "",
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each field is written as a bare string with no tag or count, so reading depends only on
     * position; the flags argument is unused.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(contentId)
        out.writeString(titleContentId)
        out.writeString(contentEpisode)
        out.writeString(contentTitle)
        out.writeString(contentSeries)
        out.writeString(contentSeason)
        out.writeString(contentGenre)
        out.writeString(contentLivestream)
        out.writeString(contentProducerName)
        out.writeString(contentCategories)
        out.writeString(contentKeywords)
        out.writeString(rating)
        out.writeString(channelName)
        out.writeString(language)
        out.writeString(networkName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramMacros> = Creator()
    }

    class Creator : Parcelable.Creator<ProgramMacros> {
        /**
         * Reads fifteen strings in write order; each !! throws if the parcel yields null, which
         * cannot come from writeToParcel since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ProgramMacros(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ProgramMacros?> {
            return arrayOfNulls(size)
        }
    }
}
