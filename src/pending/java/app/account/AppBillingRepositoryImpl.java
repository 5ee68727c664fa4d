package app.account;

import app.billing.AppBillingRepository;
import app.billing.PurchaseRepository;
import app.content.ContinueWatchingRepository;

public final class AppBillingRepositoryImpl implements AppBillingRepository {

    public AppBillingRepositoryImpl(
        fg.b_2 json,
        ContinueWatchingRepository continueWatchingRepository,
        PurchaseRepository billingRepository
    ) {
        // Only json and billingRepository pass through uc.f_2.a1 with their names;
        // continueWatchingRepository does not.
        uc.f_2.a1(json, "json");
        uc.f_2.a1(billingRepository, "billingRepository");
    }
}
