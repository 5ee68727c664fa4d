/*
 * Gives the width-to-height ratio for a container's items: carousels and grids look it up by item
 * type in the companion table, and heroes use heroAspectRatio.
 */
package app.containers

import androidx.compose.runtime.Composable
import tv.accedo.elevate.domain.model.cms.Container

class ContainerAspectRatio(
    private val containerType: Container.Template
) {
    companion object {
        @Composable
        fun aspectRatioForItem(type: Container.ItemType): Float =
            when (type) {
                // Each value is a Float because an Int is divided by a Float: 16 / 9f is about
                // 1.78 rather than integer 1, and Portrait's 2 / 3f is about 0.67, taller than
                // wide.
                Container.ItemType.Top10 -> 16 / 9f
                Container.ItemType.Category -> 8 / 5f
                Container.ItemType.ContinueWatching -> 16 / 9f
                Container.ItemType.MyList -> 16 / 9f
                Container.ItemType.Portrait -> 2 / 3f
                Container.ItemType.Wide -> 16 / 9f
            }
    }

    @Composable
    fun aspectRatio(): Float =
        when (containerType) {
            is Container.Template.Hero -> heroAspectRatio()
            is Container.Template.Carousel -> aspectRatioForItem(containerType.itemType)
            is Container.Template.Grid -> aspectRatioForItem(containerType.itemType)
        }
}
