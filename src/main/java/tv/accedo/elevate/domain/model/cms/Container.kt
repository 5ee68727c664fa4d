/*
 * Describes a serializable content container with its titles, layout template, held assets and an
 * optional query. The template and query together decide whether the container can page in more
 * items.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.model.Asset

/**
 * Every property except template has a default, so serialized input may leave those fields out.
 */
@Serializable
data class Container(
    val id: String = "",
    val title: String = "",
    val displayTitle: String = "",
    val template: Template,
    val isViewAll: Boolean = false,
    val items: List<Asset> = emptyList(),
    val query: String = "",
    val contentEndpointType: ContentEndpointType = ContentEndpointType.OVP,
    val showIfKids: Boolean = false
) {
    enum class ContentEndpointType {
        OVP, PROFILE, MW;
    }

    @Serializable
    sealed interface Template {
        /**
         * Each template variant must carry an item type, and only Hero supplies a default.
         */
        val itemType: ItemType

        /**
         * Hero falls back to the Wide item type when none is given.
         */
        @Serializable
        data class Hero(override val itemType: ItemType = ItemType.Wide) : Template
        @Serializable
        data class Carousel(override val itemType: ItemType) : Template
        @Serializable
        data class Grid(override val itemType: ItemType) : Template
    }

    @Serializable
    sealed interface ItemType {
        @Serializable
        object Category : ItemType
        @Serializable
        object ContinueWatching : ItemType
        @Serializable
        object MyList : ItemType
        @Serializable
        object Portrait : ItemType
        @Serializable
        object Top10 : ItemType
        @Serializable
        object Wide : ItemType
    }

    @Serializable
    sealed interface Orientation {
        @Serializable
        object Horizontal : Orientation
        @Serializable
        object Vertical : Orientation
    }

    /**
     * This is true only with a non-empty query, no view-all flag and a non-Hero template. For
     * example, a Carousel with a query and isViewAll false paginates, while the same data with a
     * Hero template does not.
     */
    val isPaginationEnabled: Boolean
        get() = query.isNotEmpty() && isViewAll.not() && template !is Template.Hero
}
