/*
 * Parcelable key for a paging placeholder, identified only by its index: equality, hashing and the
 * parcel round trip all depend on that single Int.
 */
package tv.accedo.elevate.ui.modular.base

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class PagingPlaceholderKey(val index: Int) : Parcelable {
    override fun toString(): String = "PagingPlaceholderKey(index=$index)"

    /**
     * Writes only the index, and createFromParcel reads it back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PagingPlaceholderKey) return false

        return index == other.index
    }

    override fun hashCode(): Int {
        return index.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PagingPlaceholderKey> {
            override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
                return PagingPlaceholderKey(parcel.readInt())
            }

            override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
