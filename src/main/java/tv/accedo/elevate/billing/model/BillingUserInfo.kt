package tv.accedo.elevate.billing.model

/**
 * Platform abstraction over the billing user identifiers.
 */
data class BillingUserInfo(
    /**
     * The user account identifier
     */
    val obfuscatedAccountId: String?,

    /**
     * Optional profile identifier
     */
    val obfuscatedProfileId: String?,
)
