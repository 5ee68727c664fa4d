/*
 * Decodes CMS page JSON with PageSerializer and maps it with PageToDomainMapper. The tests cover a
 * well-formed page, unknown and malformed values that fall back to defaults, and which containers
 * survive mapping.
 */
package app.mapping

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serializers.PageSerializer
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.cms.Container.ContentEndpointType
import tv.accedo.elevate.domain.model.cms.Container.ItemType
import tv.accedo.elevate.domain.model.cms.Container.Template.Carousel
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.data.control.model.Page as CmsPage

@RunWith(RobolectricTestRunner::class)
class CmsPageTest {

    /**
     * Containers are mapped by ContainerToDomainMapper, and their item images pass through
     * ImageUrlNormalizer.
     */
    private val mapper = PageToDomainMapper(ContainerToDomainMapper(ImageUrlNormalizer()))

    private fun page(json: String): Page =
        mapper.mapPage(Json.decodeFromString(PageSerializer.instance, json) as CmsPage)

    @Test
    fun cmsPageJsonBecomesDomainPageWithRails() {
        val page = page(
            """{"_meta":{"id":"home"},"template":"elevate-modular-ui","displayText":"Início","haveMiniPlayer":true,
            "theme":{"_meta":{"id":"t"},"title":"Dark","background":"#FF000000"},
            "containers":[
             {"_meta":{"id":"c1"},"template":"elevate-carousel-wide","title":"Novelas","displayText":"Novelas",
              "query":"q=novelas","type":"mw","showIfKids":true},
             {"_meta":{"id":"c2"},"template":"elevate-continue-watching","title":"CW","displayText":"Continue",
              "type":"profile","items":[
               {"template":"series","actiondata":"s1","displaytext":"Show 1","image":[{"fileUrl":"http://img/s1.jpg"}]},
               {"template":"episode","actiondata":"e1","displaytext":"Ep 1","image":[]}]}]}"""
        )
        assertEquals("home", page.id)
        assertEquals("Início", page.title)
        assertEquals(Page.Template.MODULAR, page.template)
        // Only the colour entry survives, because _meta and title are not colours;
        // 0xFF000000.toInt() is the ARGB int for "#FF000000", which is -16777216.
        assertEquals(mapOf("background" to 0xFF000000.toInt()), page.colorsMap)
        assertTrue(page.haveMiniPlayer)
        val (rail, cw) = page.containerList
        assertEquals(listOf("c1", "Novelas", "q=novelas"), listOf(rail.id, rail.title, rail.query))
        assertEquals(Carousel(ItemType.Wide), rail.template)
        assertEquals(ContentEndpointType.MW, rail.contentEndpointType)
        // A rail that has a query but no items is kept, with pagination enabled.
        assertTrue(rail.showIfKids && rail.items.isEmpty() && rail.isPaginationEnabled)
        assertEquals(Carousel(ItemType.ContinueWatching), cw.template)
        assertEquals(ContentEndpointType.PROFILE, cw.contentEndpointType)
        val (show, episode) = cw.items
        assertTrue(show is Show && episode is Episode)
        // The item image URL comes out with https in place of http.
        assertEquals(listOf("s1", "Show 1", "https://img/s1.jpg"), listOf(show.id, show.title, show.images.single().url))
        // An empty image array still gives one image, with an empty URL.
        assertEquals("", episode.images.single().url)
    }

    @Test
    fun unknownValuesFallBackAndMalformedPartsTakeDefaults() {
        val page = page(
            """{"template":"elevate-unknown","theme":{"a":"#FFFFFF","b":"not-a-colour"},
            "containers":[
             {"template":"elevate-new-rail","query":"q","type":"other"},
             {"template":"elevate-continue-watching","items":[{"template":"clip","actiondata":"m1"}]},
             {"template":"elevate-continue-watching","items":[{"template":"movie"},"not-an-object"]}]}"""
        )
        // An unknown page template maps to EMPTY, and a missing _meta gives an empty id.
        assertEquals(Page.Template.EMPTY, page.template)
        assertEquals("", page.id)
        // Neither theme entry is kept, the six-digit one included.
        assertEquals(emptyMap<String, Int>(), page.colorsMap)
        val (rail, cw, broken) = page.containerList
        // An unknown rail template falls back to a portrait carousel, and an unknown type falls
        // back to OVP.
        assertEquals(Carousel(ItemType.Portrait), rail.template)
        assertEquals(ContentEndpointType.OVP, rail.contentEndpointType)
        assertEquals(listOf("", "", false), listOf(rail.id, rail.title, rail.showIfKids))
        val movie = cw.items.single()
        // A clip item becomes a Movie; its missing display text gives an empty title.
        assertTrue(movie is Movie && movie.id == "m1" && movie.title == "")
        // One non-object entry leaves the whole items list empty, not just that entry.
        assertTrue(broken.items.isEmpty())
    }

    @Test
    fun onlyRailsWithAPendingQueryOrContinueWatchingAreKept() {
        val page = page(
            """{"containers":[
             {"_meta":{"id":"static"},"template":"elevate-carousel-portrait","items":[{"template":"movie"}]},
             {"_meta":{"id":"filled"},"template":"elevate-carousel-portrait","query":"q","items":[{"template":"movie"}]},
             {"_meta":{"id":"all"},"template":"elevate-carousel-view-all-wide","query":"q"},
             {"_meta":{"id":"hero"},"template":"elevate-hero-banner","query":"q"}]}"""
        )
        // Rails with items are dropped whether or not they have a query; the view-all and hero
        // rails, which have a query and no items, are kept.
        assertEquals(listOf("all", "hero"), page.containerList.map { it.id })
        val (viewAll, hero) = page.containerList
        assertEquals(Carousel(ItemType.Wide), viewAll.template)
        // A view-all wide template becomes a plain wide carousel flagged as view-all, with
        // pagination off.
        assertTrue(viewAll.isViewAll && !viewAll.isPaginationEnabled)
        assertEquals(ItemType.Wide, hero.template.itemType)
        // The hero banner has wide items and no pagination.
        assertTrue(!hero.isPaginationEnabled)
    }
}
