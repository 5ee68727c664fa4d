/*
 * An Asset for a view-all entry. Only action must be supplied, and id defaults to "view_all".
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewAll(
    override val id: String = "view_all",
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    val action: String,
    override val isFavorite: Boolean = false,
) : Asset
