/*
 * Holds optional title, subtitle and description text, created either directly or through a
 * builder whose setters return it for chaining.
 */
package tv.accedo.elevate.data.local.model

class SubscriptionContent(
    val title: String?,
    val subtitle: String?,
    val description: String? = null
) {
    class Builder {
        private var title: String? = null
        private var subtitle: String? = null
        private var desc: String? = null

        fun title(title: String) = apply { this.title = title }
        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }
        fun description(desc: String?) = apply { this.desc = desc }
        /**
         * Fields that were never set stay null, so build() works even when no setter was called.
         */
        fun build() = SubscriptionContent(title, subtitle, desc)
    }
}
