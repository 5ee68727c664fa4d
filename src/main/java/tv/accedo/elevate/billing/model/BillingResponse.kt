package tv.accedo.elevate.billing.model

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * Wrapper over a [BillingResponseCode] from the Google Play Billing library.
 *
 * Handy methods to classify the responses:
 *   - [isOk] - the request succeeded
 *   - [canFailGracefully] - the item is already owned
 *   - [isRecoverableError], [isNonrecoverableError], [isTerribleFailure] - classes of failures
 */
@JvmInline
value class BillingResponse(val code: Int) {
    inline val isOk get() = code == BillingResponseCode.OK
    /**
     * ITEM_ALREADY_OWNED is false for isOk, so callers must check this separately.
     */
    inline val canFailGracefully get() = code == BillingResponseCode.ITEM_ALREADY_OWNED
    /**
     * The three failure lists do not overlap. Codes such as OK or ITEM_ALREADY_OWNED return false
     * from all three, and USER_CANCELED counts as a terrible failure.
     */
    inline fun isNonrecoverableError(): Boolean { return code in listOf(BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR) }
    inline fun isRecoverableError(): Boolean { return code in listOf(BillingResponseCode.ERROR, BillingResponseCode.SERVICE_DISCONNECTED) }
    inline fun isTerribleFailure(): Boolean { return code in listOf(BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.ITEM_NOT_OWNED, BillingResponseCode.USER_CANCELED) }
}
