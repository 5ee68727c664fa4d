/*
 * Models a product lookup as either a subscription or an in-app product, each passing its product
 * id and billing type to the internal base fields.
 */
package tv.accedo.elevate.billing.model

import tv.accedo.elevate.domain.model.purchase.BillingProductType

sealed class ProductDetailRequest(
    internal val id: String = "",
    internal val type: BillingProductType = BillingProductType.SUBSCRIPTION,
) {

    /**
     * Relies on the base default, so its type is SUBSCRIPTION.
     */
    data class Subscription(val productId: String) : ProductDetailRequest(productId)

    data class Inapp(val productId: String) :
        ProductDetailRequest(
            id = productId,
            type = BillingProductType.IN_APP,
        )
}
