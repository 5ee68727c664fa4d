package tv.accedo.elevate.domain.model.purchase

/**
 * Either offer field can be absent: the subscription list may be empty and the one-time details
 * null.
 */
data class BillingProductDetails(
    val type: BillingProductType,
    val title: String,
    val name: String,
    val productId: String,
    val description: String,
    val subscriptionOfferDetails: List<BillingSubscriptionOfferDetails>,
    val oneTimePurchaseOfferDetails: BillingOneTimePurchaseOfferDetails?,
    val originalProductDetailsJson: String,
) {
    /**
     * @param priceAmountMicros Price in micro-units of the currency.
     */
    data class BillingOneTimePurchaseOfferDetails(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val priceCurrencyCode: String,
    )

    /**
     * @param priceAmountMicros Price in micro-units of the currency.
     *
     * @param billingCycleCount Number of billing cycles of this pricing phase.
     */
    data class BillingPricingPhase(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val priceCurrencyCode: String,
        val billingCycleCount: Int,
        val billingPeriod: String,
        val recurrenceMode: RecurrenceMode,
    )

    /**
     * @param offerId Subscription offer id; may be null.
     *
     * @param offerTags The offer tags that belong to this subscription offer.
     *
     * @param pricingPhases The pricing phases of this offer.
     */
    data class BillingSubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: List<BillingPricingPhase>
    )

    enum class RecurrenceMode {
        INFINITE,
        FINITE,
        NON_RECURRENT;

        companion object {
            /**
             * Only codes 1 and 2 are recognised. Every other value, including zero, negative or
             * unknown codes, falls back to NON_RECURRENT instead of throwing.
             */
            fun of(code: Int): RecurrenceMode = when(code) {
                1 -> INFINITE
                2 -> FINITE
                else -> NON_RECURRENT
            }
        }
    }
}
