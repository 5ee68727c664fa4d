package tv.accedo.elevate.domain.model.purchase

/**
 * Stored state of one subscription product for a user.
 */
data class SubscriptionStatus(
    val userId: String? = null,
    val subscriptionStatusJson: String? = null,
    val subAlreadyOwned: Boolean = false,
    var isLocalPurchase: Boolean = false,
    val product: String? = null,
    var purchaseToken: String? = null,
    val isEntitlementActive: Boolean = false,
    val willRenew: Boolean = false,
    val activeUntilMillisec: Long = 0,
    val isGracePeriod: Boolean = false,
    val isAccountHold: Boolean = false,
    val isPaused: Boolean = false,
    val isAcknowledged: Boolean = false,
    val autoResumeTimeMillis: Long = 0,
)
