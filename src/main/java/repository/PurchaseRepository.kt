package repository

import com.android.billingclient.api.Purchase

/**
 * Keeps the local purchase status in step with the purchases the billing client reports.
 */
interface PurchaseRepository {
    suspend fun syncPurchases(purchases: List<Purchase>): Result<Unit>
}
