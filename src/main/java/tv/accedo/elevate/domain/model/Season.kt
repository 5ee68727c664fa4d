/*
 * Holds one season of a show as an Asset that can be encoded with kotlinx.serialization and also
 * passed through an Android Parcel by hand-written code. writeToParcel writes the fields in a
 * fixed order, with each list preceded by its size. Creator.createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    val showId: String = "",
    val episodes: List<Episode> = emptyList(),
    val episodeCount: Int = 0,
    val seasonNumber: Int = 0,
    override val isFavorite: Boolean = false
) : Asset, Parcelable {

    /**
     * Any added, removed or reordered write here must be mirrored in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        out.writeString(showId)
        out.writeInt(episodes.size)
        episodes.forEach { it.writeToParcel(out, flags) }
        out.writeInt(episodeCount)
        out.writeInt(seasonNumber)
        // The flag is stored as an int; on reading, any nonzero value becomes true.
        out.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Season> {
        override fun createFromParcel(parcel: Parcel): Season = Season(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<Image>().apply {
                // The count is read first and then that many images; a count of 0 yields an empty
                // list.
                repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString()!!,
            ArrayList<Episode>().apply {
                // The nine arguments are passed by position, in the order writeToParcel wrote
                // them.
                repeat(parcel.readInt()) { add(parcelableCreator<Episode>().createFromParcel(parcel)) }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Season?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Season> = Creator()
    }
}
