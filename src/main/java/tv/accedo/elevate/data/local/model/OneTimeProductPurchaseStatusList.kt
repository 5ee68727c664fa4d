/*
 * Holds one-time product purchase statuses in a list that may be null.
 */
package tv.accedo.elevate.data.local.model

data class OneTimeProductPurchaseStatusList(
    val oneTimeProductPurchases: List<OneTimeProductPurchaseStatus>?
)
