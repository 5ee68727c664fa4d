/*
 * Pairs a live Program with an optional Channel and a watched position. It parcels them in a fixed
 * order: the program, the position, then an int flag of 0 or 1 telling whether a channel follows.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LiveMedia(
    override val asset: Program,
    override val watchedPosition: Long = 0,
    val channel: Channel? = null,
) : Media() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveMedia> {
            override fun createFromParcel(parcel: Parcel) = LiveMedia(
                Program.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Channel.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveMedia?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        asset.writeToParcel(out, flags)
        out.writeLong(watchedPosition)
        if (channel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            channel.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0
}
