/*
 * Two availability states for an asset: available now or marked coming soon.
 */
package tv.accedo.elevate.domain.model

enum class AssetAvailability {
    Available,
    ComingSoon,
}
