/*
 * Implements AppBillingRepository through a constructor that takes a Json instance, an
 * AccountRepository and a PurchaseRepository.
 */
package app.account;

import app.billing.AppBillingRepository;
import repository.PurchaseRepository;
import content.AccountRepository;

public final class AppBillingRepositoryImpl implements AppBillingRepository {

    public AppBillingRepositoryImpl(
        kotlinx.serialization.json.Json json,
        AccountRepository continueWatchingRepository,
        PurchaseRepository billingRepository
    ) {
        // checkNotNullParameter throws if json or billingRepository is null, so construction stops
        // before the object exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
    }
}
