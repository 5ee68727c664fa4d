/*
 * Maps supplementary asset types to and from their string labels. Decoding falls back to Extra for
 * any unmatched label, so Trailer is the only value needing an exact match.
 */
package tv.accedo.elevate.domain.model

/**
 * Supplementary media type.
 */
enum class SupplementaryAssetType {
    Extra,
    Trailer;

    companion object {
        private const val SUPPLEMENTARY_TYPE_EXTRA = "Extra"
        private const val SUPPLEMENTARY_TYPE_TRAILER = "Trailer"


        fun toString(type: SupplementaryAssetType): String {
            return when (type) {
                Trailer -> {
                    SUPPLEMENTARY_TYPE_TRAILER
                }

                else -> SUPPLEMENTARY_TYPE_EXTRA
            }
        }

        /**
         * Matching is exact and case-sensitive, so "trailer" or "TRAILER" decodes to Extra.
         */
        fun fromString(type: String): SupplementaryAssetType {
            return when (type) {
                SUPPLEMENTARY_TYPE_TRAILER -> {
                    Trailer
                }

                else -> Extra
            }
        }
    }
}
