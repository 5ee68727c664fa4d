/*
 * Pairs a rating scheme and a rating, both empty by default, serializable through Parcelable, Java
 * Serializable and kotlinx.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@kotlinx.serialization.Serializable
@Parcelize
data class ParentalRatingData(
    val scheme: String = "",
    val rating: String = ""
): Parcelable, Serializable
