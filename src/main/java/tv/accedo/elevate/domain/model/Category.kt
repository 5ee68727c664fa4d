/*
 * Asset for a movie or show category; only id and type lack defaults.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including defaulted ones.
 */
@Parcelize
data class Category(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    val type: Type,
    override val isFavorite: Boolean = false
) : Asset, Parcelable {

    enum class Type {
        MOVIE, SHOW
    }
}
