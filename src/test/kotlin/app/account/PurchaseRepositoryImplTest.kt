/*
 * Checks PurchaseRepositoryImpl against an in-memory local data source and a BillingManager built
 * on the Robolectric application. Each test builds Purchase objects from JSON and hands them to
 * the repository, either directly through syncPurchases or by setting the billing manager's
 * productDetailsState. It then reads back what the local source stores as subscriptions or
 * one-time products.
 */
package app.account

import billing.BillingManager
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.data.local.inMemoryLocalDataSource
import tv.accedo.elevate.domain.model.purchase.SubscriptionStatus

@RunWith(RobolectricTestRunner::class)
class PurchaseRepositoryImplTest {

    /**
     * The JSON is parsed by the billing library's Purchase class. Here a purchaseState of 0 marks
     * a purchased item and 4 a pending one, as the tokens show. Every purchase carries the user id
     * "user-1", which the first test expects as the stored userId.
     */
    private fun purchase(product: String, state: Int, token: String) =
        Purchase("""{"productIds":["$product"],"purchaseState":$state,"purchaseToken":"$token","obfuscatedProfileId":"user-1"}""", "sig")

    @Test
    fun onlyPurchasedPurchasesAreRecordedAsSubscriptionsOrOneTimeProducts() = runBlocking {
        val local = inMemoryLocalDataSource()
        val repository = PurchaseRepositoryImpl(local, BillingManager(RuntimeEnvironment.getApplication()))

        // Only the two purchased items should be recorded: basic_sub as a subscription and
        // movie_rental as a one-time product. The pending premium_sub should not be stored
        // anywhere.
        val result = repository.syncPurchases(
            listOf(
                purchase("basic_sub", 0, "t-basic"),
                purchase("premium_sub", 4, "t-pending"),
                purchase("movie_rental", 0, "t-movie"),
            )
        )

        assertTrue(result.isSuccess)
        val subs = local.getSubscriptions().first()
        assertEquals(listOf("basic_sub"), subs.map { it.product })
        assertEquals("t-basic", subs[0].purchaseToken)
        assertEquals("user-1", subs[0].userId)
        assertTrue(subs[0].isEntitlementActive && subs[0].isLocalPurchase)
        assertEquals(listOf("movie_rental"), local.getOneTimeProducts().first().map { it.product })
    }

    @Test
    fun aSyncWithOnlyPendingPurchasesLeavesTheStoredStatusAlone() = runBlocking {
        val local = inMemoryLocalDataSource()
        val repository = PurchaseRepositoryImpl(local, BillingManager(RuntimeEnvironment.getApplication()))
        repository.syncPurchases(listOf(purchase("premium_sub", 0, "t-premium")))

        // This second sync holds only a pending purchase. The assertions expect it to leave the
        // stored premium_sub in place and to add no one-time product.
        repository.syncPurchases(listOf(purchase("basic_sub", 4, "t-pending")))

        assertEquals(listOf("premium_sub"), local.getSubscriptions().first().map { it.product })
        assertEquals(0, local.getOneTimeProducts().first().size)
    }

    @Test
    fun purchaseEventsMarkTheHeldStatusesAsLocallyPurchasedAndAreSynced() = runBlocking {
        val local = inMemoryLocalDataSource()
        local.updateSubscriptions(listOf(SubscriptionStatus(product = "premium_sub", purchaseToken = "old")))
        val billing = BillingManager(RuntimeEnvironment.getApplication())
        val repository = PurchaseRepositoryImpl(local, billing)
        // The collector keeps subscriptionStatuses active on another dispatcher while the billing
        // update arrives. It is a child of runBlocking, so the test cannot return until it is
        // cancelled at the end.
        val watcher = launch(Dispatchers.Default) { repository.subscriptionStatuses.collect {} }
        // held is the status seeded with token "old". The test keeps watching this same instance,
        // so the repository is expected to update it in place.
        val held = withTimeout(5000) { repository.subscriptionStatuses.first { it.isNotEmpty() } }[0]

        billing.productDetailsState.value = listOf(purchase("premium_sub", 0, "t-new"))

        // This polls every 20 ms, for at most 5 s, until the held instance shows the new token.
        // The later loop waits the same way for "t-new" to reach the local source.
        withTimeout(5000) { while (held.purchaseToken != "t-new") delay(20) }
        assertTrue(held.isLocalPurchase)
        withTimeout(5000) { while (local.getSubscriptions().first().firstOrNull()?.purchaseToken != "t-new") delay(20) }
        watcher.cancel()
    }
}
