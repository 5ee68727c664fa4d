package tv.accedo.elevate.data.local.model

/**
 * Row of the oneTimeProductPurchases table; primaryKey 0 lets the table assign one.
 */
data class OneTimeProductPurchaseStatus(
    val primaryKey: Int = 0,
    val userId: String?,
    val isLocalPurchase: Boolean,
    val isAlreadyOwned: Boolean,
    val product: String?,
    val purchaseToken: String?,
    val isEntitlementActive: Boolean,
    val isAcknowledged: Boolean,
    val isConsumed: Boolean,
    val quantity: Int,
)
