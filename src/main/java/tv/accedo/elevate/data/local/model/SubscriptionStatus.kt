package tv.accedo.elevate.data.local.model

/**
 * Row of the subscriptions table; primaryKey 0 lets the table assign one.
 */
data class SubscriptionStatus(
    val primaryKey: Int = 0,
    val userId: String?,
    val subscriptionStatusJson: String?,
    val subAlreadyOwned: Boolean,
    val isLocalPurchase: Boolean,
    val product: String?,
    val purchaseToken: String?,
    val isEntitlementActive: Boolean,
    val willRenew: Boolean,
    val activeUntilMillisec: Long,
    val isGracePeriod: Boolean,
    val isAccountHold: Boolean,
    val isPaused: Boolean,
    val isAcknowledged: Boolean,
    val autoResumeTimeMillis: Long,
)
