/*
 * Maps a Play Billing purchase-state code onto three values.
 */
package tv.accedo.elevate.billing.model

import com.android.billingclient.api.Purchase

enum class BillingPurchaseState { PURCHASED, PENDING, UNSPECIFIED;

    companion object {
        /**
         * Any code other than PURCHASED or PENDING, including unknown ones, becomes UNSPECIFIED.
         */
        fun of(code: Int): BillingPurchaseState = when (code) {
            Purchase.PurchaseState.PURCHASED -> PURCHASED
            Purchase.PurchaseState.PENDING -> PENDING
            else -> UNSPECIFIED
        }
    }
}
