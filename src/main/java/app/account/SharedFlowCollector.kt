/*
 * Collects the billing client's purchase stream with a StateCollector built from this repository
 * and 3, suspending while the stream keeps emitting.
 */
package app.account

import app.ui.StateCollector

suspend fun PurchaseRepositoryImpl.collectPurchaseEvents() {
    val purchaseEvents = billingClientWrapper.purchases
    val collector =
        StateCollector(
            this,
            3,
        )
    purchaseEvents.collect(collector)
}
