package tv.accedo.elevate.domain.model.purchase

/**
 * Stored state of one one-time product purchase for a user.
 */
data class OneTimeProductPurchaseStatus(
    val userId: String? = null,
    var isLocalPurchase: Boolean = false,
    val isAlreadyOwned: Boolean = false,
    val product: String? = null,
    val purchaseToken: String? = null,
    val isEntitlementActive: Boolean = false,
    val isAcknowledged: Boolean = false,
    val isConsumed: Boolean = false,
    val quantity: Int = 1,
)
