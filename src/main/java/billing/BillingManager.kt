/*
 * Wraps the Play Billing client in one object driven by lifecycle callbacks. onCreate builds the
 * client and starts a connection; onBillingSetupFinished then either queries existing subscription
 * and in-app purchases or schedules a reconnect with a growing delay. Purchase lists from both
 * those queries and from purchase updates go through processPurchases, which skips a list equal to
 * the previous one, publishes new lists through the purchases StateFlow and logs each purchase.
 * queryProductDetails turns the callback-based product query into a suspend call and maps Play
 * product data into the app's BillingProductDetails. billingClient is lateinit, so onCreate must
 * run before any query.
 */
package billing

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import timber.log.Timber
import tv.accedo.elevate.billing.model.BillingResponse
import tv.accedo.elevate.billing.model.ProductDetailRequest
import tv.accedo.elevate.domain.model.purchase.BillingProductDetails
import tv.accedo.elevate.domain.model.purchase.BillingProductType
import util.asFormattedString

@Suppress("DEPRECATION")
class BillingManager(private val context: Context) : DefaultLifecycleObserver,
    PurchasesUpdatedListener, PurchasesResponseListener, BillingClientStateListener {

    private val productSkus = HashSet<String>()

    /**
     * Holds the most recent non-empty list handed to processPurchases, so an equal list arriving
     * again is logged and dropped instead of re-emitted.
     */
    private var lastPurchases: List<Purchase>? = null

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException,
     * which makes onCreate a precondition for queryProductDetails and the setup callback.
     */
    lateinit var billingClient: BillingClient
    /**
     * SupervisorJob keeps one failed child, such as a reconnect attempt or an emit, from
     * cancelling the other coroutines launched here.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Wait before the next reconnect attempt, in milliseconds; reset to 1000 on a successful setup
     * and doubled after each failed one.
     */
    internal var retryDelay = 1000L

    /**
     * Returns null when Play reports any non-OK response code, and an empty list when the query
     * succeeds without matching products.
     */
    suspend fun queryProductDetails(
        productList: List<ProductDetailRequest>,
    ): List<BillingProductDetails>? {

        val products = productList.map {
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(it.id)
                setProductType(it.type.value)

            }.build()
        }

        Timber.d("queryProductDetails")
        // Reading the lateinit property here throws before any request is sent if onCreate has not
        // yet created the client.
        val client = billingClient

        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()

        // The deferred bridges the async callback to this suspend function: await below suspends
        // until the callback completes it with the result and product list.
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
        client.queryProductDetailsAsync(params) { result, details -> deferred.complete(result to details) }

        return deferred.await().let {
            when (it.first.responseCode) {
                // Response code 0 is BillingClient.BillingResponseCode.OK.
                0 -> {
                    Timber.i("onProductDetailsResponse: $it")
                    // Each ProductDetails becomes one BillingProductDetails. The title is cut at
                    // the first "(" and trimmed, so "Premium (My App)" becomes "Premium". Each
                    // subscription offer keeps its pricing phases in order, a missing offer list
                    // becomes empty, and the raw JSON is taken from toString() as the text between
                    // "ProductDetails{jsonString='" and "', parsedJson=".
                    it.second.map { product ->
                        BillingProductDetails(
                            BillingProductType.of(product.productType),
                            product.title.substringBefore("(").trim(),
                            product.name,
                            product.productId,
                            product.description,
                            product.subscriptionOfferDetails?.map { subscription ->
                                subscription.pricingPhases.pricingPhaseList.map { phase ->
                                    BillingProductDetails.BillingPricingPhase(
                                        phase.priceAmountMicros,
                                        phase.formattedPrice,
                                        phase.priceCurrencyCode,
                                        phase.billingCycleCount,
                                        phase.billingPeriod,
                                        BillingProductDetails.RecurrenceMode.of(
                                            phase.recurrenceMode
                                        ),
                                    )
                                }.let { phaseList ->
                                    BillingProductDetails.BillingSubscriptionOfferDetails(
                                        subscription.basePlanId,
                                        subscription.offerId,
                                        subscription.offerToken,
                                        subscription.offerTags,
                                        phaseList,
                                    )
                                }
                            } ?: emptyList(),
                            product.oneTimePurchaseOfferDetails?.let { offer ->
                                BillingProductDetails.BillingOneTimePurchaseOfferDetails(
                                    offer.priceAmountMicros,
                                    offer.formattedPrice,
                                    offer.priceCurrencyCode,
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
                    // Both branches log the formatted result and fall through to null; only the
                    // log level differs by how BillingResponse classifies the code.
                    if (BillingResponse(it.first.responseCode).isTerribleFailure()) {
                                        Timber.w("onProductDetailsResponse: ${it.first.asFormattedString()}")
                    } else {
                                        Timber.e("onProductDetailsResponse: ${it.first.asFormattedString()}")
                    }
                    null
                }
            }
        }
    }

    /**
     * Receives the outcome of every startConnection call made from onCreate, from the retry
     * coroutine and from the not-ready check below.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("onBillingSetupFinished: ${billingResult.asFormattedString()}")
        when (billingResult.responseCode) {
            0 -> {
                // A successful connection restarts the backoff, so a later disconnect and failure
                // begins again at one second.
                retryDelay = 1000L

                // Query existing purchases
                if (!billingClient.isReady) {
                    Timber.e("queryPurchases: BillingClient is not ready")
                    billingClient.startConnection(this)
                }
                // Subscriptions and one-time products are queried separately; each answer arrives
                // in onQueryPurchasesResponse and goes through processPurchases on its own.
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("subs").build(), this
                )
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this
                )
            }

            else -> {
                // Retries the connection, doubling the delay up to 15 minutes
                scope.launch {
                    delay(retryDelay)
                    // this@BillingManager is needed because plain this inside launch is the
                    // CoroutineScope, not the listener.
                    billingClient.startConnection(this@BillingManager)
                    val nextDelay = retryDelay * 2
                    // The delay just waited on is doubled for the next failure and capped at 15
                    // minutes: 1000, 2000, 4000 and so on until 1,024,000 exceeds 900,000 and is
                    // clamped to 900,000.
                    retryDelay = if (nextDelay > 15 * 60 * 1000L) {
                        15 * 60 * 1000L
                    } else {
                        nextDelay
                    }
                }
            }
        }
    }

    /**
     * Only logs; no reconnect is started from here.
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.d("onPurchasesUpdated: ${billingResult.asFormattedString()}")
        when (billingResult.responseCode) {
            // OK passes the delivered purchases on. Codes 1, 7 and 5 are USER_CANCELED,
            // ITEM_ALREADY_OWNED and DEVELOPER_ERROR; each is only logged, and any other code is
            // ignored.
            0 -> {
                processPurchases(purchases)
            }

            1 -> {
                Timber.i("onPurchasesUpdated: User canceled the purchase")
            }

            7 -> {
                Timber.i("onPurchasesUpdated: The user already owns this item")
            }

            5 -> {
                Timber.e(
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
        Timber.d("onQueryPurchasesResponse: ${billingResult.asFormattedString()}")
        // The response code is logged but not checked, so any list returned is processed.
        processPurchases(purchasesList)
    }

    /**
     * Called from both onPurchasesUpdated and onQueryPurchasesResponse; a null or empty list
     * changes no state.
     */
    private fun processPurchases(
        purchases: List<Purchase>?
    ) = purchases.let {
        Timber.d("processPurchases: ${it?.size ?: "null"} purchase(s)")
        when {
            it.isNullOrEmpty() -> {
                Timber.d("processPurchases: Purchase list is empty")
            }

            else -> {
                Timber.d("processPurchases: ${it.size} purchase(s)")
                // Compared with List equality, element by element. Each non-empty list that
                // differs replaces lastPurchases as a whole, so the subs and inapp query answers
                // overwrite each other rather than being merged.
                when (it) {
                    lastPurchases -> {
                        Timber.d("processPurchases: Purchase list has not changed")
                    }
                    else -> {
                        lastPurchases = it
                        // Emitted from a coroutine because emit suspends and this callback does
                        // not.
                        scope.launch {
                            productDetailsState.emit(it)
                        }

                        var acknowledged = 0
                        var unacknowledged = 0

                        it.forEach {
                            when {
                                it.isAcknowledged -> {
                                    acknowledged += 1
                                }
                                else -> {
                                    unacknowledged += 1
                                }
                            }
                        }

                        Timber.d("logAcknowledgementStatus: acknowledged=$acknowledged unacknowledged=$unacknowledged")
                        it.forEach {
                            // A blank or empty order id is logged as null.
                            val orderId = it.orderId.let { orderId ->
                                when {
                                    TextUtils.isEmpty(orderId) -> {
                                        null
                                    }

                                    else -> {
                                        orderId
                                    }
                                }
                            }
                            val sku = it.products
                            val obfuscatedAccountId = it.accountIdentifiers?.obfuscatedAccountId
                            val devPayload = it.developerPayload
                            // Pending purchases map to 2 and every other purchase state maps to 1,
                            // which chooses the logging branch below.
                            val purchaseState =
                                when (it.purchaseState == Purchase.PurchaseState.PENDING) {
                                    true -> 2
                                    else -> 1
                                }
                            val isAcknowledged = it.isAcknowledged
                            Timber.d("processPurchases PURCHASED orderId: $orderId  sku: $sku  : devPayload: $obfuscatedAccountId  :     devPayload2: $devPayload  :     purchaseState: $purchaseState  :     isAcknowledged: $isAcknowledged  ")
                            when (purchaseState) {
                                1 -> {
                                    Timber.d(it.toString())
                                    Timber.d(it.originalJson)
                                }

                                2 -> {
                                    it.products.forEach { pendingSku ->
                                        Timber.d("Received a pending purchase of SKU: $pendingSku")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the client with this object as purchase listener and pending purchases enabled for
     * one-time products, then starts connecting; the result comes back through
     * onBillingSetupFinished.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Timber.d("ON_CREATE")
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        when (billingClient.isReady) {
            false -> {
                Timber.d("BillingClient: Start connection...")
                billingClient.startConnection(this)
            }
            else -> {}
        }
    }

    /**
     * Ends the connection only when the client reports ready; a client that never connected is
     * left as is.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("ON_DESTROY")
        billingClient.apply {
            when (isReady) {
                true -> {
                    Timber.d("BillingClient can only be used once -- closing connection")
                    endConnection()
                }
                else -> {}
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BillingManager? = null

        /**
         * The singleton keeps the application context instead of the caller's context, so it does
         * not hold on to an Activity.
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
     * Starts as an empty list; StateFlow skips a value equal to its current one, so collectors see
     * each distinct purchase list once.
     */
    internal val productDetailsState = kotlinx.coroutines.flow.MutableStateFlow<List<Purchase>>(emptyList())
    /**
     * Read-only view of the state above for collectors.
     */
    internal val purchases: kotlinx.coroutines.flow.StateFlow<List<Purchase>> = productDetailsState.asStateFlow()
}
