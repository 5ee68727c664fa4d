/*
 * Classifies a device as mobile, tablet or TV, and converts each kind to and from lowercase text.
 */
package tv.accedo.elevate.domain.model.device

enum class DeviceType {
    Mobile,
    Tablet,
    Tv;

    fun isMobile() = this == Mobile

    fun isTV() = this == Tv

    fun isTablet() = this == Tablet

    /**
     * Produces "mobile", "tablet" or "tv", and fromString reads each of these back.
     */
    override fun toString() = super.toString().lowercase()

    companion object {
        // Matching ignores case, and any other string, empty included, falls back to Mobile.
        fun fromString(type: String): DeviceType = when (type.lowercase()) {
            "mobile" -> Mobile
            "tv" -> Tv
            "tablet" -> Tablet
            else -> Mobile
        }
    }
}
