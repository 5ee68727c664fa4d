/*
 * Keeps locally stored subscription and one-time product statuses available as state flows, and
 * writes billing purchases into local storage. Both flows are shared in one background scope with
 * a supervisor job, run their upstream only while collected and start as empty lists. At
 * construction a coroutine in that scope begins collecting purchase events. syncPurchases keeps
 * only purchased entries, sorts each product id into a subscription or a one-time list, stores the
 * lists that are not empty and reports the outcome as a Result instead of throwing.
 */
package app.account

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import repository.PurchaseRepository
import billing.BillingManager
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl
import tv.accedo.elevate.domain.model.purchase.OneTimeProductPurchaseStatus
import tv.accedo.elevate.domain.model.purchase.SubscriptionStatus

class PurchaseRepositoryImpl(
    private val localDataSource: LocalDataSourceImpl,
    internal val billingClientWrapper: BillingManager,
) : PurchaseRepository {

    // Background scope for the shared flows and for purchase syncing
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * WhileSubscribed with no timeout stops reading storage as soon as the last collector leaves,
     * but the last emitted list stays as the value for the next collector.
     */
    val subscriptionStatuses: StateFlow<List<SubscriptionStatus>> = localDataSource.getSubscriptions()
        .stateIn(scope, SharingStarted.WhileSubscribed(), initialValue = emptyList())

    val oneTimeProductStatuses: StateFlow<List<OneTimeProductPurchaseStatus>> = localDataSource.getOneTimeProducts()
        .stateIn(scope, SharingStarted.WhileSubscribed(), initialValue = emptyList())

    init {
        // Syncs purchase updates coming from the billing client
        scope.launch { 
            collectPurchaseEvents()
        }
    }

    /**
     * The block runs on Dispatchers.Default from the repository scope, whichever dispatcher the
     * caller uses.
     */
    override suspend fun syncPurchases(purchases: List<Purchase>): Result<Unit> = withContext(scope.coroutineContext) {
        try {
            val currentSubs = mutableListOf<SubscriptionStatus>()
            val currentOps = mutableListOf<OneTimeProductPurchaseStatus>()

            // Pending entries are skipped, and a purchase holding several products adds one status
            // per product with the same token; for example, products premium_sub and coins give
            // one subscription and one one-time status.
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                purchase.products.forEach { sku ->
                    if (sku == "premium_sub" || sku == "basic_sub") {
                        currentSubs.add(
                            SubscriptionStatus(
                                userId = purchase.accountIdentifiers?.obfuscatedProfileId,
                                product = sku,
                                isEntitlementActive = true,
                                purchaseToken = purchase.purchaseToken,
                                isLocalPurchase = true
                            )
                        )
                    } else {
                        currentOps.add(
                            OneTimeProductPurchaseStatus(
                                userId = purchase.accountIdentifiers?.obfuscatedProfileId,
                                product = sku,
                                isEntitlementActive = true,
                                purchaseToken = purchase.purchaseToken,
                                isLocalPurchase = true
                            )
                        )
                    }
                }
            }

            // A sync that finds no purchased subscription never calls updateSubscriptions, so this
            // call leaves the stored subscriptions as they are.
            if (currentSubs.isNotEmpty()) {
                localDataSource.updateSubscriptions(currentSubs)
            }
            if (currentOps.isNotEmpty()) {
                localDataSource.updateOneTimeProductPurchases(currentOps)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            // Any exception thrown while building or storing the statuses is returned to the
            // caller as a failed Result.
            Result.failure(e)
        }
    }
    
}
