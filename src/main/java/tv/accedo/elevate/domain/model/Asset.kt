/*
 * Sealed parcelable contract for content items; implementors must sit in this module and package.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed interface Asset : Parcelable {
    val id: String
    val title: String
    val description: String
    val images: List<Image>
    val isFavorite: Boolean
}
