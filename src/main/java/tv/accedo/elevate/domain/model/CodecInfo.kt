/*
 * Codec and profile strings, defaulting empty, supporting both Parcel and kotlinx serialization.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CodecInfo(
    val codec: String = "",
    val codecProfile: String = ""
) : Parcelable
