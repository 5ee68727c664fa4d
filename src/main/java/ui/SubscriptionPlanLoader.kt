package ui

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.account.PurchaseRepositoryImpl
import tv.accedo.elevate.billing.model.ProductDetailRequest
import tv.accedo.elevate.feature.billing.SubscriptionPlanViewModel
import domain.SearchUseCases
import kotlinx.collections.immutable.ImmutableList
import tv.accedo.elevate.domain.model.purchase.BillingProductDetails

/** The purchase repository this use-case carrier wraps (binding 30). */
internal val SearchUseCases.purchaseRepository get() = recentSearchesRepository

/** Kotlin-style copy of the Java state. */
internal fun SubscriptionPlanUiState.copy(subscriptionPlans: ImmutableList<BillingProductDetails>) = SubscriptionPlanUiState(subscriptionPlans)

/**
 * Queries the basic and premium subscription products and publishes them as the
 * view model's subscription plans; a missing result becomes an empty list.
 */
internal class SubscriptionPlanLoader(val viewModel: SubscriptionPlanViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is needed to reach billingClient; any other repository implementation throws
        // ClassCastException here.
        val purchaseRepository = viewModel.repository.purchaseRepository as PurchaseRepositoryImpl
        // Both products are requested in one query.
        purchaseRepository.billingClientWrapper.queryProductDetails(
            listOf(
                ProductDetailRequest.Subscription("basic_sub"),
                ProductDetailRequest.Subscription("premium_sub"),
            )
        ).let { result ->
            viewModel.mutableState.update {
                // A null result replaces any earlier plans with an empty list; update reapplies
                // the copy if state changed concurrently.
                it.copy(subscriptionPlans = result?.toImmutableList() ?: persistentListOf())
            }
        }
    }
}
