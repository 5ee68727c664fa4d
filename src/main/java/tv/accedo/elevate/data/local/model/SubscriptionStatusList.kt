/*
 * Holds a nullable list of subscription statuses, so null stays distinct from empty.
 */
package tv.accedo.elevate.data.local.model

data class SubscriptionStatusList(val subscriptions: List<SubscriptionStatus>?)
