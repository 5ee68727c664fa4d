/*
 * Parcelable, serializable holder for an asset's contentItemId, which defaults to empty.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MyListInfo(
    val contentItemId: String = ""
) : Parcelable
