/*
 * Starts the app's BillingManager with the process lifecycle owner, gets SubscriptionPlanViewModel
 * from the generated view-model map and runs the plan loader on it. It then checks that with no
 * store answering under Robolectric, no plan is offered and neither the billing manager nor the
 * purchase repository holds any purchase.
 */
package tv.accedo.elevate.feature.billing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.account.PurchaseRepositoryImpl
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import ui.SubscriptionPlanLoader

@RunWith(RobolectricTestRunner::class)
class SubscriptionPlanViewModelTest {
    @Test
    fun withNoStoreBehindBillingNoPlanIsOfferedAndNothingCountsAsBought() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val appComponent = app.generatedComponent() as AppComponent
        val billing = appComponent.billingClientProvider.get() as BillingManager
        // The manager is started before the view model is built, so the loader runs against a
        // billing manager that has already been created.
        billing.onCreate(ProcessLifecycleOwner.get())
        val component = (appComponent.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        val container = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        // The map is keyed by the view model's fully qualified class name, and !! fails the test
        // if that entry is missing.
        val vm = container.hiltViewModelMap[SubscriptionPlanViewModel::class.java.name]!!.get() as SubscriptionPlanViewModel

        // The loader runs on the IO dispatcher with the withContext scope. After 10 s, withTimeout
        // cancels it and the test fails with a timeout instead of hanging.
        withTimeout(10_000) { kotlinx.coroutines.withContext(Dispatchers.IO) { SubscriptionPlanLoader(vm)(this) } }
        assertEquals(0, vm.state.value.subscriptionPlans.size)
        // With no plans, the plans text is empty rather than null.
        assertEquals("", vm.plans.value)
        assertTrue(billing.purchases.value.isEmpty())
        assertTrue((appComponent.purchaseRepositoryProvider.get() as PurchaseRepositoryImpl).subscriptionStatuses.value.isEmpty())
    }
}
