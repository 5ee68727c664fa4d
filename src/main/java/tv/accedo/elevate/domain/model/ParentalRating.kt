/*
 * Maps age-rating codes to a sealed set of rating types, each with a drawable icon, a display
 * title and an ordering weight. getParentalRatingFromVideo reads parental_rating and
 * content_descriptors from a video's customFields map and passes them to fromValue, which returns
 * null for codes it does not know. Two further helpers turn the same code strings into ad-style
 * ratings and a short label for continue-watching.
 */
package tv.accedo.elevate.domain.model

import br.com.sbt.mais.R

sealed class ParentalRating(
    val icon: Int,
    val title: String,
    private val weight: Int
) : Comparable<ParentalRating> {
    /**
     * Compares by weight only, so Pr14 and PrA14 compare equal, and PrAL and PrFree both rank
     * lowest at 0.
     */
    override fun compareTo(other: ParentalRating): Int {
        return weight.compareTo(other.weight)
    }

    class Pr10 (title: String?): ParentalRating(R.drawable.pr_age_10, title?:"", 10)
    class PrA10(title: String?): ParentalRating(R.drawable.pr_age_a10, title?:"", 10)
    class Pr12 (title: String?): ParentalRating(R.drawable.pr_age_12, title?:"", 12)
    class PrA12(title: String?): ParentalRating(R.drawable.pr_age_a12, title?:"", 12)
    class Pr14 (title: String?): ParentalRating(R.drawable.pr_age_14, title?:"", 14)
    class PrA14(title: String?): ParentalRating(R.drawable.pr_age_a14, title?:"", 14)
    class Pr16 (title: String?): ParentalRating(R.drawable.pr_age_16, title?:"", 16)
    class PrA16(title: String?): ParentalRating(R.drawable.pr_age_a16, title?:"", 16)
    class Pr18 (title: String?): ParentalRating(R.drawable.pr_age_18, title?:"", 18)
    class PrA18(title: String?): ParentalRating(R.drawable.pr_age_a18, title?:"", 18)
    class PrAL (title: String?): ParentalRating(R.drawable.pr_age_al, title?:"", 0)
    class PrFree (title: String?): ParentalRating(R.drawable.pr_age_free, title?:"", 0)

    companion object {

        private const val DEFAULT = "Sem Classificação"
        private const val DEFAULT_CW = "SC"

        /**
         * A null name, the DEFAULT label or any unknown code gives null; a null title becomes an
         * empty string in the subclass.
         */
        fun fromValue(name: String?, title: String?): ParentalRating? = when (name) {
            "L" -> PrFree(title)
            "10" -> Pr10(title)
            "12" -> Pr12(title)
            "14" -> Pr14(title)
            "16" -> Pr16(title)
            "18" -> Pr18(title)
            "AL" -> PrAL(title)
            "A10" -> PrA10(title)
            "A12" -> PrA12(title)
            "A14" -> PrA14(title)
            "A16" -> PrA16(title)
            "A18" -> PrA18(title)
            DEFAULT -> null
            else -> {
                null
            }
        }

        /**
         * Any unknown code, including an empty string, falls back to "G"; for example "A14" gives
         * "PG-13".
         */
        fun getParentalRatingForAds(parentalRatingString: String): String = when (parentalRatingString) {
            "L", "AL" -> "G"
            "10", "A10","12", "A12" -> "PG"
            "14", "A14" -> "PG-13"
            "16", "A16" -> "R"
            "18", "A18" -> "NC-17"
            else -> "G"
        }

        /**
         * An empty string or the DEFAULT label becomes "SC"; any other string, such as "14", is
         * returned unchanged.
         */
        fun getParentalRatingForContinueWatching(parentalRatingString: String): String {
            return if (parentalRatingString.isEmpty() || (parentalRatingString == DEFAULT)) {
                DEFAULT_CW
            } else {
                parentalRatingString
            }
        }

        fun getParentalRatingFromVideo(properties: Map<*, *>): ParentalRating? {
            // The cast is to HashMap, so a customFields value of any other type gives a null
            // rating and therefore a null result.
            val rating = (properties["customFields"] as? HashMap<*, *>)?.get("parental_rating")?.toString()
            // The content descriptors text becomes the rating's title, not its code.
            val contentDescriptors = (properties["customFields"] as? HashMap<*, *>)?.get("content_descriptors")?.toString()
            return fromValue(rating, contentDescriptors)
        }
    }
}
