package tv.accedo.elevate.ui.modular.model

/**
 * Represents the different types of items that can be displayed in a module.
 */
sealed interface ItemType {
    /**
     * Singletons, so a when over ItemType is exhaustive with these two cases.
     */
    object Portrait : ItemType

    object Landscape : ItemType
}
