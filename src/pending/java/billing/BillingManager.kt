package billing

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import r8.BillingClientStateListener
import r8.BillingResult
import r8.PurchasesResponseListener
import r8.PurchasesUpdatedListener
import timber.log.Timber
import tv.accedo.elevate.billing.model.BillingResponse
import tv.accedo.elevate.billing.model.ProductDetailRequest
import tv.accedo.elevate.domain.model.purchase.BillingProductDetails
import tv.accedo.elevate.domain.model.purchase.BillingProductType
import util.asFormattedString

/**
 * Lifecycle-bound wrapper around the billing client. It connects in onCreate, retries failed setup
 * with backoff, loads "subs" and "inapp" purchases once setup succeeds, and publishes changed
 * purchase lists through state.
 */
@Suppress("DEPRECATION")
class BillingManager(private val context: Context) : DefaultLifecycleObserver,
    PurchasesUpdatedListener, PurchasesResponseListener, BillingClientStateListener {

    private val productSkus = HashSet<String>()

    private var lastPurchases: List<Purchase>? = null

    lateinit var billingClient: r8.a
    /**
     * SupervisorJob keeps one failed retry or emit coroutine from cancelling the scope, so later
     * launches still run.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Milliseconds before the next reconnect attempt. It resets to 1000 on successful setup.
     */
    internal var retryDelay = 1000L

    suspend fun queryProductDetails(
        productList: List<ProductDetailRequest>,
    ): List<BillingProductDetails>? {

        val products = productList.map {
            a5.v_2().apply {
                b = it.id
                c = it.type.value

                // A "first_party" type is checked first and always throws, even when id and type
                // are set.
                when {
                    "first_party" == c -> {
                        throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                    }

                    b == null -> {
                        throw IllegalArgumentException("Product id must be provided.")
                    }

                    c == null -> {
                        throw IllegalArgumentException("Product type must be provided.")
                    }
                }
            }.let {
                r8.l_2(it)
            }
        }

        Timber.l()
        Timber.a("queryProductDetails")
        val client = billingClient

        // Builds the query; all products must share one product type
        val paramsBuilder = y4.w0_2(null as x7.b_2?)
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        // Entries whose b is "play_pass_subs" are left out of the single-type check, so they may
        // be mixed with any one other type.
        products.forEach { product ->
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.b = zzu.zzj(products)
        val params = r8.m_2(paramsBuilder)

        val deferred = CompletableDeferred<r8.i_2>()
        val listener = y4.w0_2(deferred, 18)

        // Reports a failed result to the listener when the query cannot be started
        when {
            // Each early-failure branch records the failure on client.f and passes the result with
            // an empty list to the listener that wraps deferred, which is awaited below.
            !client.a() -> {
                val result = r8.o_2.g
                client.f.O(uc.f_2.I2(2, 7, result))
                listener.m(result, ArrayList())
            }

            !client.k -> {
                zzb.zzj("BillingClient", "Querying product details is not supported.")
                val result = r8.o_2.i
                client.f.O(uc.f_2.I2(20, 7, result))
                listener.m(result, ArrayList())
            }

            // A null return means the query could not be scheduled.
            client.f(
                r8.s_2(client, params, listener, 0),
                androidx.appcompat.widget.j_2(client, listener, 4),
                client.d()
            ) == null -> {
                // client.a values 0 and 3 report r8.o_2.g, and any other value reports r8.o_2.e.
                // onDestroy sets a to 3 when it ends the connection.
                val result = if (client.a != 0 && client.a != 3) {
                    r8.o_2.e
                } else {
                    r8.o_2.g
                }
                client.f.O(uc.f_2.I2(25, 7, result))
                listener.m(result, ArrayList())
            }
        }

        return deferred.await().let {
            when (it.a.a) {
                0 -> {
                    Timber.l()
                    Timber.g("onProductDetailsResponse: $it")
                    // Titles keep only the text before the first "(", trimmed, so "Gold Plan (My
                    // App)" becomes "Gold Plan". A title without "(" is kept whole. Only the first
                    // entry of j is kept as the one-time offer. The last argument is cut from
                    // toString() between "ProductDetails{jsonString='" and "', parsedJson=", and
                    // it becomes empty if that format changes.
                    it.b?.map { product ->
                        BillingProductDetails(
                            BillingProductType.of(product.d),
                            product.e.substringBefore("(").trim(),
                            product.f,
                            product.c,
                            product.g,
                            product.i?.map { subscription ->
                                subscription.d.a.map { phase ->
                                    BillingProductDetails.BillingPricingPhase(
                                        phase.b,
                                        phase.a,
                                        phase.c,
                                        phase.e,
                                        phase.d,
                                        BillingProductDetails.RecurrenceMode.of(
                                            phase.f
                                        ),
                                    )
                                }.let { phaseList ->
                                    BillingProductDetails.BillingSubscriptionOfferDetails(
                                        subscription.a,
                                        subscription.b,
                                        subscription.c,
                                        subscription.e,
                                        phaseList,
                                    )
                                }
                            } ?: emptyList(),
                            product.j?.firstOrNull()?.let { offer ->
                                BillingProductDetails.BillingOneTimePurchaseOfferDetails(
                                    offer.b,
                                    offer.a,
                                    offer.c,
                                )
                            },
                            product.toString().substringAfter(
                                "ProductDetails{jsonString='"
                            ).substringBefore(
                                "', parsedJson="
                            ),
                        )
                    }
                }

                else -> {
                    // Only failures flagged by isTerribleFailure are logged through j. Every other
                    // non-zero code goes through b. Either way the caller gets null.
                    if (BillingResponse(it.a.a).isTerribleFailure()) {
                        Timber.l()
                        Timber.j("onProductDetailsResponse: ${it.a.asFormattedString()}")
                    } else {
                        Timber.l()
                        Timber.b("onProductDetailsResponse: ${it.a.asFormattedString()}")
                    }
                    null
                }
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.l()
        Timber.a("onBillingSetupFinished: ${billingResult.asFormattedString()}")
        when (billingResult.a) {
            0 -> {
                retryDelay = 1000L

                // Query existing purchases
                if (!billingClient.a()) {
                    Timber.l()
                    Timber.b("queryPurchases: BillingClient is not ready")
                    billingClient.c(this)
                }
                // Each query answers separately through onQueryPurchasesResponse, so subs and
                // inapp lists are processed one at a time, and lastPurchases holds whichever
                // non-empty list came last.
                billingClient.b(
                    a4.w_2(
                        a4.w_2(0).apply { b = "subs" }
                    ), this
                )
                billingClient.b(
                    a4.w_2(
                        a4.w_2(0).apply { b = "inapp" }
                    ), this
                )
            }

            else -> {
                // Retries the connection, doubling the delay up to 15 minutes
                scope.launch {
                    delay(retryDelay)
                    billingClient.c(this@BillingManager)
                    val nextDelay = retryDelay * 2
                    // The wait doubles after each attempt: 1000, 2000, 4000 ms and so on. The
                    // tenth doubling (1,024,000 ms) exceeds 900,000 ms, so it is held at 15
                    // minutes.
                    retryDelay = if (nextDelay > 15 * 60 * 1000L) {
                        15 * 60 * 1000L
                    } else {
                        nextDelay
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.l()
        Timber.a("onPurchasesUpdated: ${billingResult.asFormattedString()}")
        // Response codes other than 0, 1, 5 and 7 are only logged by the line above.
        when (billingResult.a) {
            0 -> {
                processPurchases(purchases)
            }

            1 -> {
                Timber.l()
                Timber.g("onPurchasesUpdated: User canceled the purchase")
            }

            7 -> {
                Timber.l()
                Timber.g("onPurchasesUpdated: The user already owns this item")
            }

            5 -> {
                Timber.l()
                Timber.b(
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        Timber.l()
        Timber.a("onQueryPurchasesResponse: ${billingResult.asFormattedString()}")
        // The list is processed whatever the response code is.
        processPurchases(purchasesList)
    }

    private fun processPurchases(
        purchases: List<Purchase>?
    ) = purchases.let {
        Timber.l()
        Timber.a("processPurchases: ${it?.size ?: "null"} purchase(s)")
        when {
            // A null or empty list leaves lastPurchases and state unchanged.
            it.isNullOrEmpty() -> {
                Timber.l()
                Timber.a("processPurchases: Purchase list is empty")
            }

            else -> {
                Timber.l()
                Timber.a("processPurchases: ${it.size} purchase(s)")
                when (it) {
                    // Lists are compared with equals, so a list equal to the last one is neither
                    // re-emitted nor re-logged.
                    lastPurchases -> {
                        Timber.l()
                        Timber.a("processPurchases: Purchase list has not changed")
                    }
                    else -> {
                        lastPurchases = it
                        // lastPurchases is updated before the asynchronous emit, so a repeated
                        // list arriving meanwhile is already treated as unchanged.
                        scope.launch {
                            productDetailsState.emit(it)
                        }

                        var acknowledged = 0
                        var unacknowledged = 0

                        it.forEach {
                            when {
                                // A purchase without an "acknowledged" field counts as
                                // acknowledged.
                                it.c.optBoolean("acknowledged", true) -> {
                                    acknowledged += 1
                                }
                                else -> {
                                    unacknowledged += 1
                                }
                            }
                        }

                        Timber.l()
                        Timber.a("logAcknowledgementStatus: acknowledged=$acknowledged unacknowledged=$unacknowledged")
                        it.forEach {
                            Timber.l()
                            // An empty or missing orderId is logged as null.
                            val orderId = it.c.optString("orderId").let { orderId ->
                                when {
                                    TextUtils.isEmpty(orderId) -> {
                                        null
                                    }

                                    else -> {
                                        orderId
                                    }
                                }
                            }
                            val sku = it.b()
                            val obfuscatedAccountId = it.a()?.b
                            val devPayload = it.c.optString("developerPayload")
                            val purchaseState =
                                when (it.c.optInt("purchaseState", 1) == 4) {
                                    true -> 2
                                    else -> 1
                                }
                            val isAcknowledged = it.c.optBoolean("acknowledged", true)
                            Timber.a("processPurchases PURCHASED orderId: $orderId  sku: $sku  : devPayload: $obfuscatedAccountId  :     devPayload2: $devPayload  :     purchaseState: $purchaseState  :     isAcknowledged: $isAcknowledged  ")
                            when (purchaseState) {
                                1 -> {
                                    Timber.l()
                                    Timber.a(it.toString())
                                    Timber.l()
                                    Timber.a(it.a)
                                }

                                2 -> {
                                    it.b().forEach { pendingSku ->
                                        Timber.l()
                                        Timber.a("Received a pending purchase of SKU: $pendingSku")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        Timber.l()
        Timber.a("ON_CREATE")
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // A new client is created on every onCreate. The connection starts only if that client is
        // not already ready.
        billingClient = r8.a(context, this)
        when (billingClient.a()) {
            false -> {
                Timber.l()
                Timber.a("BillingClient: Start connection...")
                billingClient.c(this)
            }
            else -> {}
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.l()
        Timber.a("ON_DESTROY")
        billingClient.apply {
            when (a()) {
                true -> {
                    Timber.l()
                    Timber.a("BillingClient can only be used once -- closing connection")
                    // Ends the connection: releases the service binding and the executor
                    f.P(uc.f_2.J2(12))
                    // Teardown exceptions are logged, not rethrown. The finally block sets a to 3
                    // even if a step throws.
                    try {
                        d.j0()
                        if (h != null) {
                            val connection = h
                            // Clears the listener and flags the connection as finished under
                            // connection.a's lock, so callbacks that take the same lock see both
                            // changes together.
                            synchronized(connection.a) {
                                connection.c = null
                                connection.b = true
                            }
                        }
                        if (h != null && g != null) {
                            zzb.zzi("BillingClient", "Unbinding from service.")
                            e.unbindService(h)
                            h = null
                        }
                        g = null
                        val executor = n
                        if (executor != null) {
                            executor.shutdownNow()
                            n = null
                        }
                    } catch (exception: Exception) {
                        zzb.zzk("BillingClient", "There was an exception while ending connection!", exception)
                    } finally {
                        a = 3
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BillingManager? = null

        /**
         * The instance is built from the application context, so the singleton does not hold an
         * Activity context.
         */
        fun getInstance(context: Context): BillingManager {
            return synchronized(this) {
                instance ?: BillingManager(
                    context.applicationContext
                )
            }.also {
                instance = it
            }
        }
    }

    /**
     * Holds the latest changed purchase list from processPurchases. It starts empty, and state is
     * its read-only view.
     */
    internal val productDetailsState = kotlinx.coroutines.flow.MutableStateFlow<List<Any>>(emptyList())
    internal val state: kotlinx.coroutines.flow.StateFlow<List<Any>> = productDetailsState.asStateFlow()
}
