/*
 * Checks ParentalRating parsing, ordering and labels. fromValue takes the rating code and a
 * descriptor title and returns null for anything outside the scale. getParentalRatingFromVideo
 * reads both values from a video's customFields map, and two helpers turn codes into labels for
 * ads and for continue watching.
 */
package tv.accedo.elevate.domain.model

import br.com.sbt.mais.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParentalRatingTest {

    @Test
    fun scaleOrdersRatingsByAgeAndIgnoresTheAutoClassifiedMark() {
        // The second argument becomes title, and null gives an empty title.
        val free = ParentalRating.fromValue("L", null)!!
        val ten = ParentalRating.fromValue("10", "Violência")!!
        val autoTen = ParentalRating.fromValue("A10", null)!!
        val eighteen = ParentalRating.fromValue("18", null)!!
        assertTrue(free < ten && ten < eighteen)
        // A leading A does not change position on the scale: A10 compares equal to 10, and AL
        // equal to L.
        assertEquals(0, ten.compareTo(autoTen))
        assertEquals(0, free.compareTo(ParentalRating.fromValue("AL", null)!!))
        assertEquals("Violência", ten.title)
        assertEquals("", free.title)
        assertEquals(R.drawable.pr_age_10, ten.icon)
        // the icon is a drawable the app ships
        RuntimeEnvironment.getApplication().resources.getDrawable(ten.icon, null)
    }

    @Test
    fun unknownOrUnratedValuesHaveNoRating() {
        assertNull(ParentalRating.fromValue(null, "x"))
        assertNull(ParentalRating.fromValue("Sem Classificação", null))
        // 21 is outside the scale, so it is treated like an unrated value.
        assertNull(ParentalRating.fromValue("21", null))
    }

    @Test
    fun ratingIsReadFromTheVideoCustomFields() {
        val props = mapOf("customFields" to hashMapOf("parental_rating" to "16", "content_descriptors" to "Drogas"))
        val rating = ParentalRating.getParentalRatingFromVideo(props)
        assertTrue(rating is ParentalRating.Pr16)
        assertEquals("Drogas", rating!!.title)
        // This map differs from the first in both map type and the missing content_descriptors;
        // the test does not separate which difference makes the result null.
        assertNull(ParentalRating.getParentalRatingFromVideo(mapOf("customFields" to mapOf("parental_rating" to "16"))))
    }

    @Test
    fun adsAndContinueWatchingLabels() {
        // The ads label maps A14 to PG-13 and an empty code to G. The continue-watching label
        // shortens Sem Classificação to SC and passes numeric codes through unchanged.
        assertEquals("PG-13", ParentalRating.getParentalRatingForAds("A14"))
        assertEquals("G", ParentalRating.getParentalRatingForAds(""))
        assertEquals("SC", ParentalRating.getParentalRatingForContinueWatching("Sem Classificação"))
        assertEquals("12", ParentalRating.getParentalRatingForContinueWatching("12"))
    }
}
