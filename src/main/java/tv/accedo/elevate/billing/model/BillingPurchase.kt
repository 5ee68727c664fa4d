/*
 * Holds one billing purchase as immutable fields, with its state already mapped to
 * BillingPurchaseState and the raw JSON kept alongside.
 */
package tv.accedo.elevate.billing.model

data class BillingPurchase(
    val products: List<String>,
    val quantity: Int,
    val orderId: String,
    val userInfo: BillingUserInfo?,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseState: BillingPurchaseState,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val originalJson: String
) {
}
