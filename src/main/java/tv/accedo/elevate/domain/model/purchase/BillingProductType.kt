/*
 * Maps a billing product type string to one of two enum values, each keeping its string form.
 */
package tv.accedo.elevate.domain.model.purchase

enum class BillingProductType(val value: String) {
    IN_APP("inapp"),
    SUBSCRIPTION("subs");

    companion object {
        /**
         * Only an exact "inapp" gives IN_APP; any other string, unknown ones included, yields
         * SUBSCRIPTION.
         */
        fun of(value: String): BillingProductType = when (value) {
            IN_APP.value -> IN_APP
            else -> SUBSCRIPTION
        }
    }
}
