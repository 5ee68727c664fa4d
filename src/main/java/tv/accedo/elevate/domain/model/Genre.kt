/*
 * A genre made of an id and a name, which can be passed through a Parcel and serialized with both
 * kotlinx and Java serialization.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Genre(
    val id: String = "",
    val name: String = ""
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Genre> {
        /**
         * Reads the two strings in the same order that writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): Genre = Genre(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Genre?> = arrayOfNulls(size)
    }
}
