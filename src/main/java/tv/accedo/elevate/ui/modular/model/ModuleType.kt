package tv.accedo.elevate.ui.modular.model

/**
 * Each module type is a data class, so two modules of the same kind are equal exactly when their
 * itemType matches.
 */
sealed interface ModuleType {
    data class Hero(
        val itemType: ItemType,
    ) : ModuleType

    data class Grid(
        val itemType: ItemType,
    ) : ModuleType

    /**
     * A carousel (horizontal content list) module type.
     *
     * @param itemType The type of item displayed in the carousel.
     */
    data class Carousel(
        val itemType: ItemType,
    ) : ModuleType
}
