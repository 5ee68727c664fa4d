/*
 * Carries one subtitle track's URL, language and label, and can be encoded with
 * kotlinx.serialization or copied through an Android Parcel. The three strings are written and
 * read back in the same fixed order, and CREATOR exposes the reader.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SubtitleSource(
    val subtitleUrl: String = "",
    var subtitleLang: String = "",
    var subtitleLabel: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subtitleUrl)
        out.writeString(subtitleLang)
        out.writeString(subtitleLabel)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SubtitleSource> {
        /**
         * readString()!! throws if a null string is read, so all three fields must be written as
         * non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): SubtitleSource = SubtitleSource(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SubtitleSource?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleSource> = Creator()
    }
}
