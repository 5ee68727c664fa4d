package tv.accedo.elevate.ui.modular.model

/**
 * Represents the different layouts that can be used in modular composition
 */
sealed interface Layout {
    /**
     * Singletons, so a when over Layout is exhaustive with these two cases.
     */
    object Horizontal : Layout

    object Vertical : Layout
}
